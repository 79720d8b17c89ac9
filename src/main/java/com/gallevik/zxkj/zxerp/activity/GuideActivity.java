/*
 * First-run guide: three full-page images in a ViewPager with a page-change listener, a WeChat
 * listener on the adapter, and an agreement dialog shown on top at start. The skip text opens
 * WXEntryActivity.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adapter.GuidePageAdapter;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.cart.AgreementDialog;
import com.gallevik.zxkj.zxerp.wxapi.WXEntryActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements View.OnClickListener {
    TextView skipText;
    private ViewPager viewPager;

    private void initViews() {
        skipText = (TextView) findViewById(R.id.guide_skip_button);
        skipText.setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.guide_viewpager);
        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
    }

    private void initPages() {
        // Pages appear in array order, so the second page shows icon_guide_ad_3 and the third
        // shows icon_guide_ad_2.
        int[] images = new int[]{R.drawable.icon_guide_ad_1, R.drawable.icon_guide_ad_3, R.drawable.icon_guide_ad_2};
        List<View> views = new ArrayList<View>();
        for (int image:images) {
            // Each page inflates its own item_guide view without a parent, and the image becomes
            // that view's background.
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_guide, null);
            view.setBackgroundResource(image);
            views.add(view);
        }

        GuidePageAdapter pageAdapter = new GuidePageAdapter(views);
        pageAdapter.setListener(new GuideWeChatListener(this));
        viewPager.setAdapter(pageAdapter);
    }

    private void showAgreementDialog() {
        AgreementDialog dialog = new AgreementDialog(this);
        dialog.setCallback(new GuideActionListener(this));
        // Neither the Back key nor a touch outside can dismiss the dialog, so it stays until
        // something inside it or its callback closes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guide_skip_button:
                // The guide is not finished, so Back from WXEntryActivity returns here.
                startActivity(new Intent(this, WXEntryActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // initViews must run before initPages, which sets the adapter on the viewPager that
        // initViews finds.
        initViews();
        initPages();
        showAgreementDialog();
    }
}
