/*
 * Implements the scroller interface on the plain Scroller for API levels below 9, forwarding every
 * call to it.
 */
package com.gallevik.zxkj.zxerp.view.zoomimageview;

import android.content.Context;
import android.widget.Scroller;

class ScrollerBase extends ScrollerCompat {
    private Scroller scroller;

    public ScrollerBase(Context context) {
        scroller = new Scroller(context);
    }

    @Override
    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY,
                      int overX, int overY) {
        // Scroller.fling takes no overscroll arguments, so overX and overY are dropped and the
        // fling stops at the min/max bounds.
        this.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    @Override
    public void forceFinished(boolean finished)
    {
        this.scroller.forceFinished(finished);
    }

    @Override
    public boolean computeScrollOffset()
    {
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
