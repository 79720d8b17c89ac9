/*
 * Shows a paged, pull-to-refresh list of customers with status 1, 2 or 3, topped by a search
 * header that opens SearchCustomerMgActivity. onCreateView inflates the layout, creates an empty
 * customers list, wires the list and header, and requests the page held in currentPage. The reply,
 * pull gestures and row taps are handed to helper classes built with this fragment, which can
 * reach its package-private fields. The fragment stays registered on the greenrobot EventBus from
 * onCreate to onDestroy, and a ResultStatus with code 210 empties the list and requests the page
 * again.
 */
package com.gallevik.zxkj.zxerp.fragmentmg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.activitymanage.SearchCustomerMgActivity;
import com.gallevik.zxkj.zxerp.adaptermg.CustomerListAdapter;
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

public class CustomerAuditedFragment extends BaseFragment implements View.OnClickListener {

    /**
     * This is the root inflated in onCreateView. initViews looks up every child from it, so it
     * must be assigned first.
     */
    private View contentView;

    RelativeLayout headerLayout;
    PullToRefreshListView listView;

    /**
     * This class reads only currentPage among these four counters. Package access lets the helper
     * classes built with this fragment use the rest.
     */
    int loadedPages;
    int totalCount;
    int currentPage = 1;    //当前请求展示的页数
    int pageNo = 1; //页码

    /**
     * The adapter is not assigned in this class, so it may be null. onEventMainThread checks it
     * before notifying.
     */
    CustomerListAdapter adapter;
    List<MgCustomerBean.DataBean.ListBean> customers;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so events keep arriving while the view is
        // destroyed and recreated.
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.fragment_customer_audited, null);
        // The list is replaced on each onCreateView, before the first request is sent, so a
        // recreated view starts empty.
        customers = new ArrayList<>();
        initViews();
        loadCustomers(currentPage + "");
        return contentView;
    }


    private void initViews() {
        headerLayout = (RelativeLayout) contentView.findViewById(R.id.head_layout);
        listView = (PullToRefreshListView) contentView.findViewById(R.id.list_view);
        // ListView click positions count header views, including the search header added below.
        listView.setOnItemClickListener(new CustomerItemClickListener(this));
        setupPullToRefresh();
        //=================== Header View =======================
        View header = View.inflate(getActivity().getApplicationContext(), R.layout.header_view, null);
        RelativeLayout search = (RelativeLayout) header.findViewById(R.id.search_layout);
        search.setOnClickListener(this);
        ListView lv = listView.getRefreshableView();
        lv.addHeaderView(header);
        //=======================================================
    }


    void clearCart(int position) {
        // Only the user, the method name and the token go into the signed URL: the TreeMap is
        // empty and no form fields are posted. The row position is passed to the callback
        // unchanged.
        String url = AppHelper.buildSignedUrlWithUser(new TreeMap<String, String>(), userId, "supplier.product.cart.clearCart", token);
        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new CustomerAuditedClearCartCallback(this, position));
    }


    private void setupPullToRefresh() {
        // BOTH enables pulling at either end. The (false, true) proxy gets the load-more labels,
        // and the (true, false) proxy gets the pull-down-refresh labels.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("更新中...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        listView.setOnRefreshListener(new CustomerAuditedRefreshListener(this));
    }


    /**
     * The page number arrives as a string, and callers pass currentPage + "".
     */
    public void loadCustomers(String currentPage) {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("page", currentPage);
        // 10 + "" yields "10", so each request asks for ten customers.
        params.put("page_size", 10 + "");
        params.put("fields", "username,mobile,province,city,district,address,user_id,customer_id,customer_name,level_name,portrait");
        // This list asks for statuses 1, 2 and 3 together, while CustomerStayAuditedFragment asks
        // for status "0".
        params.put("status", "1,2,3");
        // The same four values are put into the signed TreeMap and then posted again as form
        // fields, so a change to one must be made to the other as well.
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "supplier.customer.customer.index", token);
        OkHttpUtils.post()
                .url(url)
                .addParams("page", currentPage)
                .addParams("page_size", 10 + "")
                .addParams("fields", "username,mobile,province,city,district,address,user_id,customer_id,customer_name,level_name,portrait")
                .addParams("status", "1,2,3")
                .build()
                .execute(new CustomerAuditedListCallback(this));
    }


    @Override
    public void onClick(View v) {
        // Only the search header is handled, and clicks with any other id are ignored.
        switch (v.getId()) {
            case R.id.search_layout:    //搜索
                SearchCustomerMgActivity.start(getActivity());
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
    }


    /**
     * greenrobot EventBus calls this on the main thread for each posted ResultStatus, and only
     * code 210 is acted on.
     */
    public void onEventMainThread(ResultStatus resultStatus) {
        switch (resultStatus.getCode()) {
            case 210:
                // The rows are cleared and the adapter notified before reloading, so old rows
                // disappear at once. The reload requests currentPage, which is 1 unless code
                // outside this class changed it.
                customers.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                loadCustomers(currentPage + "");
                break;
        }
    }

}
