/*
 * Shows one product's details for a chosen customer and keeps a cart count for that screen. Its
 * layout adds a cart button and badge, and it has no picture download. The start helper passes a
 * product id and a serializable customer bean. onCreate registers with EventBus, binds views, then
 * requests the cart count and the detail, which is sent with the customer's id. A ResultStatus
 * event with code 200 requests the cart count again. Requests are signed like the other calls: a
 * sorted parameter map plus the userId and token fields from BaseMgActivity, with the same pairs
 * posted as form data.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adapter.TagListAdapter;
import com.gallevik.zxkj.zxerp.adaptermg.RvAdapter;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;
import com.gallevik.zxkj.zxerp.bean.MgCustomerBean;
import com.gallevik.zxkj.zxerp.library.FlowTagLayout;
import com.gallevik.zxkj.zxerp.region.popup.SkuPickerPopup;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.DensityUtil;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.TreeMap;

/**
 * 商品详情，含客户购物车
 */
public class GoodsDetailTwoActivity extends BaseMgActivity implements View.OnClickListener {

    private String productId;
    /**
     * Read from the "customerBean" extra in onCreate. loadDetail calls getCustomer_id on it, and
     * the cart button passes it to OrderCarActivity.
     */
    MgCustomerBean.DataBean.ListBean customer;

    /**
     * 商品详情数据Bean
     */
    GoodsDetailBean.DataBean goodsDetail;

    LinearLayout contentLayout;
    View progressView;

    private RelativeLayout topBar;

    private ScrollView scrollView;

    TextView putawayText;

    TextView productNameText;

    TextView marketPriceText;

    TextView costPriceText;

    TextView wholePriceText;

    TextView saleNumText;

    TextView stockNumText;

    TextView purPriceText;

    TextView stepPriceText;

    TextView unitText;

    TextView brandText;


    FlowTagLayout tagLayout;

    TagListAdapter tagAdapter;

    RecyclerView picRecyclerView;

    ViewPager picPager;

    private LinearLayout indicatorLayout;

    /**
     * Bound in initViews; no method of this class writes to it.
     */
    TextView cartBadgeText;


    List<GoodsDetailBean.DataBean.PicListBean> picList;
    RvAdapter picAdapter;
    String statusFilter = "0";
    String typeFilter = "0";
    String skuInfo;
    String detailUrl;


    /**
     * Must run after setContentView, because it looks up views by id. This activity is the click
     * listener for the cart, back, detail row, delete, put-away, edit, share and order views.
     */
    private void initViews() {
        progressView = findViewById(R.id.loading_progress);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        progressView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
        cartBadgeText = (TextView) findViewById(R.id.tv_cart_badge);

        ImageView cartImg = (ImageView) findViewById(R.id.iv_cart);
        cartImg.setOnClickListener(this);

        topBar = (RelativeLayout) findViewById(R.id.rl_top_bar);
        ImageView backImg = (ImageView) findViewById(R.id.iv_gd_back);
        backImg.setOnClickListener(this);

        RelativeLayout detailLayout = (RelativeLayout) findViewById(R.id.rl_gd_detail);
        detailLayout.setOnClickListener(this);

        scrollView = (ScrollView) findViewById(R.id.sv_detail);
        TextView deleteText = (TextView) findViewById(R.id.tv_delete);
        deleteText.setOnClickListener(this);
        putawayText = (TextView) findViewById(R.id.tv_putaway);
        putawayText.setOnClickListener(this);
        TextView editText = (TextView) findViewById(R.id.tv_edit);
        editText.setOnClickListener(this);
        TextView shareText = (TextView) findViewById(R.id.tv_share);
        shareText.setOnClickListener(this);
        TextView orderText = (TextView) findViewById(R.id.tv_order);
        orderText.setOnClickListener(this);

        productNameText = (TextView) findViewById(R.id.tv_goods_name);
        marketPriceText = (TextView) findViewById(R.id.tv_market_price);
        costPriceText = (TextView) findViewById(R.id.tv_cost_price);
        wholePriceText = (TextView) findViewById(R.id.tv_wholesale_price);
        saleNumText = (TextView) findViewById(R.id.tv_sold_num);
        stockNumText = (TextView) findViewById(R.id.tv_stock_num);
        purPriceText = (TextView) findViewById(R.id.tv_pop_price);
        stepPriceText = (TextView) findViewById(R.id.tv_step_price);
        unitText = (TextView) findViewById(R.id.tv_unit);
        brandText = (TextView) findViewById(R.id.tv_brand);

        tagLayout = (FlowTagLayout) findViewById(R.id.ftl_tags);
        tagAdapter = new TagListAdapter(this);
        tagLayout.setAdapter(tagAdapter);

        picRecyclerView = (RecyclerView) findViewById(R.id.rv_pictures);
        picPager = (ViewPager) findViewById(R.id.vp_pictures);
        // Pager touches go to PictureTouchListener, which is given this activity.
        picPager.setOnTouchListener(new PictureTouchListener(this));
        indicatorLayout = (LinearLayout) findViewById(R.id.ll_indicater);
    }


    /**
     * Resizes the dot row to exactly count children, always trimming from the end. For example, 4
     * dots and count 1 removes children 3, 2 and 1. New dots are about 12dp square with a 4dp left
     * margin, each rounded by +0.5f, and they start unselected.
     */
    void setIndicatorCount(int count) {
        int indicatorCount = indicatorLayout.getChildCount();
        if (indicatorCount > count) {
            for (int i = indicatorCount; i > count; i--) {
                View view = indicatorLayout.getChildAt(i - 1);
                indicatorLayout.removeView(view);
            }
        } else if (indicatorCount < count) {
            for (int i = indicatorCount; i < count; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                int width = (int) (DensityUtil.dipToPx(this, 12.0f) + 0.5f);
                int left_margin = (int) (DensityUtil.dipToPx(this, 4.0f) + 0.5f);
                LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(width, width);
                margin.leftMargin = left_margin;
                Drawable drawable = getResources().getDrawable(R.drawable.dot_selector);
                imageView.setImageDrawable(drawable);
                imageView.setSelected(false);
                indicatorLayout.addView(imageView, margin);
            }
        }
        indicatorLayout.invalidate();
    }

    /**
     * The customer must be non-null, because loadDetail reads its id. The two extra keys must
     * match what onCreate reads.
     */
    public static void start(Context context, String productId, MgCustomerBean.DataBean.ListBean customer) {
        Intent intent = new Intent();
        intent.setClass(context, GoodsDetailTwoActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("customerBean", customer);
        context.startActivity(intent);
    }

    /**
     * 上架/下架商品
     * <p>
     * 上架，弹框确认
     * 下架，弹框确认
     *
     * @param msg 上架/下架按钮的文字
     */
    private void showConfirmDialog(String msg) {
        // msg is the put-away button's current text. The dialog cannot be cancelled, and the
        // confirm button goes to StatusToggleDialogListener.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage("你确定要" + msg + "吗?")
                .setCancelable(false)
                .setPositiveButton("确定", new StatusToggleDialogListener(this))
                .setNegativeButton("取消", new DismissDialogListener(this));
        AlertDialog alert = dialogBuilder.create();
        alert.show();
    }

    /**
     * 接口：supplier.product.cart.getCartNum
     */
    private void loadCartCount() {
        // The parameter map is empty, so only the user id, token and method name go into the
        // signed URL, and no form parameters are posted.
        TreeMap<String, String> paramMap = new TreeMap<>();
        String url = AppHelper.buildSignedUrlWithUser(paramMap, userId, "supplier.product.cart.getCartNum", token);
        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new CartCountCallback(this));
    }

    /**
     * viewpager滑动切换指示点
     *
     * @param position 当前页
     */
    void selectIndicator(int position) {
        // Only the dot whose index equals position is selected, and all others are cleared. An
        // out-of-range position clears every dot.
        int size = indicatorLayout.getChildCount();
        for (int i = 0; i < size; i++) {
            View indicator = indicatorLayout.getChildAt(i);
            if (position == i) {
                indicator.setSelected(true);
            } else {
                indicator.setSelected(false);
            }
        }
    }

    /**
     * 接口：supplier.product.cart.add
     *
     * @param addInfo add_info
     */
    void addToCart(String addInfo) {
        // Same cart-add call as elsewhere, but the reply goes to AddCartCallback2.
        Log.d("管理端加入购物车的add_info", addInfo);
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("add_info", addInfo);
        String url = AppHelper.buildSignedUrlWithUser(paramMap, userId, "supplier.product.cart.add", token);
        OkHttpUtils.post()
                .url(url)
                .addParams("add_info", addInfo)
                .build()
                .execute(new AddCartCallback2(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 0, the pager jumps to half the adapter count plus the returned
        // position, without animation. For example, a count of 600 and position 1 gives page 301.
        if (requestCode == 0) {
            int position = data.getIntExtra("position", 0);
            int pagerSize = picPager.getAdapter().getCount();
            int curIndex = pagerSize / 2;
            picPager.setCurrentItem(curIndex + position, false);
        }
    }

    /**
     * 接口：supplier.product.product.detail
     */
    final void loadDetail() {
        // Besides product_id and fields, customer_id is added to both the signed map and the
        // posted form. This throws if customer is null.
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("product_id", productId);
        paramMap.put("customer_id", customer.getCustomer_id());
        paramMap.put("fields", "product_name,market_price,cost_price,whole_price,sale_num,main_pic,product_id,sku_info,sku_list,pic_list,style_name,stock_num,detail_url,pur_price,step_price,product_tag,product_code,unit,unit_name,putaway_status,cat_name,brand_name,line_name,weight,sort_order,keyword,cat_id,brand_id,line_id");
        String url = AppHelper.buildSignedUrlWithUser(paramMap, userId, "supplier.product.product.detail", token);
        OkHttpUtils.post()
                .url(url)
                .addParams("product_id", productId)
                .addParams("customer_id", customer.getCustomer_id())
                .addParams("fields", "product_name,market_price,cost_price,whole_price,sale_num,main_pic,product_id,sku_info,sku_list,pic_list,style_name,stock_num,detail_url,pur_price,step_price,product_tag,product_code,unit,unit_name,putaway_status,cat_name,brand_name,line_name,weight,sort_order,keyword,cat_id,brand_id,line_id")
                .build()
                .execute(new GoodsDetailCallback3(this));
    }

    /**
     * 接口：supplier.product.product.soldOut
     */
    final void soldOut() {
        // Posts product_id only; the reply goes to GoodsDetailTwoDelistCallback.
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("product_id", productId);
        String url = AppHelper.buildSignedUrlWithUser(paramMap, userId, "supplier.product.product.soldOut", token);
        OkHttpUtils.post()
                .url(url)
                .addParams("product_id", productId)
                .build()
                .execute(new GoodsDetailTwoDelistCallback(this));
    }

    /**
     * 弹窗确认框
     *
     * @param msg 要确认的操作
     */
    private void showActionConfirm(String msg) {
        // Used for share and delete; msg goes into the question and into SuccessDialogListener.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage("你确定要" + msg + "吗?")
                .setCancelable(false)
                .setPositiveButton("确定", new SuccessDialogListener(this, msg))
                .setNegativeButton("取消", new CancelDialogListener2(this));
        AlertDialog alert = dialogBuilder.create();
        alert.show();
    }

    /**
     * 接口：supplier.product.product.update
     * 上架商品
     */
    final void putaway() {
        // Sends putaway_status "1" in both the signed map and the form body.
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("product_id", productId);
        paramMap.put("putaway_status", "1");
        String url = AppHelper.buildSignedUrlWithUser(paramMap, userId, "supplier.product.product.update", token);
        OkHttpUtils.post()
                .url(url)
                .addParams("product_id", productId)
                .addParams("putaway_status", "1")
                .build()
                .execute(new GoodsDetailTwoRelistCallback(this));
    }

    /**
     * SKU选择弹窗
     */
    private void showSharePopup() {
        // Shows the SKU picker for the current goodsDetail under the top bar, then attaches
        // SkuSelectionHandler as its confirm listener.
        SkuPickerPopup popup = new SkuPickerPopup(this);
        popup.show(goodsDetail, topBar);
        popup.setConfirmListener(new SkuSelectionHandler(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd2);
        // Registration here is paired with unregister in onDestroy, so events stop reaching this
        // activity once it is destroyed.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        productId = intent.getStringExtra("productId");
        // getSerializableExtra returns an Object, so the cast to the customer bean type is needed.
        customer = (MgCustomerBean.DataBean.ListBean) intent.getSerializableExtra("customerBean");

        initViews();
        // The cart count and the detail are requested one after the other, with no wait between
        // them, so their replies may arrive in either order.
        loadCartCount();
        loadDetail();
    }

    /**
     * 订阅者方法，订阅事件，当事件发布时，调用此方法
     *
     * @param event 事件状态
     */
    public void onEventMainThread(ResultStatus event) {
        // The onEventMainThread name makes greenrobot EventBus deliver on the main thread. Only
        // code 200 reloads the cart count; any other code is ignored.
        switch (event.getCode()) {
            case 200:
                loadCartCount();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Routes by view id. The cart case opens OrderCarActivity for the same customer, and the
        // put-away case passes the button's current text to the confirm dialog.
        switch (v.getId()) {
            case R.id.iv_gd_back:
                this.finish();
                break;
            case R.id.iv_cart:
                OrderCarActivity.start(GoodsDetailTwoActivity.this,customer);
                break;
            case R.id.tv_putaway:
                showConfirmDialog(putawayText.getText().toString());
                break;
            case R.id.tv_edit:
                EditorGoodsActivity.start(GoodsDetailTwoActivity.this, goodsDetail);
                break;
            case R.id.rl_gd_detail:
                GraphicDetailsActivity.start(GoodsDetailTwoActivity.this, detailUrl);
                break;
            case R.id.tv_share:
                showActionConfirm("分享");
                break;
            case R.id.tv_order:
                showSharePopup();
                break;
            case R.id.tv_delete:
                showActionConfirm("删除");
                break;
        }
    }

}
