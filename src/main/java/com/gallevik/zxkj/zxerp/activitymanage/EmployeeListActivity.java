/*
 * Shows a paged employee list in a pull-to-refresh view. onCreate sets up the views, creates the
 * list and requests page 1. Each page request sends page, a fixed page size of 10 and the wanted
 * fields, signed into the URL and repeated as form fields, with the response going to
 * EmployeeListCallback. Pulls in either direction are passed to EmployeeRefreshListener, which
 * receives this activity.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.EmployeeListBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 员工列表界面
 */
public class EmployeeListActivity extends BaseMgActivity implements View.OnClickListener {

    PullToRefreshListView listView;

    View loadingView;

    RelativeLayout emptyLayout;
    List<EmployeeListBean.DataBean.ListBean> employees;
    /**
     * Both counters start at 1, so the first request in onCreate asks for page "1".
     */
    int loadedPages = 1;
    int currentPage = 1;
    int totalCount;
    int totalPages;

    EmployeeListAdapter employeeAdapter;
    public static void start(Context context){
        Intent intent=new Intent();
        intent.setClass(context,EmployeeListActivity.class);
        context.startActivity(intent);
    }


    private void initViews(){
        ImageView backView = (ImageView) findViewById(R.id.back_view);
        backView.setOnClickListener(this);
        loadingView = findViewById(R.id.progress_layout);
        // Visible from the start, so the first page load shows progress at once.
        loadingView.setVisibility(View.VISIBLE);
        listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // BOTH lets the list be pulled down at its top and up at its bottom.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        setupRefreshLabels();
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_view);
    }


    /**
     * The page number is passed as a string, since both the signed map and the form hold strings
     * only.
     */
    void loadPage(String page){
        TreeMap<String, String> paramsMap = new TreeMap<>();
        paramsMap.put("page",page);
        paramsMap.put("page_size","10");
        paramsMap.put("fields","real_name,department_name,position,status_name,mobile");
        String reqUrl= AppHelper.buildSignedUrlWithUser(paramsMap,k,"supplier.supplier.supplier.index",j);
        OkHttpUtils.post().url(reqUrl).addParams("page",page).addParams("page_size","10")
                .addParams("fields","real_name,department_name,position,status_name,mobile")
                .build().execute(new EmployeeListCallback(this));
    }

    /**
     * 设置刷新和加载的提示文字及刷新回调
     */
    private void setupRefreshLabels() {
        // Proxies for (false, true) cover the bottom, pull-up load-more labels; (true, false)
        // below cover the top, pull-down refresh labels.
        listView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("更新中...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        listView.setOnRefreshListener(new EmployeeRefreshListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_view:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_list_mg);
        initViews();
        employees=new ArrayList<>();
        // employees is created before the first request is sent; currentPage+"" turns 1 into "1".
        loadPage(currentPage+"");
    }
}
