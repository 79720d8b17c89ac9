/*
 * Shows the account overview screen: a title with the company or store name, a tab strip over six
 * statistics pages, and a drop-down popup of totals. The fragment stays registered with EventBus
 * from onCreate to onDestroy and rebuilds its pages when a store-change event arrives. Tapping the
 * overview icon sends one batched request when statBean is null, and shows the popup from statBean
 * when it is not. storeId starts empty and is overwritten by every event's message before the
 * pages are rebuilt.
 */
package com.gallevik.zxkj.zxerp.fragmentmg.root;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.util.Base64;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.activitymanage.ManagementActivity;
import com.gallevik.zxkj.zxerp.activitymanage.SelectUserActivity;
import com.gallevik.zxkj.zxerp.adapter.OverViewPagerAdapter;
import com.gallevik.zxkj.zxerp.base.BaseFragment;
import com.gallevik.zxkj.zxerp.bean.BatchMgPwdBean;
import com.gallevik.zxkj.zxerp.fragmentmg.overview.OvCustomerFragment;
import com.gallevik.zxkj.zxerp.fragmentmg.overview.OvFinanceFragment;
import com.gallevik.zxkj.zxerp.fragmentmg.overview.OvGoodsFragment;
import com.gallevik.zxkj.zxerp.fragmentmg.overview.OvOrderFragment;
import com.gallevik.zxkj.zxerp.fragmentmg.overview.OvSaleFragment;
import com.gallevik.zxkj.zxerp.fragmentmg.overview.OvVipFragment;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.gallevik.zxkj.zxerp.utils.SpUtil;
import com.gallevik.zxkj.zxerp.view.NoScrollViewPager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.TreeMap;

import de.greenrobot.event.EventBus;

/**
 * Description : 账户总览Fragment
 */
public class OverViewFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Assigned in initViews, so it stays null until onCreateView has run.
     */
    TabLayout tabLayout;
    private View rootView;
    private NoScrollViewPager viewPager;
    private RelativeLayout anchorLayout;
    private TextView titleText;
    //占位符
    private String placeholder = "";
    /**
     * Empty until an event supplies a store, and passed to every page built with newInstance.
     */
    private String storeId = "";
    /**
     * Read from preferences in initViews, shown as the first title, and passed on when switching
     * accounts.
     */
    private String companyName;
    /**
     * While this is null, a tap on the overview icon sends a new request instead of opening the
     * popup. showStatPopup reads its data from this field.
     */
    BatchMgPwdBean statBean;
    /**
     * maskLayout belongs to the hosting activity's header. It is made visible, along with
     * contentLayout and arrowImage, when the popup opens.
     */
    RelativeLayout maskLayout;
    RelativeLayout contentLayout;
    ImageView arrowImage;

    public OverViewFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy lets onEventMainThread receive events
        // for the fragment's whole lifetime, not only while its view exists.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is passed, so the inflater does not apply layout params from the root element
        // of the XML.
        rootView = inflater.inflate(R.layout.fm_content_overview, null);
        initViews();
        return rootView;
    }

    private void initViews() {
        // Requires the host to be a ManagementActivity; any other host throws ClassCastException
        // here.
        maskLayout = ((ManagementActivity)getActivity()).getHeaderLayout();
        contentLayout = (RelativeLayout)rootView.findViewById(R.id.rl_content);
        companyName = SpUtil.getPreference(getActivity(),
                "supplier_company_name", "supplier_company_name");
        titleText = ((TextView) rootView.findViewById(R.id.tv_header_title));
        titleText.setText(companyName);
        //弹窗锚点
        anchorLayout = ((RelativeLayout) rootView.findViewById(R.id.rl_toolbox));
        //展开侧边栏按钮
        ((ImageView) rootView.findViewById(R.id.iv_open_sidebar)).setOnClickListener(this);
        //查看全部统计
        ((ImageView) rootView.findViewById(R.id.iv_allview)).setOnClickListener(this);
        //更换账户按钮
        ((RelativeLayout) rootView.findViewById(R.id.rl_change_account)).setOnClickListener(this);
        arrowImage = ((ImageView) rootView.findViewById(R.id.iv_total_arrow));
        tabLayout = ((TabLayout) rootView.findViewById(R.id.goods_tabs));
        viewPager = ((NoScrollViewPager) rootView.findViewById(R.id.viewpager_goods));
        viewPager.setNoScroll(true);
        //viewPager
        OverViewPagerAdapter pagerAdapter = new OverViewPagerAdapter(getActivity()
                .getSupportFragmentManager());
        // The order in which pages are added fixes the tab order. The customer page is the only
        // one built without storeId.
        pagerAdapter.addFragment(OvGoodsFragment.newInstance(storeId), placeholder);
        pagerAdapter.addFragment(new OvCustomerFragment(), placeholder);
        pagerAdapter.addFragment(OvVipFragment.newInstance(storeId), placeholder);
        pagerAdapter.addFragment(OvSaleFragment.newInstance(storeId), placeholder);
        pagerAdapter.addFragment(OvOrderFragment.newInstance(storeId), placeholder);
        pagerAdapter.addFragment(OvFinanceFragment.newInstance(storeId), placeholder);
        viewPager.setAdapter(pagerAdapter);
        // With six pages, a limit of 5 keeps every page alive once it has been created, whichever
        // page is current, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(5);
        // Called after the adapter is set, so one tab is created for each page, with the
        // placeholder as its title.
        tabLayout.setupWithViewPager(viewPager);
        // Posting defers the loader to a later pass of the UI thread, after the tab views created
        // just above exist.
        tabLayout.post(new OverViewDelayedLoader(this));
    }

    /**
     * 展示统计信息
     */
    final void showStatPopup(BatchMgPwdBean statBean) {
        //数据
        View contentView = null;
        // Three sections of the batch response are read: order counts, sales total and account
        // total. These match the three keys that requestStats sends.
        BatchMgPwdBean.DataBeanXXX totalData = this.statBean.getData();
        BatchMgPwdBean.DataBeanXXX.OrderTotalMapBean.DataBeanX orderBeen = totalData.getOrderTotalMap().getData();//订单
        float dayTotal = totalData.getSalesTotalMap().getData().getPay_money();//销售统计
        float monthTotal = totalData.getAccountTotalMap().getData().getTotal_money();
        //货币保留两位有效数值
        BigDecimal b1 = new BigDecimal(dayTotal);
        BigDecimal b2 = new BigDecimal(monthTotal);
        // new BigDecimal(float) keeps the float's exact binary value, and setScale(2, HALF_UP)
        // then rounds it; 1234.5678 becomes 1234.57. Converting back to float drops trailing
        // zeros, so 10.50 is shown as 10.5.
        float payMoney = b1.setScale(2,BigDecimal.ROUND_HALF_UP).floatValue();
        float totalMoney = b2.setScale(2,BigDecimal.ROUND_HALF_UP).floatValue();

        //统计
        contentView = getActivity().getLayoutInflater().inflate(R.layout.popup_overview_stat, null, false);
        ((TextView) contentView.findViewById(R.id.tv_sales_total)).setText("" + payMoney);
        ((TextView) contentView.findViewById(R.id.tv_account_total)).setText(""+ totalMoney);
        ((TextView) contentView.findViewById(R.id.tv_order_count)).setText(orderBeen.getWait_audit_count() );
        ((TextView) contentView.findViewById(R.id.tv_order_confirm_count)).setText(orderBeen.getWait_ex_count() );
        ((TextView) contentView.findViewById(R.id.tv_order_delivery_count)).setText(orderBeen.getWait_delivery_count());
        ((TextView) contentView.findViewById(R.id.tv_order_pay_count)).setText(orderBeen.getWait_pay_count());
        ((TextView) contentView.findViewById(R.id.tv_order_backgoods_count)).setText(orderBeen.getWait_return_count() );
        ((TextView) contentView.findViewById(R.id.tv_order_refund_count)).setText(orderBeen.getWait_refund_count() );

        // Passing true makes the popup focusable, so it takes the back key and touches meant for
        // the window below.
        PopupWindow popup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setTouchable(true);
        popup.setOutsideTouchable(true);
        popup.setAnimationStyle(R.style.OverViewPopupAnimation);
        // A BitmapDrawable with no bitmap gives an empty but non-null background. PopupWindow
        // needs a background on older Android versions for outside touches to dismiss it.
        popup.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // The popup drops down directly under the toolbox bar, with no offset.
        popup.showAsDropDown(anchorLayout, 0, 0);
        // The mask, content and arrow views are shown while the popup is open, and the dismiss
        // listener is given this fragment.
        maskLayout.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
        arrowImage.setVisibility(View.VISIBLE);
        popup.setOnDismissListener(new OverViewDismissListener(this));
    }

    /**
     * 获取统计信息
     */
    private void requestStats() {
        //参数
        TreeMap<String, String> userMap = new TreeMap<>();//订单
        // Each sub-request is built from an empty parameter map, a method name, signKey and token.
        // signKey and token are not declared here, so they are inherited from BaseFragment or its
        // parents.
        TreeMap<String, TreeMap<String, String>> orderMap = AppHelper.buildBatchParams(userMap, signKey, "supplier.order.order.total", token);
        TreeMap<String, String> userMap2 = new TreeMap<>();//账户
        TreeMap<String, TreeMap<String, String>> accountMap = AppHelper.buildBatchParams(userMap2, signKey, "supplier.stat.accountTotalStat.index", token);
        TreeMap<String, String> userMap3 = new TreeMap<>();//销售
        TreeMap<String, TreeMap<String, String>> salesMap = AppHelper.buildBatchParams(userMap3, signKey, "supplier.stat.salesTotalStat.index", token);

        // TreeMap keeps keys sorted, so Gson writes them in alphabetical order: accountTotalMap,
        // orderTotalMap, salesTotalMap. These names are read back through getOrderTotalMap,
        // getAccountTotalMap and getSalesTotalMap.
        TreeMap<String, TreeMap<String, TreeMap<String, String>>> params = new TreeMap<>();
        params.put("orderTotalMap", orderMap);
        params.put("accountTotalMap", accountMap);
        params.put("salesTotalMap", salesMap);
        Gson gson = new Gson();
        String batchJson  = gson.toJson(params);
        String requestBase64 = null;
        try {
            // Base64.DEFAULT adds a line break every 76 characters and a trailing newline. UTF-8
            // support is required of every Java platform, so the catch leaves requestBase64 null
            // only in theory.
            requestBase64 = new String(Base64.encode(batchJson.getBytes("UTF-8"), Base64.DEFAULT), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //请求
        TreeMap<String, String> requestMap = new TreeMap<>();
        requestMap.put("request", requestBase64);
        // The same Base64 string is used to build the signed URL and is also sent as the request
        // form field.
        String statUrl = AppHelper.buildBatchUrl(requestMap, signKey, token);
        // The request runs asynchronously, and its callback is given this fragment so it can
        // update it.
        OkHttpUtils.post()
                .url(statUrl)
                .addParams("request", requestBase64)
                .build()
                .execute(new OverViewCountCallback(this));
    }

    /**
     * 设置tagLayout 边距
     * @param tabs
     * @param leftDip
     * @param rightDip
     */
    public void setTabIndicatorPadding(TabLayout tabs, int leftDip, int rightDip) {
        // Reflection reads TabLayout's private slidingTabIndicator field to reach the strip that
        // holds the tab views. It depends on that declared field name existing on the exact class
        // of tabs.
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
        // Converts dip to pixels with the system display metrics, and the int cast truncates; 10
        // dip at density 3.0 gives 30 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip, before the left
            // and right margins set on each side.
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
            case R.id.iv_allview:
                //总览
                if (statBean == null) {
                    // With statBean already set, the popup shows the stored numbers and no new
                    // request is sent, so the totals are not refreshed.
                    requestStats();
                } else {
                    showStatPopup(statBean);
                }
                break;
            case R.id.iv_open_sidebar:
                ((ManagementActivity) getActivity()).openDrawer();
                break;
            case R.id.rl_change_account:
                //更换账户
                SelectUserActivity.start(getActivity(),companyName);
                // The company name shown in the title is passed to the account selection screen.
                break;
        }
    }

    /**
     * EventBus calls this on the main thread for each ResultStatus posted. Only code 310 changes
     * the title and pages.
     */
    public void onEventMainThread(ResultStatus status) {
        // storeId is overwritten from the message for every event, whatever its code.
        storeId = status.getMessage();
        String storeName = status.getExtra();
        switch (status.getCode()) {
            //门店变化
            case 310:
                titleText.setText(storeName);
                // An empty storeId builds all six pages, including the customer page; a non-empty
                // one builds five pages without it. Each rebuild creates new page fragments from
                // the updated storeId.
                if(storeId.equals("")){
                    //viewPager
                    OverViewPagerAdapter pagerAdapter = new OverViewPagerAdapter(getActivity()
                            .getSupportFragmentManager());
                    pagerAdapter.addFragment(OvGoodsFragment.newInstance(storeId), placeholder);
                    pagerAdapter.addFragment(new OvCustomerFragment(), placeholder);
                    pagerAdapter.addFragment(OvVipFragment.newInstance(storeId), placeholder);
                    pagerAdapter.addFragment(OvSaleFragment.newInstance(storeId), placeholder);
                    pagerAdapter.addFragment(OvOrderFragment.newInstance(storeId), placeholder);
                    pagerAdapter.addFragment(OvFinanceFragment.newInstance(storeId), placeholder);
                    viewPager.setAdapter(pagerAdapter);
                }else if(!storeId.equals("")){
                    //viewPager
                    OverViewPagerAdapter pagerAdapter = new OverViewPagerAdapter(getActivity()
                            .getSupportFragmentManager());
                    pagerAdapter.addFragment(OvGoodsFragment.newInstance(storeId), placeholder);
                    pagerAdapter.addFragment(OvVipFragment.newInstance(storeId), placeholder);
                    pagerAdapter.addFragment(OvSaleFragment.newInstance(storeId), placeholder);
                    pagerAdapter.addFragment(OvOrderFragment.newInstance(storeId), placeholder);
                    pagerAdapter.addFragment(OvFinanceFragment.newInstance(storeId), placeholder);
                    viewPager.setAdapter(pagerAdapter);
                }
                break;
            default:
                break;
        }
    }

}
