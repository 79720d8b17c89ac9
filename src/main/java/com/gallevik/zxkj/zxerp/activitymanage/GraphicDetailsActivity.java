/*
 * Shows a product's rich-text detail page in a WebView from the URL passed in the "detail_url"
 * extra, or an empty-state layout when that URL is null or empty.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;

/**
 * 商品图文详情
 */

public class GraphicDetailsActivity extends BaseMgActivity implements View.OnClickListener{

    private String tag = "GraphicDetailsActivity";
    private String detailUrl;//图文详情链接

    private void initViews() {
        // Made visible before the URL check and hidden only on the branch that loads a page.
        final View loadingView = findViewById(R.id.loadingView);
        loadingView.setVisibility(View.VISIBLE);

        ImageView backImageView = (ImageView) findViewById(R.id.iv_back);
        backImageView.setOnClickListener(this);

        RelativeLayout emptyLayout = (RelativeLayout) findViewById(R.id.rl_no_data);

        WebView webView = (WebView) findViewById(R.id.webView);
        // Page loading events go to GraphicDetailsWebViewClient, which receives this activity.
        webView.setWebViewClient(new GraphicDetailsWebViewClient(this));
        WebSettings setting = webView.getSettings();
        setting.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches the page from the network each time; the wide viewport together
        // with overview mode opens it zoomed out to the screen width.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        setting.setBuiltInZoomControls(true);
        setting.setSupportZoom(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setLoadWithOverviewMode(true);
        setting.setUseWideViewPort(true);
        // The null test comes first, so equals is never called on null.
        if (detailUrl == null || detailUrl.equals("")){
            emptyLayout.setVisibility(View.VISIBLE);
        }else {
            loadingView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.GONE);
            webView.loadUrl(detailUrl);
        }
    }

    public static void start(Context context,String detailUrl){
        Intent intent = new Intent();
        intent.setClass(context, GraphicDetailsActivity.class);
        intent.putExtra("detail_url",detailUrl);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graphic_details);

        // Read before initViews, which chooses between the empty layout and loading the page.
        detailUrl = getIntent().getStringExtra("detail_url");
        initViews();

    }
}
