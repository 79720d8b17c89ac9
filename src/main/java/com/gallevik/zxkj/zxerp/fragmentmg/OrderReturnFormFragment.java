/*
 * Shows a paged pull-to-refresh list of return forms, with a header row whose search label opens a
 * separate search screen. onCreateView builds the views and requests page 1. Each page arrives in
 * an OrderReturnCallback that appends to items and sets the pull modes. The refresh listener's
 * tasks change currentPage and call requestPage. The list, adapter, views and counts are
 * package-visible because those helper classes read and write them directly.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.activitymanage.SearchReturnMgActivity;
import com.gallevik.zxkj.zxerp.adaptermg.ReturnFormAdapter;
import com.gallevik.zxkj.zxerp.base.BaseFragment;
import com.gallevik.zxkj.zxerp.bean.ReturnFormBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class OrderReturnFormFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Last page asked for by pull-up. LoadNextPageTask adds one to it and ResetPageTask sets it
     * back to 1.
     */
    int currentPage = 1;
    ReturnFormAdapter adapter;
    List<ReturnFormBean.DataBean.ListBean> items;
    RelativeLayout emptyView;
    PullToRefreshListView listView;

    int initialPage = 1;

    /**
     * loadedCount is the number of rows held after the latest reply and totalCount is the server's
     * count. Comparing the two decides whether pull-up stays enabled.
     */
    int loadedCount;
    int totalCount;
    private View rootView;


    private void initViews() {

        emptyView = (RelativeLayout) rootView.findViewById(R.id.empty_view);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.lv_return_list);

        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("更新中...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

        listView.setOnItemClickListener(new OrderReturnFormItemClickListener(this));
        initRefresh();
        //添加头view
        View headerView = View.inflate(getActivity().getApplicationContext(), R.layout.header_field_chooser_layout, null);
        TextView searchView = (TextView) headerView.findViewById(R.id.tv_search_return);
        searchView.setOnClickListener(this);
        ListView refreshableView = listView.getRefreshableView();
        // This runs before any adapter exists, because the callback sets the adapter only when a
        // reply arrives. Older Android releases require headers to be added before setAdapter.
        refreshableView.addHeaderView(headerView);

    }


    private void initRefresh() {
        listView.setOnRefreshListener(new OrderReturnFormRefreshListener(this));

    }


    /**
     * Starts over with a new empty list and page 1. The new list reaches an existing adapter
     * through setReturns in the callback.
     */
    private void loadData() {
        items = new ArrayList<>();
        requestPage(initialPage + "");
    }

    /**
     * page is a decimal string, and ten rows a page plus a fixed field list are asked for. The
     * same three pairs go into the sorted map given to AppHelper.buildSignedUrlWithUser, with the
     * inherited userId and token, and into the POST body. Keep both sets identical when editing.
     */
    public void requestPage(String page) {

        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("page", page);
        treeMap.put("page_size", "10");
        treeMap.put("fields", "return_sn,order_sn,created_at,created_by,return_status_text,examine_status_text");

        String url = AppHelper.buildSignedUrlWithUser(treeMap, userId, "supplier.order.orderReturn.index", token);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("page", page)
                .addParams("page_size", "10")
                .addParams("fields", "return_sn,order_sn,created_at,created_by,return_status_text,examine_status_text")
                .build()
                .execute(new OrderReturnCallback(this));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_search_return:
                SearchReturnMgActivity.start(getActivity());
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_order_return_form, null);
        initViews();
        loadData();
        return rootView;
    }


}
