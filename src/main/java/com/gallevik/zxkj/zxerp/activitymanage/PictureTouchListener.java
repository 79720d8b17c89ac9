/*
 * Treats a short, nearly motionless touch on the picture pager as a tap and opens the big picture
 * viewer at the current picture. The down event records the x position and time, and the up event
 * checks both. Returning false leaves every event to the pager, so swipes keep working.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import java.io.Serializable;

class PictureTouchListener implements View.OnTouchListener {
    private final GoodsDetailTwoActivity activity;
    /**
     * Both fields are set on ACTION_DOWN and compared on the following ACTION_UP.
     */
    private int downX;
    private long lastDownTime;

    PictureTouchListener(GoodsDetailTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                lastDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                // A tap needs under 500 ms between down and up and under 30 px of horizontal
                // movement. For example, 200 ms and 12 px opens the viewer, while 600 ms or 40 px
                // does not.
                if (System.currentTimeMillis() - lastDownTime < 500
                        && Math.abs(downX - event.getX()) < 30 && activity.picList.size() > 0) {
                    int current = activity.picPager.getCurrentItem();
                    Intent intent = new Intent(activity, BigPictrueMg.class);
                    // The pager position is reduced modulo the picture count so the viewer gets a
                    // real picture index; an empty picList opens no viewer.
                    intent.putExtra("position", current%activity.picList.size());
                    intent.putExtra("name", activity.goodsDetail.getProduct_name());
                    intent.putExtra("pic_list", (Serializable) activity.picList);
                    // The viewer is started for a result with request code 0, and it receives the
                    // product name and the whole picture list.
                    activity.startActivityForResult(intent, 0);
                }
                break;
        }
        return false;
    }
}
