/*
 * Abstract scroller API whose create method picks an OverScroller-backed or a Scroller-backed
 * implementation by SDK level. Callers start a fling, poll computeScrollOffset, and read
 * getCurrX/getCurrY.
 */
package com.gallevik.zxkj.zxerp.view.zoomimageview;

import android.content.Context;
import android.os.Build;

/**
 * Scroller不是用来实现View的滑动的，而是模拟一个滑动的过程。
 * 实际的滑动需要View自己根据getCurrX()/getCurrY()来实现，
 * Scroller只是充当了一个“报信者”的角色。
 * <p/>
 * ScrollerCompat 其实就是为了封装Scroller这个类，根据系统版本使用Scroller或OverScroller。
 */
public abstract class ScrollerCompat {
    //根据api版本来new出相应的class
    public static ScrollerCompat create(Context context) {
        // GINGERBREAD is API 9, so on API 8 this returns ScrollerBase and any overscroll values
        // passed to fling are ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            return new ScrollerBase(context);
        } else {
            return new ScrollerApi9(context);
        }
    }

    public abstract void fling(int startX, int startY, int velocityX, int velocityY, int minX,
                               int maxX, int minY, int maxY, int overX, int overY);

    public abstract void forceFinished(boolean finished);

    public abstract boolean computeScrollOffset();

    public abstract int getCurrX();

    public abstract int getCurrY();
}
