/*
 * Shows a pull-to-refresh list of business messages fetched 20 at a time from the signed
 * "customer.message.businessMessage.index" call. The request fields also include type_code and
 * link_order_sn. onCreate reads the title extra, finds the views and wires the refresh and
 * item-click listeners, and onResume clears the list and reloads page 1 each time the screen is
 * shown. Single messages can be marked read through markAsRead. Responses, refreshes, taps and
 * dialog buttons go to helper objects in this package that receive this activity and can use its
 * package-visible fields.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.BessinessMsgList;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MessageListDetailOneActivity extends BaseActivity implements View.OnClickListener {

    // 定义控件类变量
    PullToRefreshListView listView;


    // ListView及其相关参数
    RelativeLayout contentLayout;
    View loadingView;
    /**
     * Reset to 1 by onResume. The String parameter of loadMessages shadows this field, so the
     * field is not touched inside that method.
     */
    public int currentPage = 1;
    public int totalCount;
    public int totalPages;
    public int firstPage = 1;
    private String title;
    // 定义消息数据列表
    List<BessinessMsgList.DataBean.ListBean> messages;

    // 列表适配器
    BusinessMessageAdapter adapter;

    //加载消息表单数据
    final void loadMessages(String currentPage) {
        //显示加载界面
        loadingView.setVisibility(View.VISIBLE);
        // The loading view is shown before this request and is not hidden in this method. The
        // signed TreeMap, sorted as fields, page, page_size, and the POST body carry the same
        // three pairs, so they have to be kept identical.
        TreeMap<String, String> param = new TreeMap<>();
        param.put("fields", "type_code_name,created_at,title,is_read,message_id,type_code,link_order_sn");
        param.put("page", currentPage);
        param.put("page_size", "20");
        String signedUrl = AppHelper.buildSignedUrlWithUser(param, authUser, "customer.message.businessMessage.index", authToken);
        OkHttpUtils.post()
                .url(signedUrl)
                .addParams("fields", "type_code_name,created_at,title,is_read,message_id,type_code,link_order_sn")
                .addParams("page", currentPage)
                .addParams("page_size", "20")
                .build()
                .execute(new BusinessMessageCallback(this));
    }

    private void initViews() {
        TextView titleView = ((TextView) findViewById(R.id.title));//设置标题
        titleView.setText(title);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(this);
        TextView translect_up = (TextView) findViewById(R.id.translect_up);
        translect_up.setOnClickListener(this);

        //初始化控件
        contentLayout = (RelativeLayout) findViewById(R.id.ll_main);
        loadingView = findViewById(R.id.lv_loading_view);
        listView = (PullToRefreshListView) findViewById(R.id.lv_message);
    }

    /**
     * Signs a "customer.message.businessMessage.readOne" call for one message_id and posts the
     * same id in the body; MarkReadCallback receives the outcome. The method is package-visible,
     * so classes in this package that hold this activity can call it, e.g. when an item is tapped.
     */
    void markAsRead(String message_id) {
        TreeMap<String, String> param2 = new TreeMap<>();
        param2.put("message_id", message_id);
        //url 签名
        String signedUrl = AppHelper.buildSignedUrlWithUser(param2, authUser, "customer.message.businessMessage.readOne", authToken);
        OkHttpUtils.post()
                .url(signedUrl)
                .addParams("message_id", message_id)
                .build()
                .execute(new MarkReadCallback(this));
    }
    //下拉刷新监听
    private void bindRefreshListener() {
        listView.setOnRefreshListener(new BusinessRefreshListener(this));
    }

    /**
     * Needs listView from initViews. Mode BOTH enables both pull-down refresh and pull-up
     * load-more. The (false, true) proxy labels the pull-up end and the (true, false) proxy labels
     * the pull-down end.
     */
    public void setupListView() {
        //设置模式
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // 设置上拉加载的文字说明
        listView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");
        // 设置下拉刷新的文字说明
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("更新中...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        // 设置监听器
        bindRefreshListener();
        // 列表点击事件
        listView.setOnItemClickListener(new BusinessMessageItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.translect_up:
                // The confirmation is not cancelable, so only its confirm or cancel button closes
                // it.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("全部标为已读").setCancelable(false)
                        .setPositiveButton("确定", new BusinessCallCenterClickListener(this))
                        .setNegativeButton("取消", new BusinessCancelClickListener(this));
                AlertDialog alert = builder.create();
                alert.show();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list_detail);

        // 接收上个页面的值
        Intent intent = getIntent();
        title = intent.getStringExtra("title");

        // The list must exist before onResume clears it. Title is read first because initViews
        // writes it to the header, and setupListView relies on views found by initViews.
        messages = new ArrayList<>();
        initViews();
        setupListView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the screen always discards the loaded items and fetches page 1 again
        // instead of keeping earlier pages.
        messages.clear();
        currentPage = 1;
        loadMessages("" + firstPage);
    }
}
