/*
 * Shows the four message categories with their unread counts and opens a list screen for the one
 * tapped. The layout starts with the loading view shown and the content hidden. onResume requests
 * customer.message.message.messageCount every time the screen comes to the front, so the counts
 * are re-fetched after a list screen is closed. MessageCountCallback receives this activity and
 * can reach the package-visible count views, loading view and content layout. Each category opens
 * its own activity and passes a Chinese title extra for it.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

/**
 * 消息列表
 */
public class MessageListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Package-visible, like the count TextViews, so helper classes in this package can reach them.
     */
    View loadingView;
    RelativeLayout contentLayout;

    private LinearLayout businessLayout;
    TextView businessCount;
    private LinearLayout merchantLayout;
    TextView merchantCount;
    private LinearLayout systemLayout;
    TextView systemCount;

    private LinearLayout upgradeLayout;
    TextView upgradeCount;

    /**
     * 初始化布局控件
     */
    private void initViews() {
        ImageView backButton = (ImageView) findViewById(R.id.iv_back_button);
        backButton.setOnClickListener(this);
        loadingView = findViewById(R.id.view_loading);
        contentLayout = (RelativeLayout) findViewById(R.id.rl_content_layout);
        // The content stays hidden behind the loading view from the start. Nothing in this class
        // makes it visible again.
        loadingView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);

        businessLayout = (LinearLayout) findViewById(R.id.ll_business);
        businessCount = (TextView) findViewById(R.id.tv_business_count);

        merchantLayout = (LinearLayout) findViewById(R.id.ll_merchant);
        merchantCount = (TextView) findViewById(R.id.tv_merchant_count);

        systemLayout = (LinearLayout) findViewById(R.id.ll_system);
        systemCount = (TextView) findViewById(R.id.tv_system_count);

        upgradeLayout = (LinearLayout) findViewById(R.id.ll_upgrade);
        upgradeCount = (TextView) findViewById(R.id.tv_upgrade_count);

        // All four category rows, plus the back button above, send their clicks to onClick, which
        // tells them apart by view id.
        businessLayout.setOnClickListener(this);
        merchantLayout.setOnClickListener(this);
        systemLayout.setOnClickListener(this);
        upgradeLayout.setOnClickListener(this);
    }

    /**
     * 消息总数
     */
    private void loadMessageCount() {
        TreeMap<String, String> treeMap = new TreeMap<>();
        // Sends a signed POST with no extra parameters. The reply is handled asynchronously by
        // MessageCountCallback.
        String signedUrl = AppHelper.buildSignedUrlWithUser(treeMap, userId, "customer.message.message.messageCount", userToken);

        // 获取消息数量
        OkHttpUtils.post().url(signedUrl)
                .build()
                .execute(new MessageCountCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Each category opens its own activity class, and the title extra carries the name that
        // screen will show. Any other id, such as a view without this listener, falls through and
        // does nothing.
        Intent intent;
        switch (v.getId()) {
            case R.id.iv_back_button:
                finish();
                break;
            case R.id.ll_business:
                intent = new Intent(this, MessageListDetailOneActivity.class);
                intent.putExtra("title","业务消息");
                startActivity(intent);
                break;
            case R.id.ll_merchant:
                intent = new Intent(this, MessageListDetailTwoActivity.class);
                intent.putExtra("title","商家通知");
                startActivity(intent);
                break;
            case R.id.ll_system:
                intent = new Intent(this, MessageListDetailThreeActivity.class);
                intent.putExtra("title","系统公告");
                startActivity(intent);
                break;
            case R.id.ll_upgrade:
                intent = new Intent(this, MessageListDetailForeActivity.class);
                intent.putExtra("title","升级公告");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate on the first open and again on every return, so the count
        // request is sent each time.
        loadMessageCount();
    }
}
