/*
 * Shows return orders of one status in a pull-to-refresh list, ten per page, through the signed
 * order-return listing call. onCreateView builds the views once and requests page 1.
 * ReturnGoodsRefreshListener drives later reloads and page loads through requestData, and
 * ReturnGoodsListCallback writes each response into the shared dataList, adapter, counters and
 * empty view. Unlike FragmentRefund, requestData reads type itself, so only the page differs
 * between calls, and setReturnStatus must run before the view is first created.
 */
package com.gallevik.zxkj.zxerp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adapter.ReturnGoodsAdapter;
import com.gallevik.zxkj.zxerp.base.BaseFragment;
import com.gallevik.zxkj.zxerp.bean.ReturnGoodsBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 退货单列表的一个标签页：只列出 setReturnStatus 给定状态的退货单，下拉刷新，上拉加载下一页。
 */
public class FragmentReturnGoods extends BaseFragment {

    private View rootView;
    PullToRefreshListView listView;
    View loadingView;
    View emptyView;
    ReturnGoodsAdapter adapter;
    /**
     * Rows behind the adapter; each response is appended to this list.
     */
    List<ReturnGoodsBean.DataBean.ListBean> dataList = new ArrayList<>();
    // 已加载的页码，已加载条数和总条数
    int page = 1;
    int currentCount;
    /**
     * Both counters stay 0 until the first response sets them.
     */
    int totalCount;
    // 退货状态，如 "1"、"5,6"，同时决定列表行的按钮
    String type = "";

    /**
     * Must be called before the fragment is shown.
     */
    public void setReturnStatus(String returnStatus) {
        this.type = returnStatus;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 视图只建一次，翻页回来时不再重新请求
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_return_goods, container, false);
            initViews();
            // Only the page is passed, because requestData reads the status from type.
            requestData("1");
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // rootView is cached beyond the view lifecycle, so it leaves its old parent here, letting
        // onCreateView return it again without an error from its existing parent.
        if (rootView != null && rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    private void initViews() {
        loadingView = rootView.findViewById(R.id.loading_view);
        emptyView = rootView.findViewById(R.id.empty_view);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.pull_refresh_list);
        // BOTH allows pulling down to refresh and pulling up to load the next page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("刷新中...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        listView.setOnRefreshListener(new ReturnGoodsRefreshListener(this));
    }

    /**
     * 请求一页退货单，结果由 ReturnGoodsListCallback 追加到 dataList
     */
    void requestData(String page) {
        // The loading view is shown for every page request; this method never hides it.
        loadingView.setVisibility(View.VISIBLE);
        String fields = "return_sn,return_status_text,one_return_product";
        // 签名的参数和提交的参数必须一致
        TreeMap<String, String> params = new TreeMap<>();
        params.put("fields", fields);
        // type is sent as a single string, so a value such as "5,6" reaches the server as one
        // parameter.
        params.put("return_status", type);
        params.put("page", page);
        params.put("page_size", "10");
        String url = AppHelper.buildSignedUrlWithUser(params, appKey, "customer.order.orderReturn.index", sessionKey);
        // The body must repeat the signed params exactly; a change to one side must be made to the
        // other.
        OkHttpUtils.post()
                .url(url)
                .addParams("fields", fields)
                .addParams("return_status", type)
                .addParams("page", page)
                .addParams("page_size", "10")
                .build()
                .execute(new ReturnGoodsListCallback(this));
    }
}
