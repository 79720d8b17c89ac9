/*
 * Adds nothing to HackyViewPager except its two constructors, one for building in code and one for
 * inflating from XML with attributes, each passed straight to the superclass.
 */
package com.gallevik.zxkj.zxerp.zoom;

import android.content.Context;
import android.util.AttributeSet;

import com.gallevik.zxkj.zxerp.utils.HackyViewPager;

/**
 * 放可缩放图片的 ViewPager，即 HackyViewPager（忽略多指缩放时 ViewPager 拦截手势抛出的异常）。
 */
public class ViewPagerFixed extends HackyViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
