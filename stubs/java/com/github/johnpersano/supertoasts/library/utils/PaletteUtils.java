// Stand-in for SuperToasts 2.0 com.github.johnpersano.supertoasts.library.utils.PaletteUtils.
package com.github.johnpersano.supertoasts.library.utils;

import android.graphics.Color;

public class PaletteUtils {
    /** An opaque colour from "RRGGBB". */
    public static int getSolidColor(String color) {
        return Color.parseColor("#FF" + color);
    }
}
