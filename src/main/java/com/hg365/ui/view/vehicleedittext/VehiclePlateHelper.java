/*
 * setFilters replaces any filters the EditText already had. AllCaps runs before LengthFilter, so
 * typed text is upper-cased and then cut to 8 characters.
 */
package com.hg365.ui.view.vehicleedittext;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * 车牌号输入：字母自动转大写，最长 8 位（新能源车牌为 8 位）。
 */
public class VehiclePlateHelper {

    public static void attach(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(8)});
    }
}
