/*
 * Shows two order lists as tabs of a pager, with a title-bar button that opens the host activity's
 * drawer. onCreateView runs initTabs first, which fills tabFragments and tabTitles in matching
 * order, and then initViews. initViews hands this fragment and the child fragment manager to an
 * OrderPagerAdapter and links the TabLayout to the pager. After the tabs exist, a task posted to
 * the TabLayout runs later on the UI thread.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.root;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.activitymanage.ManagementActivity;
import com.gallevik.zxkj.zxerp.base.BaseFragment;
import com.gallevik.zxkj.zxerp.fragmentmg.OrderFormFragment;
import com.gallevik.zxkj.zxerp.fragmentmg.OrderReturnFormFragment;
import com.gallevik.zxkj.zxerp.view.NoScrollViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class OrderMgFragment extends BaseFragment implements View.OnClickListener {

    TabLayout tabLayout;
    private NoScrollViewPager viewPager;
    private View rootView;
    /**
     * tabFragments[i] is labelled by tabTitles.get(i); after initTabs, both hold exactly two
     * entries.
     */
    Fragment[] tabFragments;
    public List<String> tabTitles;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        rootView = inflater.inflate(R.layout.fragment_order_mg, null);
        // initTabs must come first, so that the array and list are filled before initViews builds
        // the adapter from this fragment.
        initTabs();
        initViews();
        return rootView;
    }

    private void initTabs() {
        // Each call makes fresh fragment instances and a new title list, replacing those from any
        // earlier view.
        tabFragments = new Fragment[2];
        tabFragments[0] = new OrderFormFragment();
        tabFragments[1] = new OrderReturnFormFragment();
        tabTitles = new ArrayList<>();
        tabTitles.add("订货单");
        tabTitles.add("退货单");
    }

    private void initViews() {
        ImageView leftMenu = (ImageView) rootView.findViewById(R.id.cart_classify);
        leftMenu.setOnClickListener(this);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
        viewPager = (NoScrollViewPager) rootView.findViewById(R.id.vp);
        // Passes false here, where CustomerFragment passes true to the same pager class.
        viewPager.setNoScroll(false);
        viewPager.setAdapter(new OrderPagerAdapter(this, getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // Posting defers the task until after setupWithViewPager has created the tabs.
        tabLayout.post(new OrderMgDelayedLoader(this));

    }



    /*通过反射取得TabLayout内部的mTabStrip，为每个tab设置等宽及左右间距（单位dip）
     * */
    public void setTabMargins(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField looks only at fields declared by the runtime class of tabs, not by
            // its superclasses.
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
        // px = dip × display density, truncated by the cast; for example, 8 dip at density 3.0
        // gives 24 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip's width equally among all tabs, after the
            // margins are taken out.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // getActivity() must be a ManagementActivity; otherwise this cast throws
            // ClassCastException.
            case R.id.cart_classify:

                ((ManagementActivity) getActivity()).openDrawer();

                break;

        }

    }
}
