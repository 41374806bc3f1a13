/*
 * Resolves a color resource, falling back to transparent when the id is not found.
 */
package com.ellarix.canlitv.settings;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;

public class ColorUtils {

    public static int getColorSafe(Context context, int colorId) {
        int result;
        try {
            result = ContextCompat.getColor(context, colorId);
        } catch (Resources.NotFoundException e) {
            result = ContextCompat.getColor(context, android.R.color.transparent);
        }
        return result;
    }
}
