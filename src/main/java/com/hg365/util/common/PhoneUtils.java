/*
 * Builds a string of random decimal digits from SecureRandom.
 */
package com.hg365.util.common;

import java.security.SecureRandom;
import java.util.Random;

public class PhoneUtils {

    /**
     * n 位随机数字
     */
    public static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        Random r = new SecureRandom();
        // n of zero or less gives an empty string; leading zeros are kept, e.g. "0427".
        for (int i = 0; i < n; i++) {
            sb.append(r.nextInt(10));
        }
        return sb.toString();
    }
}
