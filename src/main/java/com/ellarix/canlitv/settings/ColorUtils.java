package com.ellarix.canlitv.settings;

import android.content.Context;
import android.content.res.Resources;

public class ColorUtils {

    /**
     * A missing colour resource falls back to the platform transparent colour; other exceptions
     * propagate.
     */
    public static int getColorSafe(Context context, int colorId) {
        int result;
        try {
            result = android.support.v4.content.ContextCompat.getColor(context, colorId);
        } catch (Resources.NotFoundException e) {
            result = android.support.v4.content.ContextCompat.getColor(context, android.R.color.transparent);
        }
        return result;
    }
}
