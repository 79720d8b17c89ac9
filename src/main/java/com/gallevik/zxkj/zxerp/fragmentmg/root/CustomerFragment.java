/*
 * Shows two customer lists as tabs of a pager, and opens the drawer or the add-customer screen
 * from its title bar. onCreateView inflates the layout, and initViews then builds the two child
 * fragments and their titles, binds them through an adapter on the child fragment manager, and
 * links the TabLayout to the pager. The fragment stays registered with the default EventBus from
 * onCreate to onDestroy. During that time a ResultStatus event can move the pager back to its
 * first page.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.root;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.activitymanage.AddCustomerActivity;
import com.gallevik.zxkj.zxerp.activitymanage.ManagementActivity;
import com.gallevik.zxkj.zxerp.adapter.OverViewPagerAdapter;
import com.gallevik.zxkj.zxerp.base.BaseFragment;
import com.gallevik.zxkj.zxerp.fragmentmg.CustomerAuditedFragment;
import com.gallevik.zxkj.zxerp.fragmentmg.CustomerStayAuditedFragment;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.gallevik.zxkj.zxerp.view.NoScrollViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class CustomerFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Root view set in onCreateView; initViews looks up every child view through it, so it must be
     * assigned before initViews runs.
     */
    private View contentView;
    private NoScrollViewPager viewPager;
    TabLayout tabLayout;
    /**
     * titles and fragments pair by index: titles.get(i) labels fragments.get(i), so both lists
     * must gain and lose entries together.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params that the container would supply are not
        // applied to the root; the framework attaches the returned view.
        contentView = inflater.inflate(R.layout.fragment_customer, null);
        initViews();
        return contentView;
    }

    private void initViews() {
        ImageView leftMenu = (ImageView) contentView.findViewById(R.id.cart_classify);
        leftMenu.setOnClickListener(this);

        ImageView addBtn = (ImageView) contentView.findViewById(R.id.addCustomerBt);
        addBtn.setOnClickListener(this);
        tabLayout = (TabLayout) contentView.findViewById(R.id.tabLayout);
        viewPager = (NoScrollViewPager) contentView.findViewById(R.id.vp_customer);
        viewPager.setNoScroll(true);
        CustomerAuditedFragment AuditedFragment = new CustomerAuditedFragment();
        CustomerStayAuditedFragment StayAuditedFragment = new CustomerStayAuditedFragment();

        // These lists are fields that outlive the view, so they are cleared before refilling;
        // otherwise a rebuilt view would append a second pair of pages.
        fragments.clear();
        fragments.add(AuditedFragment);
        fragments.add(StayAuditedFragment);

        titles.clear();
        titles.add("已审核客户");
        titles.add("待审核客户");
        // Uses the child fragment manager, so the tab fragments are owned by this fragment
        // rather than by the activity.
        final OverViewPagerAdapter fragmentAdapter = new OverViewPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(fragmentAdapter);
        // Creates the tabs from the adapter's pages, so the adapter must be set first.
        tabLayout.setupWithViewPager(viewPager);
        // Posting defers the task to a later turn of the UI thread, after setupWithViewPager has
        // already created the tabs.
        tabLayout.post(new CustomerTabPaddingTask(this));

    }

    /*通过反射取得TabLayout内部的mTabStrip，为每个tab设置等宽及左右间距（单位dip）
     * */
    public void setTabMargins(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField searches only fields declared by the runtime class of tabs, so tabs
            // must be an instance of the class that declares slidingTabIndicator for this lookup
            // to succeed.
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
        // Converts dip to pixels with the system display metrics: px = dip × density, truncated by
        // the cast, so 10 dip gives 20 px at density 2.0 and 15 px at 1.5.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            // Padding is cleared so only the margins set below space the tabs apart.
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip. For example, two
            // tabs on a 720 px strip with 20 px margins on each side get (720 − 80) / 2 = 320 px
            // each.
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
            // getActivity() is cast to ManagementActivity, so this fragment must be hosted by that
            // activity or this click throws ClassCastException.
            case R.id.cart_classify:

                ((ManagementActivity) getActivity()).openDrawer();

                break;
            case R.id.addCustomerBt:
                AddCustomerActivity.start(getActivity());
                break;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy, so the subscription lasts for the
        // fragment's whole life, including while its view is torn down and rebuilt.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers every posted ResultStatus here on the main thread. Only code 210 acts,
     * selecting page 0, and every other code is ignored.
     */
    public void onEventMainThread(ResultStatus resultStatus) {
        switch (resultStatus.getCode()) {
            case 210:
                viewPager.setCurrentItem(0);
                break;
        }
    }
}
