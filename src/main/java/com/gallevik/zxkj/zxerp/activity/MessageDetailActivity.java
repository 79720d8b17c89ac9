/*
 * Shows one message in detail, choosing the endpoint from the rootPosition extra. "2" asks
 * customer.message.message.detail, "3" or "4" ask customer.message.sysMessage.detail, and any
 * other value sends no request. onCreate reads the id and rootPosition extras before initViews and
 * loadDetail, because both loaders use messageId and show loadingView first. Each reply goes to
 * MessageDetailCallback or MessageDetailRefreshCallback, which receive this activity and can reach
 * its package-visible views.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

/**
 * 消息详情
 */
public class MessageDetailActivity extends BaseActivity implements View.OnClickListener{
    View loadingView;

    // 详情布局
    WebView webView;
    TextView titleView;
    TextView dateView;
    private String messageId;
    private String rootPosition;


    private void initViews(){

        ImageView backButton = (ImageView) findViewById(R.id.iv_back_button);
        backButton.setOnClickListener(this);

        loadingView = findViewById(R.id.view_loading);

        webView = (WebView) findViewById(R.id.wv_view);
        titleView = (TextView) findViewById(R.id.tv_common_title_name);
        dateView = (TextView) findViewById(R.id.tv_message_date);
    }

    /**
     * 从服务器加载消息详情
     */
    private void loadDetail(){
        // loadDetail calls equals on rootPosition, so launchers must supply that extra. For a
        // value such as "1" neither loader runs.
        if (rootPosition.equals("2")){
            loadMessage();
        }else if (rootPosition.equals("3")||rootPosition.equals("4")){
            loadSysMessage();
        }
    }
    /**
     * 消息详情
     */
    private void loadMessage() {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> treeMap = new TreeMap<>();
        // messageId goes both into the map the signed URL is built from and into the form body.
        // The URL and the body therefore carry the same id.
        treeMap.put("message_id", messageId);
        String signedUrl = AppHelper.buildSignedUrlWithUser(treeMap, userId, "customer.message.message.detail", userToken);

        // 获取消息详情
        OkHttpUtils.post().url(signedUrl)
                .addParams("message_id", messageId)
                .build()
                .execute(new MessageDetailCallback(this));
    }
    /**
     * 系统消息详情
     */
    private void loadSysMessage() {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> treeMap = new TreeMap<>();
        // Same steps as loadMessage; only the method name and the callback class differ.
        treeMap.put("message_id", messageId);
        String signedUrl = AppHelper.buildSignedUrlWithUser(treeMap, userId, "customer.message.sysMessage.detail", userToken);

        // 获取消息详情
        OkHttpUtils.post().url(signedUrl)
                .addParams("message_id", messageId)
                .build()
                .execute(new MessageDetailRefreshCallback(this));
    }


    @Override
    public void onClick(View v) {
        // Only the back button is registered, so it is the only case handled.
        switch (v.getId()){
            case R.id.iv_back_button:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        // Both extras must be read before initViews and loadDetail run, since loadDetail branches
        // on rootPosition and the loaders send messageId.
        this.messageId = getIntent().getStringExtra("id");
        this.rootPosition = getIntent().getStringExtra("rootPosition");
        initViews();
        loadDetail();
    }
}
