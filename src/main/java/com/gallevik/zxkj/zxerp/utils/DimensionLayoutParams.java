/*
 * LinearLayout parameters that accept XML with layout_width or layout_height missing and use
 * WRAP_CONTENT for the missing side.
 */
package com.gallevik.zxkj.zxerp.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DimensionLayoutParams extends LinearLayout.LayoutParams {

    public DimensionLayoutParams(int width, int height) {
        super(width, height);
    }

    public DimensionLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    @Override
    protected void setBaseAttributes(TypedArray a,
                                     int widthAttr, int heightAttr) {
        // hasValue is checked first, because getLayoutDimension with a name argument throws when
        // the attribute is absent.
        if (a.hasValue(widthAttr)) {
            width = a.getLayoutDimension(widthAttr, "layout_width");
        } else {
            width = WRAP_CONTENT;
        }
        if (a.hasValue(heightAttr)) {
            height = a.getLayoutDimension(heightAttr, "layout_height");
        } else {
            height = WRAP_CONTENT;
        }
    }

}
