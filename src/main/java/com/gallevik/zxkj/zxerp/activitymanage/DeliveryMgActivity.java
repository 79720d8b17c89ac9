/*
 * Lists the outbound deliveries of one order, identified by the "order_sn" intent extra. onCreate
 * registers with EventBus and loads the list through a signed POST; a ResultStatus event with code
 * 220 reloads it. The position-based methods index the deliveries field, so it must hold data
 * before they run: showProductManifest converts a delivery's details into ProductTwo items for
 * ProductManifestActivity, openPackage opens PackageActivity for one ext_list entry, and
 * confirmCancelOut asks before a cancellation. cancelOut posts the purchase and order numbers to
 * the cancel-out action.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.activity.PackageActivity;
import com.gallevik.zxkj.zxerp.activity.ProductManifestActivity;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.DeliveryBean;
import com.gallevik.zxkj.zxerp.bean.ProductTwo;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class DeliveryMgActivity extends BaseMgActivity implements View.OnClickListener {

    View loadingView;
    ListView listView;
    RelativeLayout emptyLayout;
    LinearLayout bottomLayout;
    /**
     * Indexed by position in showProductManifest, openPackage and confirmCancelOut; a position
     * outside its size throws.
     */
    List<DeliveryBean.DataBean> deliveries;
    private String orderSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_mg);
        // Registration here is paired with unregister in onDestroy so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().register(this);
        orderSn = getIntent().getStringExtra("order_sn");
        initViews();
        loadDeliveries();
    }

    private void initViews() {
        loadingView = findViewById(R.id.loadingView);
        ImageView backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.lv_delivery);
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Under EventBus's onEventMainThread convention this runs on the UI thread. Only code 220
     * reloads the list; other codes are ignored.
     */
    public void onEventMainThread(ResultStatus status) {
        switch (status.getCode()) {
            case 220:
                loadDeliveries();
                break;
        }
    }

    /**
     * Each detail becomes one ProductTwo, carrying its expected, actual and lacking quantities; a
     * delivery with two details yields two items.
     */
    void showProductManifest(int position) {
        List<DeliveryBean.DataBean.DetailsBean> details = deliveries.get(position).getDetails();
        ArrayList<ProductTwo> products = new ArrayList<>();
        for (int i = 0; i < details.size(); i++) {
            DeliveryBean.DataBean.DetailsBean detailsBean = details.get(i);
            ProductTwo product = new ProductTwo();
            product.setProduct_id(detailsBean.getProduct_id());
            product.setSku_id(detailsBean.getSku_id());
            product.setName(detailsBean.getProduct_name());
            product.setSku_str(detailsBean.getSku_text());
            product.setPrice(detailsBean.getSelling_price());
            product.setSku_pic(detailsBean.getProduct_img());
            product.setExpect_qty(detailsBean.getExpect_qty());
            product.setActual_qty(detailsBean.getActual_qty());
            product.setLack_qty(detailsBean.getLack_qty());
            products.add(product);
        }
        ProductManifestActivity.start(this, products);
    }

    /**
     * positionA selects the delivery and positionB an entry in its ext_list; showPrice is always
     * "1" here.
     */
    void openPackage(int positionA, int positionB) {
        String purchaseSn = deliveries.get(positionA).getPurchase_sn();
        DeliveryBean.DataBean.ExtListBean extListBean = deliveries.get(positionA).getExt_list().get(positionB);
        String showPrice = "1";
        PackageActivity.start(this, orderSn, purchaseSn, showPrice, extListBean);
    }

    /**
     * The extra key matches the "order_sn" key that onCreate reads.
     */
    public static void start(Context context, String order_sn) {
        Intent intent = new Intent();
        intent.setClass(context, DeliveryMgActivity.class);
        intent.putExtra("order_sn", order_sn);
        context.startActivity(intent);
    }

    void cancelOut(String purchaseSn) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("purchase_sn", purchaseSn);
        map.put("order_sn", orderSn);
        // The order number is posted with the purchase number, and both are signed; the reply goes
        // to DeliveryEventCallback.
        String signedUrl = AppHelper.buildSignedUrlWithUser(map, robot, "supplier.order.OrderHandle.cancelOut", key);
        OkHttpUtils.post()
                .url(signedUrl)
                .addParams("purchase_sn", purchaseSn)
                .addParams("order_sn", orderSn)
                .build()
                .execute(new DeliveryEventCallback(this));
    }

    private void loadDeliveries() {
        // The loading view is shown before every load, including reloads triggered by the 220
        // event.
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> map = new TreeMap<>();
        map.put("order_sn", orderSn);
        String signedUrl = AppHelper.buildSignedUrlWithUser(map, robot, "supplier.order.order.out", key);
        OkHttpUtils.post()
                .url(signedUrl)
                .addParams("order_sn", orderSn)
                .build()
                .execute(new DeliveryListCallback(this));
    }

    /**
     * The purchase_sn is looked up when the dialog is built and handed to the positive-button
     * listener. setCancelable(false) means the dialog closes only through one of its two buttons.
     */
    void confirmCancelOut(int positionA) {
        final String purchaseSn = deliveries.get(positionA).getPurchase_sn();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否取消出库?")
                .setCancelable(false)
                .setPositiveButton("是", new DeliveryConfirmDialogListener(this, purchaseSn))
                .setNegativeButton("否", new CancelDialogListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }

}
