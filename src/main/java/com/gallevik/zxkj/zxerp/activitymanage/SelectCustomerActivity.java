/*
 * Lets the user pick a customer from a paged, pull-to-refresh list that can be filtered by name.
 * onCreate creates the backing list, wires the back and search buttons, an editor-action listener
 * on the search field and a refresh listener, then requests page 1 through loadCustomers. The
 * reply goes to a CustomerListCallback holding this activity. The search button copies the input
 * into keyword, empties the list and requests again, so later calls to loadCustomers carry that
 * filter as customer_name. Leaving finishes with result code 1 and an empty Intent.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adaptermg.CustomerListAdapter;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.MgCustomerBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class SelectCustomerActivity extends BaseMgActivity implements View.OnClickListener{

    PullToRefreshListView listView;
    RelativeLayout container;

    CustomerListAdapter adapter;
    List<MgCustomerBean.DataBean.ListBean> customers;

    int page = 1;
    int total;
    int pageCount;
    int pageSize = 1;
    /**
     * Starts empty, so the first request sends customer_name as an empty string; onClick replaces
     * it with the search text.
     */
    String keyword = "";

    EditText searchInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectcustomer);
        customers = new ArrayList<>();
        initViews();
        loadCustomers(page + "");
    }

    private void initViews() {
        ((ImageView)findViewById(R.id.backLayout)).setOnClickListener(this);
        ((ImageView)findViewById(R.id.selectCustomerBtn)).setOnClickListener(this);
        searchInput = (EditText) findViewById(R.id.SearchInputEditText);
        searchInput.setOnEditorActionListener(new CustomerSearchEditorListener2(this));
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        // Focus is requested at start-up so the search field can take input straight away.
        searchInput.requestFocus();

        container = (RelativeLayout) findViewById(R.id.listContainer);
        listView = (PullToRefreshListView) findViewById(R.id.customer_list);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("更新中...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        setupRefresh();
    }
    private void setupRefresh() {
        listView.setOnRefreshListener(new CustomerRefreshListener(this));
    }

    /**
     * 获取客户列表
     */
    public void loadCustomers(String page) {
        // keyword and the fields list are sent both in the map for buildSignedUrl and in the POST
        // body, so both copies must stay identical; fields names the customer attributes
        // requested.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("page", page);
        params.put("page_size", "10");
        params.put("customer_name", keyword);
        params.put("fields", "username,mobile,province,city,district,address,user_id,customer_id,customer_name");

        String API_GET_CUSTOMERS = "supplier.customer.customer.index";
        String url = AppHelper.buildSignedUrl(params, appId, API_GET_CUSTOMERS, appSecret);
        OkHttpUtils.post()
                .url(url)
                .addParams("page", page)
                .addParams("page_size", "10")
                .addParams("customer_name", keyword)
                .addParams("fields", "username,mobile,province,city,district,address,user_id,customer_id,customer_name")
                .build()
                .execute(new CustomerListCallback(this));
    }
    @Override
    public void onBackPressed() {
        // The back key and the back button both end with result code 1 and an empty Intent.
        setResult(1,new Intent());
        finish();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backLayout:
                setResult(1,new Intent());
                finish();
                break;
            case R.id.selectCustomerBtn:
                // The list is cleared before the reload so results for the old keyword do not stay
                // in it; page is passed as it currently stands, not reset.
                keyword = searchInput.getText().toString();
                customers.clear();
                loadCustomers(page + "");
                break;
        }
    }
}
