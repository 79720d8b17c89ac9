/*
 * Shows one store product's detail page: the product id arrives in the launching intent, the
 * detail request is sent, and the views set up here wait for data. GoodsDetailCallback receives
 * the response and this activity, while setPriceText, hideFab/showFab and showWeChatDialog are
 * package-visible for it and the other listener classes to call. The save button downloads every
 * picture of the product and leads into a dialog that can open an external app. fabHidden is the
 * one piece of state the scroll listener, showFab and hideFab share.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adapter.TagListAdapter;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;
import com.gallevik.zxkj.zxerp.library.FlowTagLayout;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.MultiFileDownloader;
import com.gallevik.zxkj.zxerp.view.HoveringScrollView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class StoreGoodsDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read from the "productId" extra in onCreate; null if the activity was launched without it.
     */
    private String productId; // 商品ID
    String shopName;
    String customerPhone;
    /**
     * Read by saveImages but never assigned in this class, so it must be set from outside before
     * the save button is pressed.
     */
    CommodityDetailBean.DataBean detail; // 商品详情对象

    private TextView subtitleView; // 副标题
    TextView productNameView; // 产品名称
    private TextView priceIntegerView; // 价格整数部分
    private TextView priceDecimalView; // 价格小数部分
    private TextView wholePriceIntegerView; // 第二个价格整数部分
    private TextView wholePriceDecimalView; // 第二个价格小数部分
    TextView marketPriceView; // 带删除线的价格
    TagListAdapter tagAdapter; // 标签列表适配器
    FlowTagLayout tagLayout; // 标签列表布局
    TextView detailHeaderView; // 图文详情头部区域
    WebView detailWebView; // 图文详情浏览器

    private FloatingActionButton floatingActionButton; // 浮动按钮
    /**
     * Captured once in initViews, before any animation runs, so showFab can slide the button back
     * to its layout position.
     */
    private float originalTranslationX; // 浮动按钮位置原始 x 坐标
    RollPagerView bannerPager; // ViewPager 轮播区域
    HoveringScrollView hoveringScrollView; // 滚动区域
    LinearLayout toolbarLayout; // 悬浮头部区域
    private LinearLayout footerLayout; // 悬浮底部区域

    View maskView; // 遮罩

    String mainPicUrl;
    String productTitle;

    /**
     * Starts false, matching the visible button; guards both animations so repeated scroll events
     * do not restart them.
     */
    private boolean fabHidden; // FloatingActionButton 是否隐藏

    private void initViews() {
        maskView = findViewById(R.id.maskView);
        // The mask is visible from the start; nothing in this class hides it again.
        maskView.setVisibility(View.VISIBLE);

        footerLayout = (LinearLayout) findViewById(R.id.details_footer);
        toolbarLayout = (LinearLayout) findViewById(R.id.details_toolbar);
        toolbarLayout.setVisibility(View.VISIBLE);
        floatingActionButton = (FloatingActionButton) findViewById(R.id.details_share);
        originalTranslationX = floatingActionButton.getTranslationX();
        // This listener and the ones below receive the activity itself, so they can reach its
        // package-private fields and methods.
        floatingActionButton.setOnClickListener(new GoodsDetailScrollTopListener(this));

        hoveringScrollView = (HoveringScrollView) findViewById(R.id.hoveringScrollView);
        // Passes the id of the view the scroll view treats as its top view.
        hoveringScrollView.setTopView(R.id.topView);
        hoveringScrollView.setScrollViewListener(new GoodsDetailScrollListener(this));

        ((ImageView) findViewById(R.id.details_back)).setOnClickListener(this);

        bannerPager = (RollPagerView) findViewById(R.id.banner_viewpager);
        // Slides advance every 3000 ms with a 500 ms transition; the indicator dots use red and
        // white.
        bannerPager.setPlayDelay(3000);
        bannerPager.setAnimationDurtion(500);
        bannerPager.setHintView(new ColorPointHintView(this, Color.RED, Color.WHITE));

        subtitleView = (TextView) findViewById(R.id.subtitleView);
        productNameView = (TextView) findViewById(R.id.name_view);

        priceIntegerView = (TextView) findViewById(R.id.goods_price_in);
        priceDecimalView = (TextView) findViewById(R.id.goods_price_de);
        wholePriceIntegerView = (TextView) findViewById(R.id.goods_price_in_old);
        wholePriceDecimalView = (TextView) findViewById(R.id.goods_price_de_old);
        marketPriceView = (TextView) findViewById(R.id.goods_sales_price);
        // setFlags replaces the paint's whole flag set with the strike-through flag rather than
        // adding it to the existing flags.
        marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        tagLayout = (FlowTagLayout) findViewById(R.id.details_tags);
        tagAdapter = new TagListAdapter(this);
        tagLayout.setAdapter(tagAdapter);

        detailHeaderView = (TextView) findViewById(R.id.goods_details_header);
        detailWebView = (WebView) findViewById(R.id.web_page);
        detailWebView.setWebViewClient(new GoodsDetailWebViewClient(this));
        WebSettings settings = detailWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Always fetches the detail page from the network; wide viewport plus overview mode scales
        // the page to the view width.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        ((ImageView) findViewById(R.id.detail_save_image)).setOnClickListener(this);
    }

    /**
     * The extra key must match the one read in onCreate.
     */
    public static void start(Context context, String productId) {
        Intent intent = new Intent();
        intent.setClass(context, StoreGoodsDetailActivity.class);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    /**
     * 设置价格文字显示
     * 两个价格相等时只显示一个价格，
     * 否则先显示 sale，再以 "~" 连接显示 whole
     */
    void setPriceText(String whole, String sale) {
        // Example: whole "12.50" and sale "9.90" give "¥9." + "90" and "~¥12." + "50"; both
        // "12.50" give only "¥12." + "50". A value without a dot goes into the integer view
        // unchanged and leaves the decimal view as it was.
        if (whole.equals(sale)) {
            if (whole.contains(".")) {
                String inStr = whole.substring(0, whole.indexOf("."));
                priceIntegerView.setText("¥" + inStr + ".");

                // The decimal part is everything after the first dot, so "12.5" shows "5", not
                // "50".
                String deStr = whole.substring(whole.indexOf(".") + 1, whole.length());
                priceDecimalView.setText(deStr);
            } else {
                priceIntegerView.setText(whole);
            }
        } else {
            if (sale.contains(".")) {
                String inStr = sale.substring(0, sale.indexOf("."));
                priceIntegerView.setText("¥" + inStr + ".");

                String deStr = sale.substring(sale.indexOf(".") + 1, sale.length());
                priceDecimalView.setText(deStr);
            } else {
                priceIntegerView.setText(sale);
            }

            if (whole.contains(".")) {
            String inStr = whole.substring(0, whole.indexOf("."));
            wholePriceIntegerView.setText("~¥" + inStr + ".");

            String deStr = whole.substring(whole.indexOf(".") + 1, whole.length());
            wholePriceDecimalView.setText(deStr);
            } else {
                wholePriceIntegerView.setText("~" + whole);
            }
        }
    }

    /**
     * 请求商品详情
     */
    private void requestDetail() {
        // Logs the value of k under a fixed tag.
        Log.d("商品详情" + "用户的id", k);
        // TreeMap iterates keys in ascending order, so the parameters reach the URL signer sorted,
        // with fields before product_id.
        TreeMap<String, String> parameters = new TreeMap<>();
        parameters.put("product_id", productId);
        parameters.put("fields", "product_name,market_price,cost_price,whole_price,sale_num,main_pic,product_id,sku_info,sku_list,pic_list,style_name,stock_num,detail_url,pur_price,step_price,show_stock_num,product_tag");
        // The signed URL covers these parameters and the method name; the same two values are sent
        // again as POST form parameters below.
        String url = AppHelper.buildSignedUrlWithUser(parameters, k, "customer.shop.product.detail", j);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("product_id", productId)
                .addParams("fields", "product_name,market_price,cost_price,whole_price,sale_num,main_pic,product_id,sku_info,sku_list,pic_list,style_name,stock_num,detail_url,pur_price,step_price,show_stock_num,product_tag")
                .build()
                .execute(new GoodsDetailCallback(this));
    }

    /**
     * 显示 FloatingActionButton
     */
    final void showFab() {
        // Made visible before the fade-in starts, since the view may have been hidden elsewhere.
        if (fabHidden) {
            floatingActionButton.setVisibility(View.VISIBLE);
            // Slides in from 180 pixels (raw translation, not dp) to the stored original position
            // while fading from transparent to opaque over 450 ms.
            ObjectAnimator slide = ObjectAnimator.ofFloat(floatingActionButton, "translationX", 180, originalTranslationX);
            ObjectAnimator fade = ObjectAnimator.ofFloat(floatingActionButton, "alpha", 0f, 1f);
            AnimatorSet set = new AnimatorSet();
            set.play(slide).with(fade);
            set.setDuration(450);
            set.start();
            fabHidden = false;
        }
    }

    /**
     * 隐藏 FloatingActionButton
     */
    final void hideFab() {
        if (!fabHidden) {
            // Mirror of showFab: slides out to 180 pixels and fades to transparent, leaving the
            // view visibility unchanged.
            ObjectAnimator slide = ObjectAnimator.ofFloat(floatingActionButton, "translationX", originalTranslationX, 180);
            ObjectAnimator fade = ObjectAnimator.ofFloat(floatingActionButton, "alpha", 1f, 0f);
            AnimatorSet set = new AnimatorSet();
            set.play(slide).with(fade);
            set.setDuration(450);
            set.start();
            fabHidden = true;
        }
    }

    /**
     * 保存商品图片到本地
     */
    private void saveImages() {
        // Shows the mask again while the downloads run.
        maskView.setVisibility(View.VISIBLE);
        // 收集图片下载路径
        List<CommodityDetailBean.DataBean.PicListBean> pic_list = detail.getPic_list();
        List<String> urls = new ArrayList<>();
        // Keeps the order of the picture list; an empty list gives the downloader no URLs.
        for (int i = 0; i < pic_list.size(); i++) {
            urls.add(pic_list.get(i).getReal_path());
        }

        // Files go to a "zxerp" folder under the root of external storage.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "zxerp";
        MultiFileDownloader downloader = new MultiFileDownloader(this, path, urls, new GoodsDetailSaveListener(this));
        downloader.startDownload();
    }

    /**
     * 显示跳转微信确认对话框
     */
    final void showWeChatDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("跳转到微信");
        dialog.setMessage("1.图片已保存到本地\n2.商品名已复制到粘贴板");
        // Both buttons are handled by listener classes that get this activity.
        dialog.setPositiveButton("跳转", new GoodsDetailDialogPositiveListener(this));
        dialog.setNegativeButton("暂不", new GoodsDetailDialogNegativeListener(this));
        // 返回键无法关闭对话框
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 打开微信
     */
    final void openWeChat() {
        // When the app is not installed, only a toast is shown.
        if (AppHelper.isWeChatInstalled(this)) {
            Intent intent = new Intent();
            // Explicitly targets that package's launcher activity, so the intent opens the app at
            // its home screen.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Needed to start the other app in its own task rather than this activity's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } else {
            Toast.makeText(this, "没有安装微信", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_goods_detail);
        // Read before requestDetail, which puts it into both the signed parameters and the POST
        // body.
        productId = getIntent().getStringExtra("productId");
        // Must follow setContentView, or every findViewById inside would return null.
        initViews();
        requestDetail();
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view fall through the switch and are ignored.
        switch (v.getId()) {
            case R.id.details_back:
                finish();
                break;
            // 保存图片按钮
            case R.id.detail_save_image:
                saveImages();
                break;
        }
    }
}
