/*
 * Shows one product's details to a management user and offers actions on it. The static start
 * helper puts the product id into the intent, and onCreate reads it back. onCreate then binds the
 * views and posts a signed detail request. Button clicks go to confirm dialogs, the SKU picker
 * popup, the editor, the graphic detail page or the picture download. Each network call builds a
 * signed URL from a TreeMap plus the userId and token fields from BaseMgActivity, and posts the
 * same pairs as form parameters. Each response goes to its own callback object that receives this
 * activity.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adapter.TagListAdapter;
import com.gallevik.zxkj.zxerp.adaptermg.RvAdapter;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;
import com.gallevik.zxkj.zxerp.library.FlowTagLayout;
import com.gallevik.zxkj.zxerp.region.popup.SkuPickerPopup;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.DensityUtil;
import com.gallevik.zxkj.zxerp.utils.MultiFileDownloader;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends BaseMgActivity implements View.OnClickListener {

    /**
     * Taken from the "productId" intent extra in onCreate and sent as product_id by the detail,
     * sold-out and put-away requests; it must be set before loadDetail runs.
     */
    private String productId;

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
     * Stays null until something assigns it, and saveImages does nothing while it is null.
     */
    List<GoodsDetailBean.DataBean.PicListBean> picList;
    RvAdapter picAdapter;
    String statusFilter = "0";
    String typeFilter = "0";
    String skuInfo;
    /**
     * Passed as is to GraphicDetailsActivity when the detail row is tapped; no method of this
     * class assigns it.
     */
    String detailUrl;

    /**
     * Needs the layout set by setContentView first, because every lookup here uses findViewById.
     * This activity is registered as the click listener for back, detail row, delete, put-away,
     * edit, share, order and download, so onClick must handle each of those ids.
     */
    private void initViews() {
        progressView = findViewById(R.id.loading_progress);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        // The progress view and the content are both made visible here; neither is hidden in this
        // method.
        progressView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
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
        // Touches on the picture pager go to GoodsPictureTouchListener, which is given this
        // activity.
        picPager.setOnTouchListener(new GoodsPictureTouchListener(this));
        indicatorLayout = (LinearLayout) findViewById(R.id.ll_indicater);

        ImageView downloadImg = (ImageView) findViewById(R.id.iv_download);
        downloadImg.setOnClickListener(this);
    }


    /**
     * Adds or removes dots so the indicator row ends up with exactly count children, always
     * removing from the end. For example, with 5 dots and count 3, i = 5 removes child 4 and i = 4
     * removes child 3. A count of 0 empties the row. New dots start unselected, so call
     * selectIndicator afterwards to mark the current page.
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
                // The +0.5f rounds to the nearest pixel before truncation. If dipToPx gives 18.0
                // for 12dp, the dot is 18 px square; for 4dp at 6.0, the left margin is 6 px.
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
     * The extra key "productId" must match the key onCreate reads.
     */
    public static void start(Context context, String productId) {
        Intent intent = new Intent();
        intent.setClass(context, GoodsDetailActivity.class);
        intent.putExtra("productId", productId);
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
        // msg is the current text of the put-away button, so the question mirrors whatever that
        // button says. The dialog cannot be cancelled, so the user must pick one of the two
        // buttons. The confirm button hands off to PutawayToggleListener.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage("你确定要" + msg + "吗?")
                .setCancelable(false)
                .setPositiveButton("确定", new PutawayToggleListener(this))
                .setNegativeButton("取消", new GoodsDetailDismissListener(this));
        AlertDialog alert = dialogBuilder.create();
        alert.show();
    }

    /**
     * 接口：supplier.product.product.detail
     */
    final void loadDetail() {
        // A TreeMap keeps its keys in sorted order for the signer. The map and the posted form
        // carry the same product_id and fields pairs, so change both together.
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("product_id", productId);
        paramMap.put("fields", "product_name,market_price,cost_price,whole_price,sale_num,main_pic,product_id,sku_info,sku_list,pic_list,style_name,stock_num,detail_url,pur_price,step_price,product_tag,product_code,unit,unit_name,putaway_status,cat_name,brand_name,line_name,weight,sort_order,keyword,cat_id,brand_id,line_id");
        String url = AppHelper.buildSignedUrlWithUser(paramMap, userId, "supplier.product.product.detail", token);
        OkHttpUtils.post()
                .url(url)
                .addParams("product_id", productId)
                .addParams("fields", "product_name,market_price,cost_price,whole_price,sale_num,main_pic,product_id,sku_info,sku_list,pic_list,style_name,stock_num,detail_url,pur_price,step_price,product_tag,product_code,unit,unit_name,putaway_status,cat_name,brand_name,line_name,weight,sort_order,keyword,cat_id,brand_id,line_id")
                .build()
                .execute(new GoodsDetailCallback2(this));
    }

    /**
     * viewpager滑动切换指示点
     *
     * @param position 当前页
     */
    void selectIndicator(int position) {
        // Marks only the dot at position as selected and clears every other dot. For position 2
        // with 4 dots, only the third dot is selected. A position outside 0..size-1 leaves no dot
        // selected.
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
        // addInfo is used as given: it is logged, signed and posted unchanged. Its format comes
        // from the caller.
        Log.d("管理端加入购物车的add_info", addInfo);
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("add_info", addInfo);
        String url = AppHelper.buildSignedUrlWithUser(paramMap, userId, "supplier.product.cart.add", token);
        OkHttpUtils.post()
                .url(url)
                .addParams("add_info", addInfo)
                .build()
                .execute(new AddToCartCallback(this));
    }

    /**
     * 远程图片下载：所有图片
     */
    private void saveImages() {
        if (picList == null) {
            return;
        }
        // The progress view is shown here and is not hidden in this method.
        progressView.setVisibility(View.VISIBLE);
        List<String> urls = new ArrayList<>();
        // picList is filled by the detail load; before that the download button does nothing.
        for (int i = 0; i < picList.size(); i++) {
            // Collects each picture's real path in list order; these are the files the downloader
            // fetches.
            urls.add(picList.get(i).getReal_path());
        }
        // Files go to a "zxerp" folder under the external storage root, and the downloader reports
        // to ActivityResultCallback.
        MultiFileDownloader downloader = new MultiFileDownloader(this, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "zxerp", urls, new ActivityResultCallback(this));
        downloader.startDownload();
    }

    /**
     * For request code 0, the pager jumps to the middle of the adapter plus the returned position,
     * with no animation. For example, a count of 1000 and position 2 gives page 500 + 2 = 502. An
     * intent without the "position" extra falls back to 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            int position = data.getIntExtra("position", 0);
            int pagerSize = picPager.getAdapter().getCount();
            int curIndex = pagerSize / 2;
            picPager.setCurrentItem(curIndex + position, false);
        }
    }

    /**
     * The message tells the user the pictures are saved locally and the product name is on the
     * clipboard. "跳转" goes to GoodsDetailActionListener and "暂不" goes to NoopClickListener. The
     * dialog cannot be dismissed by back or by tapping outside.
     */
    final void showShareGuide() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("跳转到微信");
        builder.setMessage("1.图片已保存到本地\n2.商品名已复制到粘贴板");
        builder.setPositiveButton("跳转", new GoodsDetailActionListener(this));
        builder.setNegativeButton("暂不", new NoopClickListener(this));
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 弹窗确认框
     *
     * @param msg 要确认的操作
     */
    private void showActionConfirm(String msg) {
        // Used for both share and delete. msg appears in the question and is also passed to
        // SuccessToastListener for the confirm button.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage("你确定要" + msg + "吗?")
                .setCancelable(false)
                .setPositiveButton("确定", new SuccessToastListener(this, msg))
                .setNegativeButton("取消", new GoodsDetailCancelListener(this));
        AlertDialog alert = dialogBuilder.create();
        alert.show();
    }

    /**
     * 跳转微信
     */
    final void shareToWeChat() {
        // The install check comes first, so a missing app gives a toast instead of a failed start.
        // The app's launcher activity is opened by explicit component, with FLAG_ACTIVITY_NEW_TASK
        // so it runs in its own task.
        if (AppHelper.isWeChatInstalled(this)) {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } else {
            Toast.makeText(GoodsDetailActivity.this, "没有安装微信", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 接口：supplier.product.product.soldOut
     */
    final void soldOut() {
        // Posts only product_id; the response goes to GoodsDetailDelistCallback.
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("product_id", productId);
        String url = AppHelper.buildSignedUrlWithUser(paramMap, userId, "supplier.product.product.soldOut", token);
        OkHttpUtils.post()
                .url(url)
                .addParams("product_id", productId)
                .build()
                .execute(new GoodsDetailDelistCallback(this));
    }

    /**
     * 接口：supplier.product.product.update
     * 上架商品
     */
    final void putaway() {
        // putaway_status "1" goes into both the signed map and the form body.
        TreeMap<String, String> paramMap = new TreeMap<>();
        paramMap.put("product_id", productId);
        paramMap.put("putaway_status", "1");
        String url = AppHelper.buildSignedUrlWithUser(paramMap, userId, "supplier.product.product.update", token);
        OkHttpUtils.post()
                .url(url)
                .addParams("product_id", productId)
                .addParams("putaway_status", "1")
                .build()
                .execute(new GoodsDetailRelistCallback(this));
    }

    /**
     * SKU选择弹窗
     */
    private void showSharePopup() {
        // Shows the SKU picker with the current goodsDetail, anchored at the top bar. The confirm
        // listener is attached after the popup is shown.
        SkuPickerPopup popup = new SkuPickerPopup(this);
        popup.show(goodsDetail, topBar);
        popup.setConfirmListener(new GoodsSkuSelectListener(this));
    }

    /**
     * Order matters: the layout must exist before initViews looks up views, and productId must be
     * read before loadDetail sends it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd);

        Intent intent = getIntent();
        productId = intent.getStringExtra("productId");

        initViews();
        loadDetail();
    }

    @Override
    public void onClick(View v) {
        // Routes by view id. The put-away case passes the button's current text to the dialog, and
        // the edit case passes whatever goodsDetail holds at click time.
        switch (v.getId()) {
            case R.id.iv_gd_back:
                this.finish();
                break;
            case R.id.tv_putaway:
                showConfirmDialog(putawayText.getText().toString());
                break;
            case R.id.tv_edit:
                EditorGoodsActivity.start(GoodsDetailActivity.this, goodsDetail);
                break;
            case R.id.rl_gd_detail:
                GraphicDetailsActivity.start(GoodsDetailActivity.this, detailUrl);
                break;
            case R.id.tv_share:
                showActionConfirm("分享");
                break;
            case R.id.tv_order:
                showSharePopup();
                break;
            case R.id.iv_download:
                saveImages();
                break;
            case R.id.tv_delete:
                showActionConfirm("删除");
                break;
        }
    }

}
