/*
 * Spaces are removed before masking, so the shown tail is the last four non-space characters.
 */
package com.hg365.util.common;

/**
 * 银行卡号显示：只露出后四位，如 "**** **** **** 1234"；null 显示为空。
 */
public class BankCardUtil {

    public static String formatCardNumber(String cardNumber) {
        if (cardNumber == null) {
            return "";
        }
        String number = cardNumber.replace(" ", "");
        // Four or fewer characters come back unmasked, e.g. "12 34" gives "1234".
        if (number.length() <= 4) {
            return number;
        }
        return "**** **** **** " + number.substring(number.length() - 4);
    }

    public static String formatCardNum(String cardNumber) {
        return formatCardNumber(cardNumber);
    }
}
