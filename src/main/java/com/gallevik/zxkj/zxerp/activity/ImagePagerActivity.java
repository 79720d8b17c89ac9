/*
 * Shows a swipeable set of images from the Intent's "image_urls", one fragment per URL through
 * ImageFragmentAdapter, with a counter text that the page listener receives. The starting page
 * comes from "image_index", or from the position saved under "STATE_POSITION" when the activity is
 * recreated.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.utils.HackyViewPager;
import com.umeng.message.PushAgent;

import java.util.ArrayList;

public class ImagePagerActivity extends FragmentActivity {
    HackyViewPager pager;
    String baseUrl;
    TextView counterText;

    private int currentIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        PushAgent.getInstance(this).onAppStart();
        // Falls back to the first image when the extra is absent.
        currentIndex = getIntent().getIntExtra("image_index", 0);
        baseUrl = getIntent().getStringExtra("image_base_url");
        ArrayList<String> imageUrls = getIntent().getStringArrayListExtra("image_urls");

        pager = (HackyViewPager) findViewById(R.id.categroy_listview);
        ImageFragmentAdapter mAdapter = new ImageFragmentAdapter(this, getSupportFragmentManager(), imageUrls);
        pager.setAdapter(mAdapter);

        counterText = (TextView) findViewById(R.id.image_pager_indicator_text);
        // The counter is first filled by formatting 1 and the page count into viewpager_indicator.
        CharSequence text = getString(R.string.viewpager_indicator, 1, pager.getAdapter().getCount());
        counterText.setText(text);
        pager.setOnPageChangeListener(new ImagePagerPageListener(this));
        // A saved position wins over the Intent index, so after recreation the viewer returns to
        // the page that was showing, e.g. page 3 instead of the original index 0.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("STATE_POSITION");
        }

        // The page listener is attached before this call, so ViewPager reports the change to it.
        // With index 0 the page does not change, no callback fires, and the counter keeps its
        // initial text.
        pager.setCurrentItem(currentIndex);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the visible page for onCreate to read back.
        outState.putInt("STATE_POSITION", pager.getCurrentItem());
    }
}
