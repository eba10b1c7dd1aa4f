package com.hg365.util.common;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音（小写、无声调、无空格），如 "奥迪" 转成 "aodi"；其他字符原样保留。
 */
public class PinyinConverter {

    private static PinyinConverter instance;

    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");

    public static synchronized PinyinConverter getInstance() {
        if (instance == null) {
            instance = new PinyinConverter();
        }
        return instance;
    }

    public String toPinyin(String text) {
        if (text == null) {
            return null;
        }
        return transliterator.transliterate(text).replace(" ", "");
    }
}
