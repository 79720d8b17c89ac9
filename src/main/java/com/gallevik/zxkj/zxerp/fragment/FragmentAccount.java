/*
 * Shows one account's trade records in a pull-to-refresh list, ten per page, fetched with a signed
 * POST. onCreateView builds the views once and requests page 1. AccountRefreshListener and its
 * posted tasks then reload or page forward by changing page and dataList and calling loadRecords.
 * TradeListCallback receives each response and works on the package-private fields listView,
 * loadingView, emptyView, adapter, dataList and the counters. setAccountInfo must run first,
 * because accountId and tradeType are only read when a request is built.
 */
package com.gallevik.zxkj.zxerp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adapter.TradeRecordAdapter;
import com.gallevik.zxkj.zxerp.base.BaseFragment;
import com.gallevik.zxkj.zxerp.bean.TradeRecord;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 一个账户的交易记录标签页（全部、收入或支出），下拉刷新，上拉加载下一页。
 */
public class FragmentAccount extends BaseFragment {

    private View rootView;
    PullToRefreshListView listView;
    View loadingView;
    View emptyView;
    TradeRecordAdapter adapter;
    /**
     * Rows behind the adapter; a reload clears this list and every loaded page is appended to it.
     */
    List<TradeRecord.DataBean.ListBean> dataList = new ArrayList<>();
    // 已加载的页码，已加载条数和总条数
    int page = 1;
    /**
     * Both counters are 0 until a response sets them, so a pull-up before then sees 0 > 0 as false
     * and only ends the refresh.
     */
    int currentCount;
    int totalCount;
    private String accountId = "";
    // 记录类型："0" 全部，"1" 收入，"2" 支出
    private String tradeType = "0";

    /**
     * Must be called before the fragment is shown.
     */
    public void setAccountInfo(String accountId, String tradeType) {
        this.accountId = accountId;
        this.tradeType = tradeType;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 视图只建一次，翻页回来时不再重新请求
        if (rootView == null) {
            // attachToRoot is false because the fragment's container attaches the returned view
            // itself.
            rootView = inflater.inflate(R.layout.fragment_account, container, false);
            initViews();
            loadRecords("1");
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // rootView outlives the fragment's view, so it must leave its old parent here. Otherwise
        // the cached view returned by the next onCreateView would still have a parent, and adding
        // it would throw.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    private void initViews() {
        loadingView = rootView.findViewById(R.id.loading_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
        // BOTH enables pulling down at the top and pulling up at the bottom. The (false, true)
        // proxy gets the load-more labels and the (true, false) proxy the refresh labels.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("刷新中...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        listView.setOnRefreshListener(new AccountRefreshListener(this));
    }

    /**
     * 请求一页交易记录，结果由 TradeListCallback 追加到 dataList
     */
    void loadRecords(String page) {
        // The loading view is shown for every page request; nothing in this method hides it again.
        loadingView.setVisibility(View.VISIBLE);
        String fields = "created_at,trade_type_name,trade_money,balance_money,link_order_sn";
        // 签名的参数和提交的参数必须一致
        TreeMap<String, String> params = new TreeMap<>();
        params.put("fields", fields);
        params.put("account_id", accountId);
        params.put("trade_type", tradeType);
        // page is text such as "3", paired with page_size "10", so "3" covers records 21 to 30.
        params.put("page", page);
        params.put("page_size", "10");
        String url = AppHelper.buildSignedUrlWithUser(params, appKey, "customer.account.accountTrade.index", sessionKey);
        // The form body repeats every signed param with the same value. A param added to the map
        // must also be added here, and one changed here must be changed in the map.
        OkHttpUtils.post()
                .url(url)
                .addParams("fields", fields)
                .addParams("account_id", accountId)
                .addParams("trade_type", tradeType)
                .addParams("page", page)
                .addParams("page_size", "10")
                .build()
                .execute(new TradeListCallback(this));
    }
}
