/*
 * Shows one account's records in three swipeable tabs, and for position 0 only, two header buttons
 * that open the recharge screens for that account. start packs the account id, position and name
 * into the intent, and onCreate reads them back. initViews binds the toolbar and buttons and must
 * run before setupViewPager, which uses the viewPager and tabLayout it assigns. setupViewPager
 * builds one FragmentAccount per tab, each given the same account id and a type string equal to
 * its tab index, and hands them to AccountPagerAdapter through this activity.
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
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.fragment.FragmentAccount;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class AccountActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager viewPager;
    /**
     * Filled by setupViewPager with one page per entry of tabTitles, in the same order, before the
     * adapter is created.
     */
    List<Fragment> fragments;
    /**
     * Tab labels for all, income and expense records; index i pairs with the page whose type
     * string is i.
     */
    String[] tabTitles = {"全部", "收入", "支出"};
    TabLayout tabLayout;
    private String accountId;
    /**
     * Read from the intent with 0 as the default, so a launch without it shows the header buttons.
     */
    private int position;
    private String accountName;

    private void initViews() {
        ((TextView) findViewById(R.id.toolbar_title)).setText(accountName);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(this);

        tabLayout = (TabLayout) findViewById(R.id.tablayout);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        TextView addButton = (TextView) findViewById(R.id.right_text);
        TextView subButton = (TextView) findViewById(R.id.right_text2);
        subButton.setOnClickListener(this);
        addButton.setOnClickListener(this);

        // Only position 0 shows both buttons; any other value, say 2, hides them, so their click
        // cases in onClick cannot be reached.
        if (position == 0) {
            addButton.setVisibility(View.VISIBLE);
            subButton.setVisibility(View.VISIBLE);
        } else {
            addButton.setVisibility(View.GONE);
            subButton.setVisibility(View.GONE);
        }
    }

    /**
     * The extra keys "id", "position" and "name" are the ones onCreate reads, so renaming a key
     * means changing both places.
     */
    public static void start(Context context, String accountId, int position, String accountName) {
        Intent intent = new Intent();
        intent.setClass(context, AccountActivity.class);
        intent.putExtra("id", accountId);
        intent.putExtra("position", position);
        intent.putExtra("name", accountName);
        context.startActivity(intent);
    }

    private void setupViewPager() {
        fragments = new ArrayList<>();
        FragmentAccount fragmentAccount = new FragmentAccount();
        fragmentAccount.setAccountInfo(accountId, "0");
        FragmentAccount fragmentAccount1 = new FragmentAccount();
        fragmentAccount1.setAccountInfo(accountId, "1");
        FragmentAccount fragmentAccount2 = new FragmentAccount();
        fragmentAccount2.setAccountInfo(accountId, "2");
        fragments.add(fragmentAccount);
        fragments.add(fragmentAccount1);
        fragments.add(fragmentAccount2);
        // The adapter gets this activity, which gives it the package-visible fragments and
        // tabTitles; both must already be filled at this point.
        viewPager.setAdapter(new AccountPagerAdapter(this, getSupportFragmentManager()));

        // Linking after the adapter is set lets the tab layout build one tab per adapter page.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // post queues the task on the UI thread, so it runs only after this method and onCreate
        // have returned.
        tabLayout.post(new AccountRefreshTask(this));
    }

    /**
     * Reaches the private "slidingTabIndicator" field by reflection, resets each tab's padding, gives every
     * tab an equal weight and applies the dp margins, converted with the system display density.
     * With leftDp 10 on a density of 2.0, left becomes 20 px.
     */
    public void setTabIndicatorMargins(TabLayout layout, int leftDp, int rightDp) {
        Class<?> tabLayout = layout.getClass();
        Field tabStrip = null;
        try {
            // getClass() gives the runtime class, and getDeclaredField searches only that class
            // itself, not its superclasses.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(layout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // applyDimension returns a float and the cast truncates: 3 dp at density 1.5 is 4.5,
        // stored as 4 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDp, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDp, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // A width of zero with weight 1 shares the strip's width equally among the tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_text:  //充值
                RechargeActivity.start(this, accountId);
                break;
            case R.id.back:
                finish();
                break;
            // There is no break here: control falls into default, which only breaks, so nothing
            // more runs.
            case R.id.right_text2:
                RechargeNotActivity.startRechargeNot(this, accountId);
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        Intent intent = getIntent();
        accountId = intent.getStringExtra("id");
        position = intent.getIntExtra("position", 0);
        accountName = intent.getStringExtra("name");
        initViews();
        setupViewPager();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // finish is called, and the event still goes on to the superclass handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
