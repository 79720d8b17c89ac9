/*
 * Shows one business message whose title, date, id and body text all arrive as intent extras, so
 * nothing is fetched to display it. The body is wrapped in a minimal UTF-8 HTML page with
 * break-all wrapping and 12px padding, then loaded into the WebView. Afterwards a signed readOne
 * request for the same id is sent, and its reply goes to MessageMarkReadCallback.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

/**
 * 业务消息详情
 */
public class MessageDetailBusinessActivity extends BaseActivity implements View.OnClickListener {
    private WebView webView;

    /**
     * Settings are applied before the page loads: JavaScript on, no cache, and built-in zoom. The
     * text is appended as-is into the paragraph, so any markup it contains is rendered.
     */
    private void loadContent(String html) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);

        StringBuffer sb = new StringBuffer();

        sb.append("<html><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" />");
        sb.append("<body><p style=\"word-break:break-all; padding:12px;\">");
        sb.append(html);
        sb.append("</p></body></html>");
        // The base URL and history URL are both empty. The charset is given both in the meta tag
        // and as the encoding argument.
        webView.loadDataWithBaseURL("", sb.toString(), "text/html", "UTF-8", "");
    }

    /**
     * 标记消息为已读
     */
    private void markRead(String messageId) {
        // Like the detail loaders, messageId goes both into the signed-URL map and into the form
        // body.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("message_id", messageId);
        String signedUrl = AppHelper.buildSignedUrlWithUser(treeMap, userId, "customer.message.businessMessage.readOne", userToken);

        OkHttpUtils.post().url(signedUrl)
                .addParams("message_id", messageId)
                .build()
                .execute(new MessageMarkReadCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Only iv_detail_back has this activity as listener, so it is the only case.
        switch (v.getId()) {
            case R.id.iv_detail_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail2);
        String title = getIntent().getStringExtra("title");
        String created_at = getIntent().getStringExtra("created_at");
        String id = getIntent().getStringExtra("id");
        String text = getIntent().getStringExtra("text");
        ((TextView) findViewById(R.id.tv_common_title_name)).setText(title);

        ((TextView) findViewById(R.id.tv_message_date)).setText(created_at);

        // webView must be bound before loadContent, which configures and fills it. markRead runs
        // last and uses the id extra.
        webView = (WebView) findViewById(R.id.wv_view);
        ImageView backButton = (ImageView) findViewById(R.id.iv_detail_back);
        backButton.setOnClickListener(this);
        loadContent(text);
        markRead(id);
    }
}
