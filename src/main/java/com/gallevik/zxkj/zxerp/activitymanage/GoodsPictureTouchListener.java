/*
 * Tells a tap from a swipe on the picture pager and opens the full-size picture viewer on a tap.
 * The down event records x and time. The up event counts as a tap when it comes under 500 ms and
 * under 30 px of horizontal movement. It then passes the real picture index, product name and
 * picture list to BigPictrueMg.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import java.io.Serializable;

class GoodsPictureTouchListener implements View.OnTouchListener {

    final GoodsDetailActivity activity;

    /**
     * Set on ACTION_DOWN and read on the following ACTION_UP.
     */
    private int touchDownX;

    private long touchDownTime;

    GoodsPictureTouchListener(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = (int) event.getX();
                touchDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                long time = System.currentTimeMillis() - touchDownTime;
                float dx = Math.abs(touchDownX - event.getX());
                if (time < 500 && dx < 30 && activity.picList.size() > 0) {
                    int position = activity.picPager.getCurrentItem();
                    Intent intent = new Intent(activity, BigPictrueMg.class);
                    // The pager shows a looping page count, so the modulo maps it back to a real
                    // picture; for example page 52 of 5 pictures gives index 2. An empty picList
                    // opens no viewer.
                    final int index = position % activity.picList.size();
                    intent.putExtra("position", index);
                    intent.putExtra("name", activity.goodsDetail.getProduct_name());
                    // The list is cast to Serializable, so its runtime type must implement that
                    // interface or the cast throws.
                    intent.putExtra("pic_list", (Serializable) activity.picList);
                    activity.startActivityForResult(intent, 0);
                }
        }
        // Returning false leaves the event unconsumed, so the ViewPager still receives it and can
        // scroll.
        return false;
    }
}
