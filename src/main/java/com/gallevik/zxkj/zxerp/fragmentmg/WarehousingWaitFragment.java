/*
 * Shows the purchase-warehousing list requested with status "2", with keyword search and
 * pull-to-refresh paging. Search, the refresh listener and a bus event change page or items and
 * then call loadData. loadData sends one request whose WarehousingWaitCallback appends rows and
 * updates loadedCount and totalCount. Apart from the status value, the adapter flag and the scan
 * screen opened on tap, it works like WarehousingCompleteFragment.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adaptermg.WarehousingListAdapter;
import com.gallevik.zxkj.zxerp.base.BaseFragment;
import com.gallevik.zxkj.zxerp.bean.WarehousingListBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import de.greenrobot.event.EventBus;

public class WarehousingWaitFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Page sent with the next request. It is reset to 1 by search and by the bus event.
     */
    int page = 1;
    WarehousingListAdapter adapter;
    /**
     * Built once, then only cleared or appended to, so the adapter created from it keeps working
     * with the same instance.
     */
    List<WarehousingListBean.DataBean.ListBean> items = new ArrayList<>();
    private EditText searchInput;
    /**
     * The applied search text. It is sent as purchase_sn with each page, so later pages belong to
     * the same search.
     */
    private String keyword = "";
    PullToRefreshListView listView;
    RelativeLayout emptyView;
    View loadingView;

    int loadedCount;
    int totalCount;
    private View rootView;

    private void initViews() {

        emptyView = (RelativeLayout) rootView.findViewById(R.id.empty_view);
        loadingView = rootView.findViewById(R.id.loading_view);
        searchInput = (EditText) rootView.findViewById(R.id.et_seach);
        rootView.findViewById(R.id.tv_search).setOnClickListener(this);
        listView = (PullToRefreshListView) rootView.findViewById(R.id.listview);

        listView.setOnItemClickListener(new WarehousingWaitItemClickListener(this));
        initRefresh();

    }

    private void initRefresh() {
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("更新中...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

        listView.setOnRefreshListener(new WarehousingWaitRefreshListener(this));

    }

    /**
     * Shows the loading view and sends page, ten rows a page, status "2" and a fixed field list.
     * The pairs go into both the sorted map handed to AppHelper.buildSignedUrlWithUser, with the
     * inherited userId and token, and the POST body. Change both together.
     */
    public void loadData() {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("purchase_sn", keyword);
        treeMap.put("page", page + "");
        treeMap.put("page_size", "10");
        treeMap.put("status", "2");
        treeMap.put("fields", "purchase_sn,warehouse_name,expect_total_qty,created_at,status_name");
        String url = AppHelper.buildSignedUrlWithUser(treeMap, userId, "supplier.inventory.purchaseIn.index", token);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("purchase_sn", keyword)
                .addParams("page", page + "")
                .addParams("page_size", "10")
                .addParams("status", "2")
                .addParams("fields", "purchase_sn,warehouse_name,expect_total_qty,created_at,status_name")
                .build()
                .execute(new WarehousingWaitCallback(this));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_search:
                // Only this tap copies the input into keyword. Later page requests reuse that
                // value whatever the field shows.
                keyword = searchInput.getText().toString();
                // Page 1 and an empty list are needed because the callback appends to whatever
                // items already holds.
                page = 1;
                items.clear();
                loadData();
                break;

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_warehousing_list, null);
        // onCreateView can run more than once for one instance. Registering twice makes EventBus
        // throw, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initViews();
        loadData();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy, not when the view goes, means events may be handled while
        // the view is absent.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Named for EventBus main-thread delivery of ResultStatus events. Code 1000 resets page,
     * clears rows, notifies any adapter and reloads. Every other code does nothing.
     */
    public void onEventMainThread(ResultStatus status) {
        switch (status.getCode()) {
            case 1000:
                page = 1;
                items.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                loadData();
                break;
        }
    }
}
