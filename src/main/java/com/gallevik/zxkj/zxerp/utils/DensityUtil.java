/*
 * Converts dp to pixels by multiplying by the display density, without rounding; 10 dp at density
 * 2.0 gives 20.0.
 */
package com.gallevik.zxkj.zxerp.utils;

import android.content.Context;

public class DensityUtil {
    public static float dipToPx(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        return scale * dip;
    }

}
