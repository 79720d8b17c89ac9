/*
 * Lists customers whose status is "0", page by page with pull-to-refresh, and offers a
 * confirmation dialog for approving one. onCreateView builds the empty customers list, wires the
 * list, the refresh listener and the search header that opens SearchAuditedCustomerMgActivity, and
 * requests currentPage. Replies, taps and refreshes go to helper classes constructed with this
 * fragment. showAuditConfirm hands the customer id to the dialog's yes listener, and
 * updateCustomerStatus posts a signed customer update whose reply goes to
 * CustomerStayAuditedUpdateCallback. EventBus registration lasts from onCreate to onDestroy, and a
 * ResultStatus with code 210 clears and reloads the list.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.activitymanage.SearchAuditedCustomerMgActivity;
import com.gallevik.zxkj.zxerp.adaptermg.MgCustomerAdapter;
import com.gallevik.zxkj.zxerp.base.BaseFragment;
import com.gallevik.zxkj.zxerp.bean.MgCustomerBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 待审核Fragment
 */
public class CustomerStayAuditedFragment extends BaseFragment implements View.OnClickListener {
    /**
     * This is the root inflated in onCreateView, from which initViews looks up every child.
     */
    private View contentView;

    RelativeLayout headerLayout;
    PullToRefreshListView listView;

    /**
     * Only currentPage is read in this class. Package access lets the helper classes built with
     * this fragment use the other counters.
     */
    int loadedPages;
    int totalCount;
    int currentPage = 1;    //当前请求展示的页数
    int pageNo = 1; //页码

    /**
     * This adapter is not assigned in this class, so it may be null. The event handler checks it
     * before notifying.
     */
    MgCustomerAdapter adapter;
    List<MgCustomerBean.DataBean.ListBean> customers;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is paired with unregister in onDestroy, so events reach the fragment across view
        // recreation.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_customer_stay_audited, null);
        // A fresh empty list is created before the first request on each onCreateView.
        customers = new ArrayList<>();
        initViews();
        loadCustomers(currentPage + "");
        return contentView;
    }


    private void initViews() {
        headerLayout = (RelativeLayout) contentView.findViewById(R.id.head_layout);
        listView = (PullToRefreshListView) contentView.findViewById(R.id.list_view);
        // Click positions from the ListView count the search header added below.
        listView.setOnItemClickListener(new CustomerStayAuditedItemClickListener(this));
        setupPullToRefresh();
        //=================== Header View =======================
        View header = View.inflate(getActivity().getApplicationContext(), R.layout.header_view, null);
        RelativeLayout search = (RelativeLayout) header.findViewById(R.id.search_layout);
        search.setOnClickListener(this);
        ListView lv = listView.getRefreshableView();
        // Headers are added to the inner ListView returned by getRefreshableView, not to the
        // pull-to-refresh wrapper.
        lv.addHeaderView(header);
        //=======================================================
    }


    private void setupPullToRefresh() {
        // The (false, true) proxy receives the load-more labels, and the (true, false) proxy
        // receives the pull-down-refresh labels.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("更新中...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        listView.setOnRefreshListener(new CustomerStayAuditedRefreshListener(this));
    }


    public void loadCustomers(String currentPage) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("page", currentPage);
        params.put("page_size", 10 + "");
        // The field list here has no level_name or portrait, unlike the status 1, 2, 3 list in
        // CustomerAuditedFragment.
        params.put("fields", "username,mobile,province,city,district,address,user_id,customer_id,customer_name");
        // Status "0" limits this list to the customers this fragment offers for approval.
        params.put("status", "0");
        // The parameters are signed through the TreeMap and then repeated as form fields, so both
        // copies must change together.
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "supplier.customer.customer.index", token);
        OkHttpUtils.post()
                .url(url)
                .addParams("page", currentPage)
                .addParams("page_size", 10 + "")
                .addParams("fields", "username,mobile,province,city,district,address,user_id,customer_id,customer_name")
                .addParams("status", "0")
                .build()
                .execute(new CustomerStayAuditedListCallback(this));
    }


    @Override
    public void onClick(View v) {
        // Only the search header's id is handled.
        switch (v.getId()) {
            case R.id.search_layout:    //搜索
                SearchAuditedCustomerMgActivity.start(getActivity());
                break;
        }
    }


    /**
     * Package access lets the helper classes in this package open the dialog for a given customer
     * id.
     */
    final void showAuditConfirm(String customerId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // setCancelable(false) means back or an outside tap cannot dismiss it, so only the yes or
        // no button closes it. The yes listener receives the customer id, and the no listener
        // receives only this fragment.
        builder.setMessage("确定审核通过?")
                .setCancelable(false)
                .setPositiveButton("是", new CustomerStayAuditedConfirmListener(this, customerId))
                .setNegativeButton("否", new CustomerStayAuditedCancelListener(this));
        builder.create().show();
    }


    /**
     * 更新客户状态
     */
    final void updateCustomerStatus(String status, String customerId) {
        // Both values go into the signed map and are then posted again as form fields with the
        // same keys.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("customer_id", customerId);
        params.put("status", status);
        // The method name here is supplier.customer.customer.update, while the list uses the index
        // method.
        String urlAdd = AppHelper.buildSignedUrlWithUser(params, userId, "supplier.customer.customer.update", token);
        OkHttpUtils.post()
                .url(urlAdd)
                .addParams("customer_id", customerId)
                .addParams("status", status)
                .build()
                .execute(new CustomerStayAuditedUpdateCallback(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }


    /**
     * Runs on the main thread through greenrobot EventBus, and only code 210 clears and reloads.
     */
    public void onEventMainThread(ResultStatus resultStatus) {
        switch (resultStatus.getCode()) {
            case 210:
                // Rows are removed and the adapter notified before the reload of currentPage, so
                // the list is empty until the reply arrives.
                customers.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                loadCustomers(currentPage + "");
                break;
        }
    }

}
