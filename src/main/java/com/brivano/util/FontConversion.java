/*
 * Converts Simplified Chinese text to Traditional with ICU's Hans-Hant transliterator.
 */
package com.brivano.util;

import android.icu.text.Transliterator;

/**
 * 简体转繁体 *
 */
public class FontConversion {

    public String simpleToCompl(String simple) {
        return Transliterator.getInstance("Hans-Hant").transliterate(simple);
    }
}
