/*
 * Shows the paged list of account-audit records linked to one order number, which arrives in the
 * launching Intent. onCreate reads that number, sets up the views and pull-to-refresh handlers,
 * creates the empty item list and requests page 1. loadAudits posts a signed request and hands the
 * response to AccountAuditListCallback, which receives this activity. Pull gestures go to
 * AccountAuditRefreshListener and item taps go to AccountAuditItemClickListener, and both also
 * hold this activity, so the public list and paging counters are reachable from each of them.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adapter.AccountAuditAdapter;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.AccountAuditListBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class AccountAuditListActivity extends BaseMgActivity implements View.OnClickListener {
    private RelativeLayout headerLayout;
    RelativeLayout footerLayout;
    PullToRefreshListView listView;
    View progressView;
    /**
     * Created empty in onCreate just before the first request, so code reading it must run after
     * onCreate; this class never adds to it.
     */
    public List<AccountAuditListBean.DataBean.ListBean> auditItems;
    AccountAuditAdapter adapter;
    /**
     * page supplies the first request's page number ("1"); none of these counters is updated
     * inside this class.
     */
    public int pageSize = 1, page = 1, initialPage = 1, totalCount;
    private String orderSn;

    private void initViews() {
        headerLayout = (RelativeLayout) findViewById(R.id.header);
        footerLayout = (RelativeLayout) findViewById(R.id.footer);
        progressView = findViewById(R.id.progress);
        ((ImageView) findViewById(R.id.header_back)).setOnClickListener(this);
        listView = (PullToRefreshListView) findViewById(R.id.listview);
        listView.setOnItemClickListener(new AccountAuditItemClickListener(this));
        setupRefresh();
    }

    /**
     * The order number is stored under "order_sn", the same key onCreate reads back into orderSn.
     */
    public static void start(Context context, String orderSn) {
        Intent intent = new Intent();
        intent.putExtra("order_sn", orderSn);
        intent.setClass(context, AccountAuditListActivity.class);
        context.startActivity(intent);
    }

    private void setupRefresh() {
        // BOTH enables pull-down at the header and pull-up at the footer;
        // getLoadingLayoutProxy(false, true) addresses the footer labels and (true, false) the
        // header labels.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // 上拉加载更多的提示文字
        listView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");
        // 下拉刷新的提示文字
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("更新中...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        listView.setOnRefreshListener(new AccountAuditRefreshListener(this));
    }

    /**
     * pageNo is a decimal string such as "1". The same four pairs go into the signed TreeMap and
     * into the POST body, so any change to a key or value must be made in both places.
     */
    public void loadAudits(String pageNo) {
        // The progress view is shown here and this method does not hide it again.
        progressView.setVisibility(View.VISIBLE);
        // TreeMap keeps its keys sorted, which gives the signing helper the same key order on
        // every call.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("page", pageNo);
        params.put("page_size", "10");
        params.put("fields", "audit_sn,out_trade_no,trade_money,trade_account,remark,created_at,created_by,pay_type_name,trade_type_name,status_name,trade_attachment,other_order_sn,trade_attachment,pay_date");
        params.put("link_order_sn", orderSn);
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "supplier.account.audit.index", token);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("page", pageNo)
                .addParams("page_size", "10")
                .addParams("fields", "audit_sn,out_trade_no,trade_money,trade_account,remark,created_at,created_by,pay_type_name,trade_type_name,status_name,trade_attachment,other_order_sn,trade_attachment,pay_date")
                .addParams("link_order_sn", orderSn)
                .build()
                .execute(new AccountAuditListCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_pulltorefresh_list);
        // Must be read before loadAudits runs, because it is sent as link_order_sn; a launch
        // without the extra sends null.
        orderSn = getIntent().getStringExtra("order_sn");
        initViews();
        auditItems = new ArrayList<>();
        // page + "" turns the int 1 into the string "1" that loadAudits expects.
        loadAudits(page + "");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
        }
    }
}
