/*
 * Fills MessageDetailActivity from a message-detail reply. The title and date go to text views,
 * the content is converted from HTML and loaded into the WebView, and ResultStatus(401) is posted
 * on EventBus. The loading view is hidden on success and on failure.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Toast;

import com.google.gson.Gson;
import com.gallevik.zxkj.zxerp.bean.MessageDetail;
import com.gallevik.zxkj.zxerp.bean.MessageDetail.DataBean;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class MessageDetailCallback extends StringCallback {

    final MessageDetailActivity activity;

    MessageDetailCallback(MessageDetailActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(String response, int id) {
        activity.loadingView.setVisibility(View.GONE);
        if (activity.jsonHelper.parse(response) != null) {
            Gson gson = new Gson();
            MessageDetail detail = gson.fromJson(response, MessageDetail.class);
            DataBean da = detail.getData();
            String title = da.getTitle();
            String created = da.getCreated_at();
            activity.titleView.setText(title);
            activity.dateView.setText(created);
            // Html.fromHtml turns markup into styled text, and toString drops the styling, so the
            // WebView gets the text with its tags stripped.
            Spanned spanned = Html.fromHtml(da.getContent()); //解析渲染可以展示在webView的字符串
            // A null base URL means relative links in the content have nothing to resolve against.
            activity.webView.loadDataWithBaseURL(null, spanned.toString(), "text/html", "utf-8", null);
            WebSettings settings = activity.webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不使用缓存
            settings.setBuiltInZoomControls(true);
            settings.setSupportZoom(true); // 支持放大缩小
            // The event is posted only after a successful parse, once the content has been shown.
            de.greenrobot.event.EventBus.getDefault().post(new ResultStatus(401));
        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Object response, int id) {
        handleResponse((String) response, id);
    }
}
