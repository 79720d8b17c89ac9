/*
 * Displays one product, identified by the productId extra, and drives the purchase, cart,
 * copy-and-save and chat-app actions from it. onCreate binds the views, creates the SkuPopup
 * purchase helper and requests the detail, and onResume refreshes the cart count every time the
 * screen comes back. Responses, scroll events, page loading, dialog buttons and image saving are
 * handled by separate listener and callback classes, each constructed with this activity.
 * setPrice, showFab, hideFab and openWechat are not called from this file itself. product stays
 * null until the loaded detail is assigned, and copyAndSaveImages returns early until then.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adapter.TagListAdapter;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;
import com.gallevik.zxkj.zxerp.commodity.sku.SkuPopup;
import com.gallevik.zxkj.zxerp.library.FlowTagLayout;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.MultiFileDownloader;
import com.gallevik.zxkj.zxerp.view.HoveringScrollView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 商品详情
 */
public class CommodityDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read once in onCreate from the extra that start writes; it is null if the activity is
     * launched without that extra.
     */
    private String productId;

    // 顶部
    View headerView;
    LinearLayout bottomBar;

    // 滚动容器
    HoveringScrollView scrollView;

    // 滚动图片
    RollPagerView bannerPager;

    // 商品信息
    TextView nameText;
    private TextView priceIntText;
    private TextView priceDecimalText;
    private TextView rangePriceIntText;
    private TextView rangePriceDecimalText;
    TextView originalPriceText;
    FlowTagLayout tagLayout;
    TagListAdapter tagAdapter;
    TextView stockText;

    // 商品详情
    WebView detailWebView;

    private FloatingActionButton cartFab;

    TextView priceText;

    /**
     * Created in initPurchaseHelper during onCreate, before any click reaches onClick, because
     * every purchase branch calls show on it.
     */
    SkuPopup purchaseHelper;

    // 商品信息
    CommodityDetailBean.DataBean product;
    String productName;

    // sku
    String selectedSku;
    String skuId;

    /**
     * Both filter values start at "0" and are passed unchanged, together with specExpanded, to
     * every purchaseHelper.show call.
     */
    String filterStart = "0";
    String filterEnd = "0";
    /**
     * Mirrors whether the spec content is open. It is toggled by the two spec ids in onClick and
     * handed to each later show call.
     */
    Boolean specExpanded = false;

    /**
     * Starts false, which matches a visible button. showFab and hideFab each check it, so repeated
     * scroll events never start the same animation twice in a row.
     */
    private boolean fabHidden;
    /**
     * Captured right after the view is found and used as the resting X position that showFab
     * animates back to.
     */
    private float fabOriginX;

    private void initViews() {
        findViewById(R.id.back_imageview).setOnClickListener(this);
        findViewById(R.id.icon_cart).setOnClickListener(this);
        findViewById(R.id.add_to_cart).setOnClickListener(this);
        findViewById(R.id.add_to_cart_buy).setOnClickListener(this);
        findViewById(R.id.buy_layout).setOnClickListener(this);
        findViewById(R.id.add_to_cart_layout).setOnClickListener(this);
        findViewById(R.id.buy).setOnClickListener(this);
        findViewById(R.id.copy).setOnClickListener(this);

        // 头部
        headerView = findViewById(R.id.common_header_layout);
        headerView.setVisibility(View.VISIBLE);
        bottomBar = (LinearLayout)findViewById(R.id.bottom_layout);
        bottomBar.setVisibility(View.VISIBLE);

        // 购物车
        cartFab = (FloatingActionButton) findViewById(R.id.cart_fab);
        fabOriginX = cartFab.getTranslationX();
        cartFab.setOnClickListener(new CommodityDetailClickListener(this));


        // 商品详情滚动容器
        scrollView = (HoveringScrollView) findViewById(R.id.dragScrollview);
        scrollView.setTopView(R.id.item_detail_spec_title);
        scrollView.setScrollViewListener(new CommodityScrollListener(this));

        // 图片滚动控件
        bannerPager = (RollPagerView) findViewById(R.id.banner_viewpager);
        bannerPager.setPlayDelay(3000); // 与下次滚动之间的时间
        bannerPager.setAnimationDurtion(500); // 滑动时间
        bannerPager.setHintView(new ColorPointHintView(this, Color.RED, Color.WHITE));

        // 名字
        nameText = (TextView) findViewById(R.id.commodity_name_textview);

        // 价格
        priceText = (TextView) findViewById(R.id.item_detail_price);
        priceIntText = (TextView)findViewById(R.id.item_detail_price_int);
        priceDecimalText = (TextView)findViewById(R.id.item_detail_price_decimal);
        rangePriceIntText = (TextView)findViewById(R.id.item_detail_range_price_int);
        rangePriceDecimalText = (TextView)findViewById(R.id.item_detail_range_price_decimal);
        originalPriceText = (TextView) findViewById(R.id.commodity_original_price_textview);
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 加中划线

        // 标签
        tagLayout = (FlowTagLayout)findViewById(R.id.commodity_tag_layout);
        tagAdapter = new TagListAdapter(this);
        tagLayout.setAdapter(tagAdapter);

        // 库存
        stockText = (TextView) findViewById(R.id.stock_textview);

        // 详情网页
        detailWebView = (WebView) findViewById(R.id.product_detail_webview);
        // JavaScript is on and caching is off, so the detail page is fetched fresh each time. The
        // wide viewport together with overview mode scales the page to the screen width.
        detailWebView.setWebViewClient(new CommodityWebViewClient(this));
        WebSettings webSettings = detailWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // no cache none
        webSettings.setBuiltInZoomControls(true); // 缩放启用
        webSettings.setSupportZoom(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 单列布局
        webSettings.setLoadWithOverviewMode(true); // 自适应屏幕
        webSettings.setUseWideViewPort(true); // viewport的属性优先
    }

    /**
     * The product id is the only input, stored under the key "productId" that onCreate reads.
     */
    public static void start(Context context, String productId) {
        Intent intent = new Intent();
        intent.setClass(context, CommodityDetailActivity.class);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }

    /**
     * Shows a price as a large integer part and a separate decimal part, split at the first dot.
     * If both prices are equal, only one is shown; otherwise price2 goes in the main fields and
     * price1 follows a ~ in the range fields. For example, setPrice("19.90", "9.50") shows ¥9. and
     * 50, then ~¥19. and 90. A price without a dot is written whole into the integer field, and
     * both arguments must be non-null or equals/contains throw.
     */
    void setPrice(String price1, String price2) {
        // String类型使用equal()方法进行内容比较
        if (price1.equals(price2)){
            if (price1.contains(".")){
                String intPart = price1.substring(0, price1.indexOf("."));
                priceIntText.setText("¥"+intPart+".");
                String decimalPart = price1.substring(price1.indexOf(".") + 1, price1.length());
                priceDecimalText.setText(decimalPart);
            }else{
                priceIntText.setText(price1);
            }
        }
        else {
            if (price2.contains(".")){
                String intPart = price2.substring(0, price2.indexOf("."));
                priceIntText.setText("¥"+intPart+".");
                String decimalPart = price2.substring(price2.indexOf(".") + 1, price2.length());
                priceDecimalText.setText(decimalPart);
            }else{
                priceIntText.setText(price2);
            }
            if (price1.contains(".")){
                String intPart = price1.substring(0, price1.indexOf("."));
                rangePriceIntText.setText("~"+"¥"+intPart+".");
                String decimalPart = price1.substring(price1.indexOf(".") + 1, price1.length());
                rangePriceDecimalText.setText(decimalPart);
            }else{
                rangePriceIntText.setText("~"+price1);
            }
        }
    }

    /**
     * 保存图片
     */
    private void saveImages(ArrayList<String> bitmaps) {
        // 显示顶部
        headerView.setVisibility(View.VISIBLE);

        // 将要保存图片的路径
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "zxerp";
        // Files go into a zxerp folder at the root of external storage. MultiFileDownloader does
        // the download, and its result goes to SaveResultListener, which is given this activity.
        new MultiFileDownloader(
                this,
                path,
                bitmaps,
                new SaveResultListener(this)
        ).startDownload();
    }

    // show the cartFab
    final void showFab() {
        // Both animators run together for 450 ms, moving translationX from 180 back to fabOriginX
        // while alpha goes from 0 to 1. The flag flips immediately, not when the animation ends.
        if (fabHidden) {
            cartFab.setVisibility(View.VISIBLE);
            ObjectAnimator translateFab = ObjectAnimator.ofFloat(cartFab, "translationX",180,fabOriginX);
            ObjectAnimator alphaFab = ObjectAnimator.ofFloat(cartFab, "alpha",0,1f);
            AnimatorSet mAnimatorSet  = new AnimatorSet();
            mAnimatorSet.play(translateFab).with(alphaFab);
            mAnimatorSet.setDuration(450);
            mAnimatorSet.start();
            fabHidden = false;
        }
    }

    // hide the cartFab
    final void hideFab() {
        // Reverse of showFab. Visibility stays VISIBLE; the button is shifted to translationX 180
        // and faded to alpha 0.
        if (!fabHidden) {
            ObjectAnimator translateFab = ObjectAnimator.ofFloat(cartFab, "translationX",fabOriginX,180);
            ObjectAnimator alphaFab = ObjectAnimator.ofFloat(cartFab, "alpha",1,0f);
            AnimatorSet mAnimatorSet  = new AnimatorSet();
            mAnimatorSet.play(translateFab).with(alphaFab);
            mAnimatorSet.setDuration(450);
            mAnimatorSet.start();
            fabHidden = true;
        }

    }

    /**
     * The dialog is not cancellable, so it closes only through one of its two buttons. The
     * positive button is handled by ConfirmDialogListener2 and the negative button by
     * CancelDialogListener4.
     */
    void showWechatDialog(String message) {
        AlertDialog.Builder build = new AlertDialog.Builder(this); // 实例化对话框
        build.setTitle("跳转到微信"); // 设置标题
        build.setMessage(message);
        build.setPositiveButton("跳转", new ConfirmDialogListener2(this)); // 确认按钮
        build.setNegativeButton("暂不", new CancelDialogListener4(this));
        build.setCancelable(false);
        build.show();
    }
    private void initPurchaseHelper() {
        // createPopup runs once here, before onClick can call show.
        purchaseHelper = new SkuPopup((this));
        purchaseHelper.createPopup();
    }

    /**
     * Called from onResume, so the count is refreshed whenever the screen returns, for example
     * after coming back from StockCarActivity. CartCountCallback2 handles the reply.
     */
    final void loadCartNum() {
        TreeMap<String, String> params = new TreeMap<>();

        String signedUrlWithUser = AppHelper.buildSignedUrlWithUser(params, authKey, "customer.product.product.getCartNum",authToken);

        OkHttpUtils.post()
                .url(signedUrlWithUser)
                .build()
                .execute(new CartCountCallback2(this));
    }

    private void loadDetail() {
        // The same product_id and fields values go to buildSignedUrlWithUser and are also sent as
        // form parameters. Editing one list without the other makes the signed values differ from
        // the ones actually sent.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("product_id", productId);
        params.put("fields", "product_name,market_price,cost_price,whole_price,sale_num,main_pic,product_id,sku_info,sku_list,pic_list,style_name,stock_num,detail_url,pur_price,step_price,show_stock_num,product_tag");

        String signedUrlWithUser = AppHelper.buildSignedUrlWithUser(params, authKey, "customer.product.product.detail",authToken);

        OkHttpUtils.post()
                .url(signedUrlWithUser)
                .addParams("product_id", productId)
                .addParams("fields", "product_name,market_price,cost_price,whole_price,sale_num,main_pic,product_id,sku_info,sku_list,pic_list,style_name,stock_num,detail_url,pur_price,step_price,show_stock_num,product_tag")
                .build()
                .execute(new CommodityDetailCallback2(this));
    }

    final void openWechat() {
        // Starts the launcher activity by explicit component with FLAG_ACTIVITY_NEW_TASK. Without
        // the installed check, startActivity would throw ActivityNotFoundException.
        if (AppHelper.isWeChatInstalled(this)) {
            // 通过指定组件名调起微信
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        }
        else {
            showMessage("没有安装微信");
        }
    }

    // 复制商品名并保存所有图片
    private void copyAndSaveImages() {
        // A tap on copy before the detail has been assigned to product does nothing.
        if (product == null) {
            return;
        }
        // 复制商品名到粘贴板
        ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        clipboard.setText(productName);

        // 保存所有图片
        List<CommodityDetailBean.DataBean.PicListBean> movePicList = product.getPic_list();
        // 当图片数量为空时提示用户微信粘贴
        if (movePicList == null || movePicList.size() == 0) {

            showWechatDialog("1.商品名已复制到粘贴板");
        }
        else {
            // Collects each picture's real_path in list order; for example, three entries give a
            // three-URL list for the downloader.
            int count = movePicList.size();
            ArrayList<String> picListNew = new ArrayList<>();
            for(int i = 0; i < count; i++) {
                picListNew.add(movePicList.get(i).getReal_path());
            }
            saveImages(picListNew);
        }
    }

    /**
     * Shows the popup overlay first, then sends gotoActivity as add_info, both in the signed map
     * and as a form parameter. AddToCartCallback2 handles the result.
     */
    public void addToCart(String gotoActivity) {
        purchaseHelper.showOverlay();

        TreeMap<String, String> paras = new TreeMap<>();
        paras.put("add_info", gotoActivity);
        String signedUrlWithUser = AppHelper.buildSignedUrlWithUser(paras, authKey, "customer.product.product.addCart",authToken);

        OkHttpUtils.post()
                .url(signedUrlWithUser)
                .addParams("add_info", gotoActivity)
                .build()
                .execute(new AddToCartCallback2(this));
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // add_to_cart_buy, add_to_cart and add_to_cart_layout open the popup with "0", while buy
        // and buy_layout open it with "1". The current product, specExpanded and filter values are
        // passed each time.
        switch (v.getId()) {
            case R.id.back_imageview:
                finish();
                break;
            case R.id.icon_cart:
                intent = new Intent(this, StockCarActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_in_bottom,R.anim.slide_out_bottom);
                break;
            case R.id.add_to_cart_buy: // 购物袋模式
                purchaseHelper.show(product, "0", specExpanded, filterStart, filterEnd);
                break;
            case R.id.buy:
            case R.id.buy_layout: // 购物袋模式
                purchaseHelper.show(product, "1", specExpanded, filterStart, filterEnd);
                break;
            case R.id.add_to_cart:
            case R.id.add_to_cart_layout: // 购物袋模式
                purchaseHelper.show(product, "0", specExpanded, filterStart, filterEnd);
                break;
            case R.id.copy:
                copyAndSaveImages();
                break;
            case R.id.item_detail_spec_left:
                findViewById(R.id.item_detail_spec_content).setVisibility(View.VISIBLE);
                findViewById(R.id.item_detail_spec_right).setVisibility(View.GONE);
                // specExpanded must track which spec view is visible, because it is handed to
                // every later show call.
                specExpanded = true;
                break;
            case R.id.item_detail_spec_detail_hide:
                findViewById(R.id.item_detail_spec_content).setVisibility(View.GONE);
                findViewById(R.id.item_detail_spec_right).setVisibility(View.VISIBLE);
                specExpanded = false;
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_detail);

        Intent intent = getIntent();
        // productId must be read before loadDetail sends it.
        productId = intent.getStringExtra("productId");

        initViews();
        // The helper exists before loadDetail, so it is ready whenever a purchase click arrives.
        initPurchaseHelper();

        loadDetail();
    }


    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so a first start sends both the detail request
        // and the cart-count request.
        super.onResume();

        // 加载购物车数量
        loadCartNum();
    }
}
