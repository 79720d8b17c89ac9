/*
 * Shows a customer's return orders as four swipeable tabs. Each tab is backed by a
 * FragmentReturnGoods that is given a return-status string. onCreate reads the "tag" extra, binds
 * the views, then builds the pager. The tab strip is wired to the ViewPager, and a TabPaddingTask
 * is queued with post so it runs later on the UI thread rather than during setup. The "tag" value
 * decides where back navigation leads: 0 just closes the screen, and 1 reopens MainActivity with
 * "openMy" before closing.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Context;
import android.content.Intent;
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
import com.gallevik.zxkj.zxerp.fragment.FragmentReturnGoods;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Copied from the "tag" extra in onCreate and defaults to 1 when the extra is absent. Only the
     * values 0 and 1 change what the back arrow and back key do.
     */
    private int tabIndex;

    /**
     * Tab labels meaning pending review, pending shipment, shipped and completed. Their order
     * matches the order in which setupViewPager adds the fragments.
     */
    String[] tabTitles = {"待审核","待发货","已发货","已完成"};

    TabLayout tabLayout;
    private ViewPager viewPager;
    List<Fragment> fragments;

    private void initViews() {
        ImageView backButton = (ImageView) findViewById(R.id.btn_return);
        backButton.setOnClickListener(this);

        tabLayout = (TabLayout) findViewById(R.id.returtgoods_tabs);
        viewPager = (ViewPager) findViewById(R.id.returtgoods_vp);
    }

    /**
     * Stores the tag as the "tag" extra, which onCreate later reads into tabIndex.
     */
    public static void start(Context context,int tag) {
        Intent intent = new Intent();
        intent.setClass(context, ReturnGoodsActivity.class);
        intent.putExtra("tag",tag);
        context.startActivity(intent);
    }

    //把ViewPager加入TabLayout
    private void setupViewPager() {

        // A fresh list is built on every call, and each fragment's list index is its tab position.
        fragments = new ArrayList<>();

        FragmentReturnGoods fragment01 = new FragmentReturnGoods();
        // Each fragment gets its status filter before it is added: tab 1 uses "1", tab 2 uses "3"
        // and tab 3 uses "4".
        fragment01.setReturnStatus("1");

        FragmentReturnGoods fragment02 = new FragmentReturnGoods();
        fragment02.setReturnStatus("3");

        FragmentReturnGoods fragment03 = new FragmentReturnGoods();
        fragment03.setReturnStatus("4");

        FragmentReturnGoods fragment04 = new FragmentReturnGoods();
        // The last tab covers two statuses at once, passed as the single comma-joined string
        // "5,6".
        fragment04.setReturnStatus("5,6");

        fragments.add(fragment01);
        fragments.add(fragment02);
        fragments.add(fragment03);
        fragments.add(fragment04);

        ReturnGoodsPagerAdapter adapter = new ReturnGoodsPagerAdapter(this,getSupportFragmentManager());

        //为viewpager设置adapter适配器
        viewPager.setAdapter(adapter);

        // Runs after setAdapter, so the tabs are created from the pages of the adapter that is
        // already attached.
        tabLayout.setupWithViewPager(viewPager);

        // Deferred with post so the tab adjustment runs after this method returns, once the tabs
        // exist in the strip.
        tabLayout.post(new TabPaddingTask(this));
    }


    /**
     * 通过反射来设置tab底部线段的左右点间距
     *
     * @param tabLayout   TabLayout
     * @param leftDp      左间距
     * @param rightDp     右间距
     */
    public void setTabPadding(TabLayout tabLayout, int leftDp, int rightDp) {
        // Looks up the indicator strip by its private field name on the runtime class.
        // getDeclaredField sees only fields declared directly on that class, not inherited ones.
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

        // Converts dp to pixels with the system display metrics and truncates the result. For
        // example, leftDp 10 gives 20 px at density 2.0 and 15 px at density 1.5.
        int left = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDp, Resources.getSystem().getDisplayMetrics()));
        int right = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDp, Resources.getSystem().getDisplayMetrics()));

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared first. Each tab then gets width 0 with weight 1, so all tabs
            // share the strip width equally, and the converted margins inset each tab within its
            // share.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    public void onClick(View v) {
        // With tag 0 the back arrow only closes the screen with the slide animation. With tag 1 it
        // first opens MainActivity with "openMy". Any other tag makes the click do nothing.
        switch (v.getId()) {
            case R.id.btn_return:
                if(tabIndex==0) {
                    finish();
                    overridePendingTransition(R.anim.deceleration_push_in, R.anim.deceleration_push_out);
                }else if(tabIndex==1){
                    MainActivity.start3(ReturnGoodsActivity.this,"openMy");
                    finish();
                    overridePendingTransition(R.anim.deceleration_push_in, R.anim.deceleration_push_out);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_goods);

        tabIndex = getIntent().getIntExtra("tag",1);

        initViews();
        setupViewPager();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors onClick for the hardware back key. super.onKeyDown is still called for every
        // key, so the default back handling also runs after these branches.
        if(keyCode == KeyEvent.KEYCODE_BACK && tabIndex==0){
            finish();
            overridePendingTransition(R.anim.deceleration_push_in, R.anim.deceleration_push_out);
        }else if(keyCode == KeyEvent.KEYCODE_BACK && tabIndex==1){
            MainActivity.start3(ReturnGoodsActivity.this,"openMy");
            finish();
            overridePendingTransition(R.anim.deceleration_push_in, R.anim.deceleration_push_out);
        }
        return super.onKeyDown(keyCode, event);
    }
}
