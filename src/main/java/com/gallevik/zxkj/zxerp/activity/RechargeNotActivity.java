/*
 * Shows a paged list of recharge records for one account, whose id arrives in the "account_id"
 * extra. onCreate reads the id, looks up the views, configures pull-to-refresh for both pull
 * directions and requests page "1". loadRecords builds a signature over the field list, account,
 * page and page size, posts those same four values, and hands the response to a
 * RechargeIndexCallback built with this activity. The list item listener and the refresh listener
 * are also built with this activity, which holds the paging fields, rechargeList and adapter.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adapter.RechargeAdapter;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.RechargeIndexBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 充值记录列表
 */
public class RechargeNotActivity extends BaseActivity implements View.OnClickListener {

    View loadingView;
    /**
     * Starts at 1, matching the page "1" requested in onCreate.
     */
    int currentPage=1;
    int totalCount;
    PullToRefreshListView refreshListView;
    RelativeLayout emptyLayout;
    RechargeAdapter adapter;
    public int pageIndex;

    /**
     * Created empty in initViews, which onCreate runs before the first loadRecords call.
     */
    List<RechargeIndexBean.DataBean.ListBean> rechargeList;
    /**
     * The empty default is overwritten in onCreate, and becomes null if the launching intent
     * carried no "account_id" extra.
     */
    public String accountId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_not);
        // The key must match the one written by startRechargeNot.
        accountId = getIntent().getStringExtra("account_id");
        initViews(); //初始化视图
        // Has to run after initViews, because it configures refreshListView, which initViews looks
        // up.
        setupRefresh(); //设置刷新监听
        // Page numbers travel as strings, both in the signed map and in the post body.
        loadRecords(accountId,"1");
    }

    private void initViews() {
        loadingView = findViewById(R.id.loading);
        // The loading view is shown before the first request is sent.
        loadingView.setVisibility(View.VISIBLE);
        emptyLayout = (RelativeLayout) findViewById(R.id.layout_empty); //空数据页
        refreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list); //充值记录列表
        refreshListView.setVisibility(View.VISIBLE);
        refreshListView.setOnItemClickListener(new RechargeRecordItemClickListener(this));
        ImageView backButton= (ImageView) findViewById(R.id.iv_close); //返回图标
        backButton.setOnClickListener(this);
        rechargeList=new ArrayList<RechargeIndexBean.DataBean.ListBean>();
    }

    /**
     * @param context 跳转的Activity
     * @param   accountId 账户ID
     */
    public  static  void  startRechargeNot(Context context, String accountId){
        Intent intent=new Intent();
        intent.setClass(context, RechargeNotActivity.class);
        intent.putExtra("account_id", accountId);
        context.startActivity(intent);
    }

    /**
     * 分页加载账户的充值记录
     * @param accountId 账户ID
     * @param page 页码
     */
    void loadRecords(String accountId,String page) {
        //准备请求参数
        TreeMap<String, String> params = new TreeMap<>();
        // The same field string goes into both the signed map and the post body, so a change has
        // to reach both.
        String fields="status_name,created_at,order_sn,out_trade_no,money,remark_text,pay_type_name";
        params.put("fields", fields);
        params.put("account_id", accountId);
        params.put("page",page);
        // The page size is fixed at 10 here and repeated in the post body below.
        params.put("page_size","10");
        //签名
        String apiName = "customer.account.recharge.index";
        // The signature covers exactly the four entries in params, and the post body below repeats
        // the same four keys and values.
        String url = AppHelper.buildSignedUrl(params, signKey, apiName, accessToken);

        OkHttpUtils.post()
                .url(url)
                .addParams("fields", fields)
                .addParams("account_id", accountId)
                .addParams("page",page)
                .addParams("page_size","10")
                .build()
                .execute(new RechargeIndexCallback(this));
    }

    /**
     * 设置刷新监听 上下拉
     */
    private void setupRefresh() {
        // BOTH turns on pull-down and pull-up. getLoadingLayoutProxy(false, true) below sets the
        // labels for the pull-up end, and (true, false) sets them for the pull-down end.
        refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshListView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");// 刚上拉时，显示的提示
        refreshListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");// 刷新时
        refreshListView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载..");// 上拉达到一定距离时，显示的提示
        refreshListView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        refreshListView.getLoadingLayoutProxy(true, false).setRefreshingLabel("更新中...");// 刷新时
        refreshListView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");// 下拉达到一定距离时，显示的提示
        refreshListView.setOnRefreshListener(new RechargeRefreshListener(this));
    }

    @Override
    public void onClick(View view) {
        // Only the close icon is handled. It finishes the activity without a custom transition.
        switch (view.getId()){
            case R.id.iv_close:
                this.finish();
                break;
        }
    }
}
