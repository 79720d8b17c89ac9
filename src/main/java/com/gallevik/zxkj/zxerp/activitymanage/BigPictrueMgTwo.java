/*
 * Full-screen viewer for a single attachment, opened through start with the trade_attachment
 * extra. onCreate reads that extra into attachment before initViews creates the single-picture
 * pager adapter with this activity; the back arrow and the back key both just finish the screen.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.gallevik.zxkj.zxerp.R;

/**
 * 大图查看
 */
public class BigPictrueMgTwo extends FragmentActivity {
    String attachment;

    private ViewPager viewPager;

    private ImageView backButton;
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new FinishClickListener(this));
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        SinglePictrueFragmentPagerAdapter adapter = new SinglePictrueFragmentPagerAdapter(this,getSupportFragmentManager());
        viewPager.setAdapter(adapter);
    }
    public static void start(Context context,String attachment) {
        Intent intent = new Intent();
        intent.putExtra("trade_attachment",attachment);
        intent.setClass(context, BigPictrueMgTwo.class);
        context.startActivity(intent);
    }
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mg_activity_big_picture_showtwo);
        // The extra was stored as a String, which is Serializable, so reading it with
        // getSerializableExtra and casting back to String works.
        attachment = (String) getIntent().getSerializableExtra("trade_attachment");
        initViews();
    }
}
