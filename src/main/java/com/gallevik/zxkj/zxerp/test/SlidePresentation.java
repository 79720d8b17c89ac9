/*
 * Presentation for a secondary display that holds a title, a ViewPager of four images and one dot
 * per image marking the current one. initViews builds the views and dots, wires the adapter and
 * page listener, and enables the first dot. startSlideshow launches a SlideshowThread, which posts
 * an AdvanceSlideTask to handler every 3 seconds to increment currentPosition and move the pager.
 * stopSlideshow interrupts that thread. The fields are package-visible because the adapter,
 * listener, task and thread read and write them.
 */
package com.gallevik.zxkj.zxerp.test;

import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;

import java.util.ArrayList;
import java.util.List;

public class SlidePresentation extends Presentation {
    ViewPager viewPager ;
    /**
     * 5 is only the initial capacity; the list gets one entry per drawable in initViews.
     */
    List<ImageView> images = new ArrayList<>(5);
    int itemWidth ;
    int itemHeight ;
    int currentPosition;
    int selectedDot ;
    LinearLayout dotContainer ;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs this object, so
     * posted slide steps run there.
     */
    Handler handler = new Handler();
    private String title;
    private SlideshowThread slideshowThread;
    private void initViews(){
        ((TextView) findViewById(R.id.title)).setText(title);
        viewPager = (ViewPager) findViewById(R.id.images);
        dotContainer =  ((LinearLayout) findViewById(R.id.dots));
        // This order fixes the order of both the pages and the dots.
        int[] imageIds = new int[]{ R.drawable.bg_pic_01, R.drawable.bg_pic_02, R.drawable.bg_pic_04, R.drawable.bg_pic_03};
        for (int i = 0; i < imageIds.length; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(imageIds[i]);
            images.add(imageView);
            View  dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.dot);
            // The sizes are raw pixels: a 10 by 10 dot with a 10 pixel gap to its left.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(10, 10);
            layoutParams.leftMargin = 10 ;
            dot.setEnabled(false);
            dot.setLayoutParams(layoutParams);
            dotContainer.addView(dot);
        }
        viewPager.setAdapter(new SlidePagerAdapter(this));
        viewPager.addOnPageChangeListener(new SlidePageChangeListener(this));
        // Done after the loop so exactly one dot is enabled, which matches selectedDot = 0.
        dotContainer.getChildAt(0).setEnabled(true);
        viewPager.setCurrentItem(0);
    }
    public SlidePresentation(Context outerContext, Display display, String title) {
        super(outerContext, display);
        this.title = title ;
    }
    public void startSlideshow() {
        // A second call while a thread runs does nothing. After stopSlideshow the field is null,
        // so a fresh thread is created, because a Thread can be started only once.
        if (slideshowThread == null) {
            if (slideshowThread == null) {
                slideshowThread = new SlideshowThread(this);
            }
            slideshowThread.start();
        }
    }

    // 停止幻灯片放映
    public void stopSlideshow() {
        if (slideshowThread != null) {
            // The interrupt ends the thread's sleep and so its loop; a step that is already posted
            // can still advance one slide.
            slideshowThread.interrupt();
            slideshowThread = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because findViewById searches it.
        setContentView(R.layout.play_presentation);
        initViews();
        getContext().getResources().getDisplayMetrics();
    }
}
