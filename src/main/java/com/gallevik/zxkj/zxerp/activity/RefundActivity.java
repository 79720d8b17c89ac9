/*
 * Shows refunds in three tabs, pending review, refunded and rejected, each a FragmentRefund given
 * status "1", "2" or "3". setupViewPager builds the fragment list, sets a pager adapter created
 * with this activity, links the TabLayout to the pager and posts a runnable to run later on the UI
 * thread. setTabPadding uses reflection to reach the container of tab views, then gives each tab
 * an equal share of the width with the given side margins in dp. The back icon and the back key
 * both finish with the same custom transition.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.fragment.FragmentRefund;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 退款列表
 */

public class RefundActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The order of the fragments matches the order of titles, which pairs each tab label with its
     * status.
     */
    List<Fragment> fragments;
    private ViewPager viewPager;
    TabLayout tabLayout;
    /**
     * Index 0 to 2 correspond to statuses "1" to "3" set in setupViewPager.
     */
    String[] titles={"待审核","已退款","已拒绝"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        initViews();
        setupViewPager();
    }

    private void initViews() {
        ImageView backButton= (ImageView) findViewById(R.id.iv_close);
        backButton.setOnClickListener(this); //返回
        tabLayout= (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
    }

    /**
     * 设置Fragment到ViewPager
     */
    private void setupViewPager() {
        fragments=new ArrayList<>();
        FragmentRefund firstFragment=new FragmentRefund();
        // The status strings "1", "2" and "3" pair, in order, with the titles pending review,
        // refunded and rejected.
        firstFragment.setStatus("1");
        FragmentRefund fragment=new FragmentRefund();
        fragment.setStatus("2");
        FragmentRefund fragment1=new FragmentRefund();
        fragment1.setStatus("3");
        fragments.add(firstFragment);
        fragments.add(fragment);
        fragments.add(fragment1);
        // The adapter receives this activity and the support fragment manager.
        RefundPagerAdapter pagerAdapter=new RefundPagerAdapter(this,getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates the tab views from the pager adapter, so it must come after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        // Posting defers the runnable until the current UI work is done, after the tab views above
        // exist.
        tabLayout.post(new RefundLayoutRunnable(this));
    }

    /**
     * 设置TabLayout标签的左右间距
     * @param tabs 要调整的TabLayout
     * @param leftDip 左间距(dp)
     * @param rightDip 右间距(dp)
     */
    public void setTabPadding(TabLayout tabs, int leftDip, int rightDip) {
        // Reads TabLayout's private "slidingTabIndicator" field by reflection to reach the container that
        // holds the tab views.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to pixels with the system display metrics. At density 3.0, 8dp becomes 24px,
        // and the cast drops any fraction.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        // Each tab loses its padding and gets width 0 with weight 1, so the container's width is
        // split equally, with the given margins on both sides.
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_close:
                this.finish();
                // The transition is applied right after finish so that leaving this screen uses
                // these two animations.
                this.overridePendingTransition(R.anim.back_activity,R.anim.to_activity);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes with the same animation as the close icon, and the event is still
        // passed to super.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            this.finish();
            this.overridePendingTransition(R.anim.back_activity,R.anim.to_activity);
        }
        return super.onKeyDown(keyCode, event);
    }
}
