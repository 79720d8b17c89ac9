/*
 * Shows the customer's orders in six tabs: all, awaiting payment, awaiting review, awaiting
 * shipment, awaiting receipt and completed. Each tab is a fragment built with the same MD5
 * address. start() packs the position, tag and md5_address extras, and onCreate reads them, binds
 * the views, then builds the pager. Page swiping is switched off, so pages change only through the
 * TabLayout. tag decides whether leaving by the title button or the back key reopens MainActivity
 * on its "my" page or simply finishes.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.fragment.order.FragmentAllOrder;
import com.gallevik.zxkj.zxerp.fragment.order.FragmentCompleted;
import com.gallevik.zxkj.zxerp.fragment.order.FragmentNotReceived;
import com.gallevik.zxkj.zxerp.fragment.order.FragmentReviewed;
import com.gallevik.zxkj.zxerp.fragment.order.FragmentWaitPay;
import com.gallevik.zxkj.zxerp.fragment.order.FragmentWaitSend;
import com.gallevik.zxkj.zxerp.view.NoScrollViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单界面
 */
public class OrderActivity extends BaseActivity implements View.OnClickListener {

    TabLayout tabLayout;
    private TextView searchView;

    /**
     * Index i matches fragments.get(i) in setupViewPager, and initialPosition (0 to 5) selects
     * from both lists.
     */
    String[] tabTitles = {"全部", "待付款", "待审核", "待发货", "待收货", "已完成"};
    List<Fragment> fragments;

    private NoScrollViewPager viewPager;
    /**
     * Defaults to 0, the "all" tab, when the extra is absent.
     */
    private int initialPosition;

    private int tag;//返回时：0 打开主界面的“我的”页后关闭，1 直接关闭

    private String md5Address;//MD5处理的收货详细地址


    private void initViews() {

        searchView = (TextView) findViewById(R.id.tv_search);
        searchView.setOnClickListener(this);

        ImageView returnBtn = (ImageView) findViewById(R.id.title_bar_return_button);
        returnBtn.setOnClickListener(this);

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (NoScrollViewPager) findViewById(R.id.view_pager);



    }




    /**
     * position should lie in 0 to 5 and tag in 0 or 1. Any other tag makes the title return button
     * do nothing. For example, start(ctx, 1, 1, md5) opens the awaiting-payment tab, and back just
     * closes the screen.
     */
    public static void start(Context context, int position,int tag,String md5) {
        Intent intent = new Intent();
        intent.setClass(context, OrderActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("tag", tag);
        intent.putExtra("md5_address",md5);

        context.startActivity(intent);
    }

    /**
     * The fragment list is filled before the adapter is created and attached.
     */
    private void setupViewPager() {
        fragments = new ArrayList<>();
        fragments.add(FragmentAllOrder.newInstance(md5Address));//全部
        fragments.add(FragmentWaitPay.newInstance(md5Address));//待付款
        fragments.add(FragmentReviewed.newInstance(md5Address));//待审核
        fragments.add(FragmentWaitSend.newInstance(md5Address));//待发货
        fragments.add(FragmentNotReceived.newInstance(md5Address));//待收货
        fragments.add(FragmentCompleted.newInstance(md5Address));//已完成
        OrderPagerAdapter adapter = new OrderPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // post runs OrderPageRunnable on the UI thread after the current pass, by which time
        // setupWithViewPager has created the tabs.
        tabLayout.post(new OrderPageRunnable(this));
        // Set after the tabs are linked, so the matching tab is selected too.
        viewPager.setCurrentItem(initialPosition);
        viewPager.setNoScroll(true);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
    }

    /**
     * Reads the private "slidingTabIndicator" field by reflection and gives every tab equal width with the
     * given dp margins. If the field is missing, tabStrip stays null and the next line throws.
     */
    public void setTabIndicatorMargin(TabLayout tabLayout, int left, int right) {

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

        // Converts dp to pixels with the system display metrics, and the cast truncates: left 10
        // at density 2.75 gives 27 px.
        int dpLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left, Resources.getSystem().getDisplayMetrics());
        int dpRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, right, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {

            View child = llTab.getChildAt(i);

            child.setPadding(0, 0, 0, 0);


            // A width of 0 with weight 1 gives every tab an equal share of the strip.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);

            params.leftMargin = dpLeft;

            params.rightMargin = dpRight;

            child.setLayoutParams(params);

            child.invalidate();

        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_bar_return_button:
                // tag 0 first reopens MainActivity with "openMy", then finishes; the exit
                // animation is set after finish so it applies to this close.
                if (tag == 0){
                    MainActivity.start3(OrderActivity.this,"openMy");
                    finish();
                    overridePendingTransition(R.anim.wave_scale,
                            R.anim.zoom_exit);
                }else if ( tag == 1){
                    finish();
                    overridePendingTransition(R.anim.wave_scale,
                            R.anim.zoom_exit);
                }
                break;
            case R.id.tv_search:
                SearchOrderActivity.start(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);

        Intent intent = getIntent();
        initialPosition = intent.getIntExtra("position", 0);
        tag = intent.getIntExtra("tag",0);
        md5Address = intent.getStringExtra("md5_address");
        initViews();
        setupViewPager();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the title return button, then still passes the key to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && tag == 0) {
            MainActivity.start3(OrderActivity.this,"openMy");
            finish();
            overridePendingTransition(R.anim.wave_scale,
                    R.anim.zoom_exit);
        }else if ( keyCode == KeyEvent.KEYCODE_BACK && tag == 1){
            finish();
            overridePendingTransition(R.anim.wave_scale,
                    R.anim.zoom_exit);
        }
        return super.onKeyDown(keyCode, event);
    }
}
