/*
 * Runs the store's cashier screen: three tabs in a pager that cannot be swiped (choose goods, scan
 * to choose, no-code checkout), a barcode scanner panel, and a bottom cart bar backed by the
 * shared cart database in MyApplication.storeManager. A ResultStatus event with code 600 makes
 * refreshCart re-read every cart row and update the count badge, the total and any open cart
 * dialog or detail popup. Camera and gallery scans go to searchByBarcode. Product detail, barcode
 * lookup and auto stock-in all send a signed POST and hand the response to a dedicated callback
 * class. onCreate must assign the views, pager and scanner before the click, resume and scan
 * handlers can run, because those handlers use the fields it sets.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.Result;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;
import com.gallevik.zxkj.zxerp.bean.RequestStoreOrderPriceBean;
import com.gallevik.zxkj.zxerp.global.MyApplication;
import com.gallevik.zxkj.zxerp.store.StoreActivity;
import com.gallevik.zxkj.zxerp.store.billing.goodsdetail.GoodsDetailPopup;
import com.gallevik.zxkj.zxerp.store.billing_fragment.ChooseGoodsFm;
import com.gallevik.zxkj.zxerp.store.billing_fragment.NoCodeCashCollectionFm;
import com.gallevik.zxkj.zxerp.store.billing_fragment.ScanCodeChooseGoodsFm;
import com.gallevik.zxkj.zxerp.store.shopcart.CartChangeListener;
import com.gallevik.zxkj.zxerp.store.shopcart.ShopCartDialog;
import com.gallevik.zxkj.zxerp.store.cart.SQBean;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.gallevik.zxkj.zxerp.view.NoScrollViewPager;
import com.gallevik.zxkj.zxerp.zxing.CaptureManager;
import com.gallevik.zxkj.zxerp.zxing.ScanCallback;
import com.gallevik.zxkj.zxerp.zxing.utils.UriPathResolver;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

/**
 * Acts as click listener for its own buttons, cart change listener for the icon animation, and
 * scan callback for the CaptureManager built in initScanner.
 */
public class BillingActivity extends BaseActivity implements View.OnClickListener, CartChangeListener, ScanCallback {
    public BillingActivity() {
        // The adapter is built at construction time, before onCreate, from this activity and its
        // support fragment manager; initViewPager attaches it to the pager later.
        this.pagerAdapter = new BillingPagerAdapter(this, super.getSupportFragmentManager());
    }

    /**
     * Rounds to two decimals by formatting with a US-symbol pattern and parsing the text back,
     * e.g. 3.14159 gives "3.14" and then 3.14. Because a double comes back, 3.5 formats as "3.50"
     * but is shown later as "3.5".
     */
    private double formatPrice(double value){
        DecimalFormat format = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.parseDouble(format.format(value));
    }


    /*
    * 这里获取跳转到“付款”页面的原始Activity，以便在退出时做相应处理
    * */
    private String originActivity;

    /**
     * The "origin" extra set here is read in onCreate and compared with "StoreActivity" when back
     * is pressed on the first tab.
     */
    public static void start(Context context, String activity){
        Intent intent = new Intent();
        intent.putExtra("origin", activity);
        intent.setClass(context, BillingActivity.class);
        context.startActivity(intent);
    }

    private ImageView cartIcon;
    private TextView cartButton;
    private TextView cartCountText;
    private TextView totalPriceText;
    private RelativeLayout bottomLayout;
    private GoodsDetailPopup billingHelper;
    private TabLayout tabLayout;
    private NoScrollViewPager viewPager;
    List<Fragment> fragments;
    View cartView;

    FragmentPagerAdapter pagerAdapter;
    String[] tabTitles = new String[]{"选择商品","扫码选择","无码收银"};
    /**
     * 初始化控件
     */
    private void initViews() {

        // Called first in onCreate. bottomLayout must be found before the GoodsDetailPopup at the
        // end is built from getBottomLayout(), and every handler below uses the view fields
        // assigned here.
        cartView = this.findViewById(R.id.cart_icon_view);

        /*
        * 给返回按钮注册点击事件
         * */
        ImageView backButton = (ImageView)this.findViewById(R.id.title_text_back_buttton);
        // Handled in onClick, which leaves for StoreActivity on the first tab and otherwise
        // returns to tab 0.
        backButton.setOnClickListener(this);

        /*
        * 购物车Icon，为了实现出现或消失的动画效果
        * */
        cartIcon = (ImageView) this.findViewById(R.id.cart_dialog_icon);

        /*
        * 实现“结算”按钮的点击事件
        * */
        cartButton = (TextView)this.findViewById(R.id.cart_dialog_title);
        // The settlement button runs goToSettlement. refreshCart recolours its background
        // depending on whether the cart is empty.
        cartButton.setOnClickListener(this);

        /*
        * 点击“购物车”区域的图标，弹出购物车详情
        * */
        FrameLayout cartInfoView = (FrameLayout)this.findViewById(R.id.cart_info_part);
        // Tapping the cart area rebuilds the list from the database and opens the cart dialog
        // through showCartList.
        cartInfoView.setOnClickListener(this);

        /*
        * 购物车内商品数量
        * */
        cartCountText = (TextView) this.findViewById(R.id.cart_dialog_cart_count);

        /*
        * 购物车内商品总金额
        * */
        totalPriceText = (TextView)this.findViewById(R.id.cart_dialog_price);

        /*
        * 底部布局控件，作为商品详情弹窗的基准
        * */
        bottomLayout = (RelativeLayout)this.findViewById(R.id.container_layout);

        /*
        * 初始化TabLayout控件
        * */
        tabLayout = (TabLayout)this.findViewById(R.id.tabs);
        /*
        * 初始化ViewPager控件
        * */
        viewPager = (NoScrollViewPager)this.findViewById(R.id.view_pager);
        /*
        * 不允许左右滑动ViewPager
        * */
        viewPager.setNoScroll(true);

        /*
        * 初始化用于显示商品详情的Popup对象
        * */
        billingHelper = new GoodsDetailPopup(this, this.getBottomLayout());
    }

    /**
     * A new refresh listener is set on each call. The popup is anchored to the cart icon view, and
     * its count is parsed from cartCountText, which refreshCart always writes as a plain integer,
     * even when it hides the badge.
     */
    void applyGoodsDetail(GoodsDetailBean.DataBean data){
    /*
    * 在收银系统页面弹出商品详情
    * */
        billingHelper.setListener(new BillingRefreshListener(this));
        billingHelper.show(data, this.cartView);
        String cartCount = this.getCartCountText().getText().toString();
        billingHelper.setCartCount(Integer.parseInt(cartCount));
    }

    /*
    * 调用自动入库接口
    * */
    String sellPrice = "";
    String tag = "BillingActivity";
    /**
     * Builds a one-element JSON array from skuId and quantity; "12" and "3" give
     * [{"sku_id":12,"actual_qty":3}]. The values are not quoted, so they must be numeric text. The
     * same string goes into the signed map and into the POST body so that the signature matches.
     * The other arguments are not sent and are only passed to the callback.
     */
    final void autoStockIn(String productName, String sellPrice, String productId, String skuId, String skuStr, String quantity, String activityLabel, String uniqueId) {
        Log.d(tag, "[{\"sku_id\":" + skuId + ",\"actual_qty\":" + quantity + "}]");
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        treeMap.put("skus", "[{\"sku_id\":" + skuId + ",\"actual_qty\":" + quantity + "}]");
        String url = AppHelper.buildSignedUrlWithUser(treeMap, userId, "customer.shop.stockIn.autoStockIn", token);
        OkHttpUtils.post()
                .url(url)
                .addParams("skus", "[{\"sku_id\":" + skuId + ",\"actual_qty\":" + quantity +
                            "}]")
                .build()
                .execute(new BillingStockInCallback(this, skuId, sellPrice, productName, productId, skuStr, activityLabel, uniqueId));
    }

    private ShopCartDialog cartDialog;
    /**
     * A null or empty list only shows the "add goods" toast. Otherwise a bottom-sheet dialog is
     * opened with its count and total parsed from the bar's texts.
     */
    private void showCartDialog(ArrayList<SQBean> selectedGoodsList) {
        if(selectedGoodsList != null && selectedGoodsList.size() > 0) {
            cartDialog = new ShopCartDialog(this, selectedGoodsList, R.style.ActionSheetDialogStyle);

            cartDialog.setOnCartListener(new BillingShopCartListener(this));

            Dialog actionSheetDialog = cartDialog;
            Window dialogWindow = actionSheetDialog.getWindow();
            actionSheetDialog.setCanceledOnTouchOutside(true);
            cartDialog.setCancelable(true);
            cartDialog.show();
            // The window attributes are changed after show(), on the window the dialog is now
            // displaying: full width, content height, pinned to the bottom and half dimmed behind.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            lp.dimAmount = 0.5f;
            dialogWindow.setAttributes(lp);
            // Both values are parsed from the text views, so they rely on refreshCart having
            // written an integer count and a numeric total.
            cartDialog.setCount(Integer.parseInt(this.cartCountText.getText().toString()));
            cartDialog.setTotal(Double.parseDouble(this.totalPriceText.getText().toString()));
        } else {
            Toast.makeText(this, "请添加商品", Toast.LENGTH_SHORT).show();
        }
    }

    /*
    * 获取商品的详细信息
    * */
    public void loadProductDetail(String product_id) {
        // The requested fields form one comma-separated list. product_id and fields are put into
        // the signed map and also posted as body parameters with the same values, and the response
        // goes to BillingGoodsDetailCallback.
        TreeMap<String, String> treeMap = new TreeMap();
        treeMap.put("product_id", product_id);
        String fields = "customer_price,product_name,market_price,cost_price,whole_price,sale_num,main_pic,"
                        +"product_id,sku_info,sku_list,pic_list,style_name,stock_num,detail_url,"
                        +"pur_price,step_price,product_tag,product_code,unit,unit_name,putaway_status,"
                        +"cat_name,brand_name,line_name,weight,sort_order,keyword,activity_info";
        treeMap.put("fields", fields);
        String url = AppHelper.buildSignedUrlWithUser(treeMap, userId, "customer.shop.product.detail", token);
        OkHttpUtils.post().url(url)
                .addParams("product_id", product_id)
                .addParams("fields", fields)
                .build()
                .execute(new BillingGoodsDetailCallback(this));
    }

    String activityLabel = "";
    String uniqueId = "";
    /*扫描区域*/
    View scanPanel;
    private View cameraView;
    private SurfaceView cameraPreview = null;
    private View maskView;
    private ImageView torchButton;
    ImageView barcodeImage;
    private TextView resultText;
    private TextView rescanText;
    /*
    * 相册选择
    * */
    final int galleryRequestCode = 1111;

    /**
     * The fragments are added in the same order as tabTitles, so index 0 is choose goods, 1 is
     * scan to choose and 2 is no-code checkout; onClick and onKeyDown depend on these indices.
     * Only the no-code fragment is given this activity as host.
     */
    private void initViewPager() {
        this.fragments = new ArrayList<Fragment>();

        /*
        * 选择商品Fragment
        * */
        ChooseGoodsFm chgf = new ChooseGoodsFm();

        /*
        * 扫码选择Fragment
        * */
        ScanCodeChooseGoodsFm scgf = new ScanCodeChooseGoodsFm();

        /*
        * 无码收银Fragment
        * */
        NoCodeCashCollectionFm nccc = new NoCodeCashCollectionFm();
        nccc.setHost(this);

        this.fragments.add(chgf);
        this.fragments.add(scgf);
        this.fragments.add(nccc);

        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
        // Starting on page 0 matches the initial value of currentPage.
        this.viewPager.setCurrentItem(0);

        /*
        * ViewPager中的Fragment数量
        * */
        this.viewPager.setOffscreenPageLimit(3);
        this.viewPager.setOnPageChangeListener(new BillingPageChangeListener(this));
    }

    boolean cameraGranted = false;
    /**
     * If the camera permission is already held, the flag is set at once. Otherwise a request with
     * code 100 is sent, and the result is delivered through onRequestPermissionsResult to getYes
     * or getNo.
     */
    private void checkCameraPermission(){
        if(AndPermission.hasPermission(this, new String[]{Manifest.permission.CAMERA})){
            this.cameraGranted = true;
        } else {
            AndPermission.with(this).requestCode(100).permission(new String[]{Manifest.permission.CAMERA}).send();
            Log.d(tag, "我来申请权限了");
        }
    }

    /*
    * 初始化扫码环境
    * */
    private  void initScanner(){
        // Runs last in onCreate. confirmButton and barcodeImage, assigned here, are used
        // unconditionally in onResume, onScanResult and hideScanResult, so this must run before
        // any of them.
        this.scanPanel = this.findViewById(R.id.scan_panel);
        this.cameraView = this.findViewById(R.id.fragment_scan_camera_view);
        this.cameraPreview = (SurfaceView) this.findViewById(R.id.scanner_preview);
        this.maskView = this.findViewById(R.id.black_mask);
        this.torchButton = (ImageView) this.findViewById(R.id.flight_switch);
        this.barcodeImage = (ImageView)this.findViewById(R.id.barcode_image);

        this.resultText = (TextView)this.findViewById(R.id.fragment_scan_result);

        rescanText = (TextView)this.findViewById(R.id.fragment_scan_rescaning);
        rescanText.setOnClickListener(this);

        TextView inputNumberText = (TextView)this.findViewById(R.id.input_barcode_number);
        TextView noCodeText = (TextView)this.findViewById(R.id.close_scan_dialog_btn);
        inputNumberText.setOnClickListener(this);
        noCodeText.setOnClickListener(this);

        confirmButton = (Button)this.findViewById(R.id.fragment_scan_confirm);
        confirmButton.setOnClickListener((View.OnClickListener)this);

        this.barcodeInput = (EditText)this.findViewById(R.id.barcode_input_box);
        // Enter or done actions in the barcode box are handled by BillingEditorActionListener.
        barcodeInput.setOnEditorActionListener(new BillingEditorActionListener(this));

        //初始化 CaptureManager
        scanManager = new CaptureManager(this, cameraPreview, scanPanel, maskView, torchButton, 256, this);
    }


    Button confirmButton;
    EditText barcodeInput;
    /**
     * Does nothing unless a result is being shown, which is signalled by the confirm button being
     * visible. It then hides the result image and tells the CaptureManager to keep scanning.
     */
    private void hideScanResult(){
        if(confirmButton.getVisibility() == View.VISIBLE){
            confirmButton.setVisibility(View.INVISIBLE);
            barcodeImage.setVisibility(View.GONE);
            scanManager.continueScan();

        }
    }

    CaptureManager scanManager;


    /*
    * 将购物车中的商品带到结算页面
    * */
    public void goToSettlement(){
        // Reads every cart row. Rows with a negative SkuId keep their stored Price and all others
        // send "0". count adds up the Number column, so rows with 2 and 3 give "5". Each SkuId
        // must parse as an int.
        ArrayList<RequestStoreOrderPriceBean> arrs = new ArrayList<RequestStoreOrderPriceBean>();
        Cursor c =  null;
        int count =  0;
        int skuCount = 0;

        c = MyApplication.storeManager.queryAll();
        while (c.moveToNext()){

            /*
            * 每次要添加到订单请求参数Skus中的请求体对象
            * */
            RequestStoreOrderPriceBean reStoreOrderPriceBean = new RequestStoreOrderPriceBean();

            String ProductId = c.getString(c
                    .getColumnIndex("ProductId"));
            String SkuId = c.getString(c.getColumnIndex("SkuId"));
            String number = c.getString(c.getColumnIndex("Number"));
            String uniqueId = c.getString(c.getColumnIndex("Unique_id"));

            reStoreOrderPriceBean.setProduct_id(ProductId);
            reStoreOrderPriceBean.setSku_id(SkuId);
            reStoreOrderPriceBean.setNum(number);
            reStoreOrderPriceBean.setUnique_id(uniqueId);

            /*
            * 如果sku_id是小于0的，就给予自定义价格，否则给0元
            * */
            if(Integer.parseInt(c.getString(c.getColumnIndex("SkuId")))<0){
                reStoreOrderPriceBean.setPrice(c.getString(c.getColumnIndex("Price")));
            } else {
                reStoreOrderPriceBean.setPrice("0");
            }
            arrs.add(reStoreOrderPriceBean);
            skuCount = Integer.parseInt(c.getString(c.getColumnIndex("Number")));
            count = count + skuCount;
        }
        c.close();

        /*
        * 购物车中有商品时跳转到结算页面
        * */
        if(arrs.size() > 0) {
            StoreSettlementActivity.start(BillingActivity.this, arrs, count + "");

        } else {
            Toast.makeText(this, "请添加商品", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onScanResult(Result result, Bundle bundle) {
        if (scanManager.isContinuousMode()) {
        } else {
            confirmButton.setVisibility(View.VISIBLE);
            barcodeImage.setVisibility(View.VISIBLE);
            byte[] bytes = bundle.getByteArray("barcode_bitmap");
            Bitmap bitmap = null;
            if (bytes != null) {
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, null).copy(Bitmap.Config.ARGB_8888, true);
            }
            barcodeImage.setImageBitmap(bitmap);
        }
        confirmButton.setVisibility(View.VISIBLE);
        barcodeImage.setVisibility(View.VISIBLE);
        resultText.setVisibility(View.VISIBLE);

        resultText.setText("结果：" + result.getText());

        /*
        * 使用扫描的结果查询数据显示给用户
        * */
        this.searchByBarcode(result.getText());
    }

    @Override
    public void onScanError(Exception e) {
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        if (e.getMessage() != null && e.getMessage().startsWith("相机")) {
            cameraPreview.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Asks for the product matching a barcode, including sold-out products ("1"). The same three
     * values go into the signed map and the body, and the reply is handled by
     * BillingScanCodeCallback.
     */
    public void searchByBarcode(String barcode){
        TreeMap<String, String> treeMap = new TreeMap<String, String>();
        String fields = "market_price,cost_price,whole_price,product_name,product_id,sale_num,"+
                        "product_code,main_pic,pur_price,stock_num,step_price,sku_list,activity_info";
        treeMap.put("fields", fields);
        treeMap.put("is_show_soldout_product", "1");
        treeMap.put("barcode", barcode);
        String url = AppHelper.buildSignedUrlWithUser(treeMap, userId, "customer.shop.product.getByBarcode", token);
        OkHttpUtils.post()
                .url(url)
                .addParams("fields", fields)
                .addParams("is_show_soldout_product", "1")
                .addParams("barcode", barcode)
                .build()
                .execute(new BillingScanCodeCallback(this));
    }

    /**
     * Copies all cart columns into SQBean objects. The list is reversed, so the dialog shows rows
     * in the opposite order to queryAll. An empty cart ends in showCartDialog's toast.
     */
    public void showCartList(){
        ArrayList<SQBean> arrs = new ArrayList<SQBean>();
        Cursor c =  null;
        c = MyApplication.storeManager.queryAll();
        while (c.moveToNext()){
            SQBean sqB = new SQBean();
            sqB.setGoodsName(c.getString(c.getColumnIndex("GoodsName")));
            sqB.setPrice(c.getString(c.getColumnIndex("Price")));
            sqB.setProductId(c.getString(c.getColumnIndex("ProductId")));
            sqB.setSkuId(c.getString(c.getColumnIndex("SkuId")));
            sqB.setNumber(c.getString(c.getColumnIndex("Number")));
            sqB.setSkuStr(c.getString(c.getColumnIndex("SkuStr")));
            sqB.setUniqueId(c.getString(c.getColumnIndex("Unique_id")));
            sqB.setActivityFlag(c.getString(c.getColumnIndex("ActivityFlag")));
            sqB.setTotalPrice(c.getString(c.getColumnIndex("TotalPrice")));
            arrs.add(sqB);
        }
        c.close();
        Collections.reverse(arrs);
        this.showCartDialog(arrs);
    }

    public TextView getCartCountText() {
        return cartCountText;
    }

    public RelativeLayout getBottomLayout() {
        return bottomLayout;
    }

    /**
     * Adds up every row's TotalPrice and Number. For example, rows (2, "10.5") and (1, "3.25")
     * give a total of 13.75 and a count of 3. The results are then pushed to the bar, to the
     * dialog if one was created, and to the detail popup.
     */
    public void refreshCart(){
        double total =0;
        int count = 0;
        Cursor c =  null;
        c = MyApplication.storeManager.queryAll();
        while (c.moveToNext()){
            String number = c.getString(c.getColumnIndex("Number"));
            double totalPrice = Double.parseDouble(c.getString(c.getColumnIndex("TotalPrice")));
            total += totalPrice;
            count += Integer.parseInt(number);
        }
        c.close();
        totalPriceText.setText(formatPrice(total) + "");
        // With items in the cart the badge is shown and the button uses the indicator colour. With
        // none the badge is hidden and the button turns gray, but the text is still set to "0" so
        // that later parsing works.
        if(count > 0){
            cartCountText.setText(count+"");
            cartCountText.setVisibility(View.VISIBLE);
            cartButton.setBackgroundResource(R.color.tab_selected_indicator_color);
        } else {
            cartCountText.setText(count+"");
            cartCountText.setVisibility(View.GONE);
            cartButton.setBackgroundResource(R.color.gray);
        }

        if(cartDialog!=null){
            cartDialog.setCount(count);
        }
        if(cartDialog != null){
            cartDialog.setTotal(formatPrice(total));
        }
        if(this.billingHelper != null){
            this.billingHelper.setCartCount(count);
        }

    }

    @Override
    public void onCartChanged() {
        /*购物车图标的缩放动画*/
        ObjectAnimator animatorX = new ObjectAnimator();
        animatorX = ObjectAnimator.ofFloat(cartIcon, "scaleX", 0.6F, 1.0F);
        ObjectAnimator animatorY = new ObjectAnimator();
        animatorY = ObjectAnimator.ofFloat(cartIcon, "scaleY", 0.6F, 1.0F);
        animatorX.setInterpolator(new AccelerateInterpolator());
        animatorY.setInterpolator(new AccelerateInterpolator());
        AnimatorSet set = new AnimatorSet();
        set.play(animatorX).with(animatorY);
        set.setDuration(500);
        set.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case galleryRequestCode:
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // 获取选中图片的路径
                    Cursor cursor = getContentResolver().query(data.getData(), proj, null, null, null);
                    if (cursor.moveToFirst()) {
                        String photoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        if (photoPath == null) {
                            photoPath = UriPathResolver.getPath(this.getApplicationContext(), data.getData());
                        }
                        scanManager.decodeImage(photoPath);
                    }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            /*
            * 返回按钮点击事件
             * */
            case R.id.title_text_back_buttton:
                int page = this.currentPage;
                if(page == 0) {
                    Intent intent = new Intent();
                    intent.setClass(this, StoreActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.just_fade,R.anim.just_fade_out);
                    finish();
                } else {
                    viewPager.setCurrentItem(0);
                }
                break;
            /*
            * 立即结算页面
            * */
            case R.id.cart_dialog_title:{
                this.goToSettlement();
                break;
            }
            /*
            * 展示购物车详情页面
            * */
            case R.id.cart_info_part: {
                this.showCartList();
                break;
            }
            case R.id.fragment_scan_rescaning: {
                scanManager.rescan();
                break;
            }
            /*
            * “手动输入”条形码
            * */
            case R.id.input_barcode_number: {
                // Manual input switches to the choose goods tab, hides the scan panel and pauses
                // the camera.
                this.viewPager.setCurrentItem(0);
                scanPanel.setVisibility(View.GONE);
                this.scanManager.onPause();
                break;
            }
            /*
            * 无码收银
            * */
            case R.id.close_scan_dialog_btn:{
                // No-code checkout switches to tab 2, hides the scan panel and pauses the camera,
                // the same way as manual input.
                this.viewPager.setCurrentItem(2);
                scanPanel.setVisibility(View.GONE);
                this.scanManager.onPause();
                break;
            }

            case R.id.fragment_scan_confirm:{
                // Confirming a shown result hides it and resumes scanning.
                hideScanResult();
                break;
            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
        EventBus.getDefault().register(this);

        /*
        * 跳转到这个Activity的原始类名，
        * 用于在退出时进行相应的跳转
        * */
        this.originActivity = this.getIntent().getStringExtra("origin");

        this.initViews();
        this.initViewPager();
        /*
        * 检查相机权限
        * */
        this.checkCameraPermission();

        /*
        * 初始化用于存储购物车的数据库
        * */
        MyApplication.storeManager.init();

        /*
        * 初始化扫码部分的相关控件
        * */
        this.initScanner();

    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        scanManager.onDestroy();
    }

    //接受EventBus发布的事件
    @SuppressWarnings("unused")
    public void onEventMainThread(ResultStatus event) {
        switch (event.getCode()) {
            case 600: {
                this.refreshCart();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Read by both back handlers, and compared against 0, the choose goods tab.
     */
    int currentPage = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(currentPage!=0){
                viewPager.setCurrentItem(0);
                return true;
            } else {
                /*
                 * 如果是从StoreActivity页面过来的，就返回
                 * */
                if(this.originActivity.equals("StoreActivity")){
                    finish();
                /*
                * 否则跳转到StoreActivity
                * */
                } else {
                    StoreActivity.start(this);
                    overridePendingTransition(R.anim.just_fade,R.anim.just_fade_out);
                    finish();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause(){
        // The scanner is paused together with the activity, and onResume resumes it.
        super.onPause();
        scanManager.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //接收用户对权限操作的回调
        com.yanzhenjie.permission.a.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /*
    * 用户完成权限操作后的回调
    * */
    @PermissionYes(100)
    private void getYes(List<String> grantedPermissions) {
        // Private but annotated with the request code that checkCameraPermission uses, which is
        // how the permission library finds it.
        this.cameraGranted = true;
    }

    @PermissionNo(100)
    private void getNo(List<String> deniedPermissions) {
        // The settings dialog is shown only when the camera was denied with "never ask again". An
        // ordinary denial does nothing.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 1).setNegativeButton("取消", new BillingDialogClickListener(this)).show();
        }
    }

    @Override
    public void onResume(){
        // The scanner resumes and any previous scan result is hidden, so a stale barcode image is
        // not shown on return.
        super.onResume();
        scanManager.onResume();
        confirmButton.setVisibility(View.INVISIBLE);
        barcodeImage.setVisibility(View.GONE);
    }



}
