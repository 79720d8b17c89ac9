/*
 * Hosts a two-tab pager with a waiting-for-stock-in page and a completed page. initViews fills
 * fragments and titles in matching order, hands the activity to WarehousingPagerAdapter and links
 * the tab bar to the pager. It then posts WarehousingRefreshTask to the tab bar, which runs it
 * later on the UI thread after the current work. setTabIndicatorMargins reaches into TabLayout's
 * internals by reflection so that every tab gets an equal width and the given side margins.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.fragmentmg.WarehousingCompleteFragment;
import com.gallevik.zxkj.zxerp.fragmentmg.WarehousingWaitFragment;
import com.gallevik.zxkj.zxerp.view.NoScrollViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class WarehousingActivity extends BaseMgActivity implements View.OnClickListener{

    TabLayout tabLayout;
    /**
     * fragments and titles are index-aligned, with entry i of titles labelling entry i of
     * fragments, so add to both together.
     */
    List<Fragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();

    private void initViews() {
        findViewById(R.id.back_button).setOnClickListener(this);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        NoScrollViewPager viewPager = (NoScrollViewPager) findViewById(R.id.view_pager);
        viewPager.setNoScroll(false);
        fragments.add(new WarehousingWaitFragment());
        fragments.add(new WarehousingCompleteFragment());
        titles.add("待入库");
        titles.add("入库完成");
        viewPager.setAdapter(new WarehousingPagerAdapter(this, getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.post(new WarehousingRefreshTask(this));
    }

    public static void start(Context context){
        Intent intent = new Intent();
        intent.setClass(context, WarehousingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Reads TabLayout's private field slidingTabIndicator by reflection. getDeclaredField searches
     * only the runtime class itself, so tabLayout must be a plain TabLayout whose library version
     * declares that field. Dip values are converted with the system display metrics and truncated
     * to int: at density 2.0, a leftDip of 10 becomes 20 pixels.
     */
    public void setTabIndicatorMargins(TabLayout tabLayout, int leftDip, int rightDip) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params;
            // Width 0 with weight 1 makes every tab take an equal share of the strip once its
            // padding is cleared, and the margins then set the gap on each side of every tab.
            params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_button:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up the tab bar and the pager.
        setContentView(R.layout.activity_warehousing);
        initViews();
    }
}
