/*
 * Shows a pull-to-refresh list of messages from the signed "customer.message.sysMessage.index"
 * call filtered with message_type 1, 20 per page. onCreate takes the title extra, binds the views
 * and installs the refresh and item-click listeners. onResume empties the list and loads page 1
 * whenever the screen returns to the front. Responses go to SystemMessageCallback, and taps,
 * refreshes and the mark-all-read dialog go to listener objects in this package that receive this
 * activity and can use its package-visible fields.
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
import com.gallevik.zxkj.zxerp.bean.MessageMsgList;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MessageListDetailThreeActivity extends BaseActivity implements View.OnClickListener {

    // 定义控件类变量
    PullToRefreshListView listView;


    // ListView及其相关参数
    RelativeLayout contentLayout;
    View loadingView;
    /**
     * onResume resets this to 1. Inside loadMessages a String parameter with the same name hides
     * it, so that method leaves the field unchanged.
     */
    public int currentPage = 1;
    public int totalCount;
    public int totalPages;
    public int firstPage = 1;
    private String title;
    // 定义消息数据列表
    List<MessageMsgList.DataBean.ListBean> messages;

    // 列表适配器
    MessageListAdapter adapter;

    //加载消息表单数据
    final void loadMessages(String currentPage) {
        //显示加载界面
        loadingView.setVisibility(View.VISIBLE);
        // The loading view is made visible here and not hidden in this method. The sorted map that
        // AppHelper signs and the POST body repeat the same four pairs, including message_type
        // "1", so both must change together.
        TreeMap<String, String> finalMap = new TreeMap<>();
        finalMap.put("fields", "message_type_name,created_at,title,is_read,message_id");
        finalMap.put("page", currentPage);
        finalMap.put("page_size", "20");
        finalMap.put("message_type", "1");
        String signedUrl = AppHelper.buildSignedUrlWithUser(finalMap, authUser, "customer.message.sysMessage.index", authToken);
        OkHttpUtils.post()
                .url(signedUrl)
                .addParams("fields", "message_type_name,created_at,title,is_read,message_id")
                .addParams("page", currentPage)
                .addParams("page_size", "20")
                .addParams("message_type", "1")
                .build()
                .execute(new SystemMessageCallback(this));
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

    //下拉刷新监听
    private void bindRefreshListener() {
        listView.setOnRefreshListener(new ThreeRefreshListener(this));
    }

    /**
     * Call only after initViews has found listView. Mode BOTH allows pull-down refresh and pull-up
     * load-more. The (false, true) proxy carries the load-more labels and the (true, false) proxy
     * carries the refresh labels.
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
        listView.setOnItemClickListener(new ThreeMessageItemClickListener(this));
    }

    /**
     * 控件点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.translect_up:
                // setCancelable(false) means the mark-all-read prompt ignores back and outside
                // taps and closes only through its buttons.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("全部标为已读").setCancelable(false)
                        .setPositiveButton("确定", new MessageDetailThreeCallCenterListener(this))
                        .setNegativeButton("取消", new MessageDetailThreeCancelListener(this));
                AlertDialog alert = builder.create();
                alert.show();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list_detail);

        Intent intent = getIntent();
        title = intent.getStringExtra("title");

        // Order matters here: title before initViews, which shows it; initViews before
        // setupListView, which uses listView; and the list before onResume, which clears it.
        messages = new ArrayList<>();
        initViews();
        setupListView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarting from page 1 on every resume replaces the previous items rather than adding to
        // them.
        messages.clear();
        currentPage = 1;
        loadMessages("" + firstPage);
    }
}
