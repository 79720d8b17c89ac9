/*
 * Shows member level prices that arrive as HTML text. onCreate sets the layout, binds the
 * annotated views with ButterKnife and reads the vip_level_price extra. It then renders that text
 * through Html.fromHtml; the back icon only finishes.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;

public class SeeVipPriceActivity extends BaseActivity {

    private String vipLevelPrice;
    private View contentView;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    @BindView(R.id.tv_vip_level_price)
    TextView tvVipLevelPrice;
    @BindView(R.id.wv_vip)
    WebView wvVip;

    private void showVipLevelPrice(){
        tvVipLevelPrice.setText(Html.fromHtml(vipLevelPrice));
    }

    /**
     * The price text is passed unchanged under vip_level_price and rendered as HTML by the new
     * screen.
     */
    public static void start(Context context, String vipLevelPrice) {
        Intent intent = new Intent();
        intent.putExtra("vip_level_price", vipLevelPrice);
        intent.setClass(context, SeeVipPriceActivity.class);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_vip_price);
        // Binding must follow setContentView, since the annotated views are found in that layout,
        // and precede showVipLevelPrice, which writes to tvVipLevelPrice.
        ButterKnife.bind(this);

        vipLevelPrice = getIntent().getStringExtra("vip_level_price");

        contentView = findViewById(R.id.vip_content);

        showVipLevelPrice();
    }

}
