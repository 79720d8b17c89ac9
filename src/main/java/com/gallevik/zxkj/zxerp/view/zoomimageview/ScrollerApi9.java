/*
 * Implements the scroller interface on OverScroller, forwarding each call unchanged, including the
 * overX/overY overscroll distances in fling.
 */
package com.gallevik.zxkj.zxerp.view.zoomimageview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
class ScrollerApi9 extends ScrollerCompat {
    // 这里所有的方法，基本上都是对OverScroller的直接方法调用。
    private OverScroller scroller;

    public ScrollerApi9(Context context) {
        // ScrollerCompat.create builds this class only on API level 9 or higher.
        this.scroller = new OverScroller(context);
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY,
                      int overX, int overY) {
        this.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, overX, overY);
    }

    @Override
    public void forceFinished(boolean finished)
    {
        this.scroller.forceFinished(finished);
    }

    @Override
    public boolean computeScrollOffset()
    {
        // Callers poll this on each frame; it returns false once the fling has ended or
        // forceFinished stopped it, and getCurrX/getCurrY then hold the last position.
        return this.scroller.computeScrollOffset();
    }

    @Override
    public int getCurrX()
    {
        return this.scroller.getCurrX();
    }

    @Override
    public int getCurrY()
    {
        return this.scroller.getCurrY();
    }
}
