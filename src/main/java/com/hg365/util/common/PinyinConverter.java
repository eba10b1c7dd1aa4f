/*
 * Converts Chinese text to pinyin through one lazily created, shared ICU Transliterator.
 */
package com.hg365.util.common;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音: lower-case pinyin without tones or spaces, e.g. "奥迪" gives "aodi".
 */
public class PinyinConverter {
    private static PinyinConverter instance;
    /**
     * The chain turns Han into toned Latin, strips the accents to ASCII, then lower-cases.
     */
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");

    /**
     * Synchronized so two threads cannot create two instances.
     */
    public static synchronized PinyinConverter getInstance() {
        if (instance == null) {
            instance = new PinyinConverter();
        }
        return instance;
    }

    public String toPinyin(String text) {
        // Null passes through as null.
        return text == null ? null : transliterator.transliterate(text).replace(" ", "");
    }
}
