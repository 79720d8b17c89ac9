/*
 * Builds the home page: it shows the operator and company names kept in preferences, requests the
 * product category list, and offers a floating button that opens IndexSearchActivity. Once
 * categories is filled, createTabFragments makes one page per category, and initTabs links a
 * TabLayout to a NoScrollViewPager and then respaces the tabs through reflection.
 */
package com.gallevik.zxkj.zxerp.fragment.root;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.activity.IndexSearchActivity;
import com.gallevik.zxkj.zxerp.base.BaseFragment;
import com.gallevik.zxkj.zxerp.bean.CommodityClassifyBean;
import com.gallevik.zxkj.zxerp.fragment.FragmentPager;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.SpUtil;
import com.gallevik.zxkj.zxerp.view.NoScrollViewPager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * @描述   首页
 */
public class FragmentFirstPager extends BaseFragment implements View.OnClickListener {

    private View rootView;
    LinearLayout titleLayout;
    private NoScrollViewPager viewPager;
    RelativeLayout contentLayout;
    View loadingView;

    /**
     * One page per entry of categories, in the same order, filled by createTabFragments.
     */
    Fragment[] tabFragments;
    TabLayout tabLayout;

    /**
     * Both lists are created in initViews, before the category request is sent.
     */
    public List<CommodityClassifyBean.DataBean> topCategories;
    public List<CommodityClassifyBean.DataBean> categories;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_first_pager, container, false);
        initViews();
        loadCategories();
        return rootView;
    }

    /**
     * 加载页面视图
     */
    private void initViews() {
        loadingView = rootView.findViewById(R.id.loading_v);
        String userName = SpUtil.getPreference(getActivity(), "operate_user_name", "operate_user_name");
        TextView customerNameTv = (TextView) rootView.findViewById(R.id.customer_name_tv);
        customerNameTv.setText(userName);
        String companyName = SpUtil.getPreference(getActivity(), "supplier_company_name", "supplier_company_name");
        TextView companyNameTv = (TextView) rootView.findViewById(R.id.company_tv);
        companyNameTv.setText(companyName);
        titleLayout = (LinearLayout) rootView.findViewById(R.id.top_layout);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.content_rt);
        FloatingActionButton addButton = (FloatingActionButton) rootView.findViewById(R.id.main_addbtn);
        addButton.setOnClickListener(this);
        topCategories = new ArrayList<>();
        categories = new ArrayList<>();
    }

    /**
     * 加载商品分类列表
     */
    private void loadCategories() {
        // Shows the loading view and posts the request with no parameters;
        // FirstPagerClassifyCallback receives the reply.
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<String, String>();
        String url = AppHelper.buildSignedUrlWithUser(params, appKey, "customer.product.product.cateList", sessionKey);
        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new FirstPagerClassifyCallback(this));
    }

    /**
     * Builds one FragmentPager per entry of categories, in the same order, each given that entry's
     * cat_id; an empty list yields an empty array.
     */
    final void createTabFragments() {
        tabFragments = new Fragment[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            FragmentPager fragmentPager = new FragmentPager();
            String id = categories.get(i).getCat_id();
            fragmentPager.setCategoryId(id);
            tabFragments[i] = fragmentPager;
        }
    }

     final void initTabs(){
        tabLayout = (TabLayout) rootView. findViewById(R.id.tablayout);
        viewPager = (NoScrollViewPager) rootView. findViewById(R.id.viewpager_f);
        viewPager.setNoScroll(true);
        // setupWithViewPager takes the tab count and titles from the pager's adapter, so the
        // adapter must be set first.
        viewPager.setAdapter(new FirstPagerTabAdapter(this, getChildFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        // Keeps one page on each side of the current one alive, the smallest limit ViewPager
        // accepts.
        viewPager.setOffscreenPageLimit(1);
        // Deferred with post until the tab strip has been attached and laid out.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                setTabIndicatorMargins(tabLayout, 4, 4);
            }
        });
    }

    /**
     * Reads TabLayout's private slidingTabIndicator field by reflection, which is the layout
     * holding the tab views. Each tab then gets zero padding, an equal share of the width (width
     * 0, weight 1) and the given left and right margins. getDeclaredField looks only in the exact
     * runtime class, so tabs must be a TabLayout itself and the library must use that field name.
     * Margins are given in dp and converted with the system display metrics, then truncated: 4 dp
     * at density 2.0 becomes 8 px.
     */
    public void setTabIndicatorMargins(TabLayout tabs, final int left, final int right) {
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

        int leftDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left, Resources.getSystem().getDisplayMetrics());
        int rightDp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, right, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = leftDp;
            params.rightMargin = rightDp;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_addbtn:
                IndexSearchActivity.start(getActivity());
                break;
        }
    }
}
