/*
 * Drives an image fling frame by frame. fling converts the current display rectangle into scroll
 * coordinates and starts the scroller. run, posted on each animation frame, turns the scroller's
 * movement since the last frame into a ScaleView.dragBy call. cancel stops the scroller, so the
 * next run finds no more offset and stops reposting.
 */
package com.gallevik.zxkj.zxerp.view.zoomimageview;

import android.graphics.RectF;

/**
 * 放大后甩动图片：由 ScrollerCompat 算出每一帧的位置并平移图片
 */
class FlingRunnable implements Runnable {
    final ScaleView view;
    private final ScrollerCompat scroller;
    private int currentX;
    private int currentY;

    FlingRunnable(ScaleView view) {
        this.view = view;
        this.scroller = ScrollerCompat.create(view.getContext());
    }

    void fling(int velocityX, int velocityY) {
        RectF rect = view.getDisplayRect();
        // With no image there is nothing to move, so no fling starts.
        if (rect == null) {
            return;
        }
        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();
        // The scroll position is how far the image's edge lies left of or above the view; for
        // example, rect.left of -300 gives 300.
        int startX = Math.round(-rect.left);
        int startY = Math.round(-rect.top);
        int minX = startX;
        int maxX = startX;
        int minY = startY;
        int maxY = startY;
        // Only an axis where the image is larger than the view may move: width 2000 in a 1000 px
        // view allows 0 to 1000. The other axis stays pinned at its start.
        if (viewWidth < rect.width()) {
            minX = 0;
            maxX = Math.round(rect.width() - viewWidth);
        }
        if (viewHeight < rect.height()) {
            minY = 0;
            maxY = Math.round(rect.height() - viewHeight);
        }
        currentX = startX;
        currentY = startY;
        // If neither axis can move, nothing is posted.
        if (minX != maxX || minY != maxY) {
            scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
            view.postOnAnimation(this);
        }
    }

    void cancel() {
        scroller.forceFinished(true);
    }

    @Override
    public void run() {
        if (scroller.computeScrollOffset()) {
            int newX = scroller.getCurrX();
            int newY = scroller.getCurrY();
            // A rising scroll position means the image moves left or up, hence old minus new.
            view.dragBy(currentX - newX, currentY - newY);
            currentX = newX;
            currentY = newY;
            view.postOnAnimation(this);
        }
    }
}
