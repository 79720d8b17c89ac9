/*
 * Shows the delivery records of one order and opens detail screens for a chosen record. onCreate
 * reads the order number, binds views and posts a customer.order.order.out request whose reply
 * goes to DeliveryRecordCallback. A ResultStatus event with code 320 repeats that request.
 * openPackage and openManifest read the shared deliveries list by index, so it must hold the
 * records before either is called.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.DeliveryBean.DataBean;
import com.gallevik.zxkj.zxerp.bean.DeliveryBean.DataBean.DetailsBean;
import com.gallevik.zxkj.zxerp.bean.DeliveryBean.DataBean.ExtListBean;
import com.gallevik.zxkj.zxerp.bean.ProductTwo;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import de.greenrobot.event.EventBus;

/**
 * 物流及派车单界面
 */
public class DeliveryActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Sent with every load and passed on to PackageActivity.
     */
    private String orderSn;
    ListView listView;
    LinearLayout contentLayout;
    RelativeLayout emptyLayout;
    View loadingView;
    /**
     * Record list that openPackage and openManifest index into.
     */
    List<DataBean> deliveries;

    /**
     * 跳到物流及派车单界面
     */
    public static void start(Context context, String orderSn) {
        Intent starter = new Intent();
        starter.setClass(context,DeliveryActivity.class);
        starter.putExtra("order_sn",orderSn);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics);
        // Registered before loading so a code-320 event can trigger a reload; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        orderSn = getIntent().getStringExtra("order_sn");
        bindViews();
        loadDelivery();
    }

    private void bindViews() {
        loadingView = findViewById(R.id.loading_overlay);
        ((ImageView) findViewById(R.id.img_return)).setOnClickListener(this);
        listView = (ListView) findViewById(R.id.listview_logistics);
        emptyLayout = (RelativeLayout) findViewById(R.id.layout_no_data);
        contentLayout = (LinearLayout) findViewById(R.id.empty_layout);
    }

    private void loadDelivery() {
        // Shows the overlay before the request; nothing in this method hides it again.
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> logMapParam = new TreeMap<>();
        // order_sn goes into the map used to build the URL and, with the same value, into the form
        // body.
        logMapParam.put("order_sn", orderSn);
        String url = AppHelper.buildSignedUrlWithUser(logMapParam,userId,"customer.order.order.out",token);
        OkHttpUtils.post()
                .url(url)
                .addParams("order_sn", orderSn)
                .build()
                .execute(new DeliveryRecordCallback(this));

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_return:
                finish();
                break;
        }
    }

    /**
     * 打开包裹信息
     */
    void openPackage(int dataIndex,int extListIndex){
        // dataIndex selects the record and extListIndex an entry of its ext_list. An index outside
        // either list makes List.get throw IndexOutOfBoundsException.
        String purchaseSn = deliveries.get(dataIndex).getPurchase_sn();
        ExtListBean extListBean = deliveries.get(dataIndex).getExt_list().get(extListIndex);
        // The order number, the record's purchase number and the chosen entry go to
        // PackageActivity together with "0".
        PackageActivity.start(this,orderSn,purchaseSn,"0",extListBean);
    }

    /**
     * 打开派车单商品清单
     */
    final void openManifest(int dataIndex){
        // Copies each detail line into one ProductTwo, in the same order. The manifest screen thus
        // gets the expected, actual and lacking quantities for each product.
        List<DetailsBean> details = deliveries.get(dataIndex).getDetails();
        ArrayList<ProductTwo> productTwos = new ArrayList<>();
        for(int i=0;i<details.size();i++){
            DetailsBean detailsBean = details.get(i);
            ProductTwo productTwo =  new ProductTwo();
            productTwo.setProduct_id(detailsBean.getProduct_id());
            productTwo.setSku_id(detailsBean.getSku_id());
            productTwo.setName(detailsBean.getProduct_name());
            productTwo.setSku_str(detailsBean.getSku_text());
            productTwo.setPrice(detailsBean.getSelling_price());
            productTwo.setSku_pic(detailsBean.getProduct_img());
            productTwo.setExpect_qty(detailsBean.getExpect_qty());
            productTwo.setActual_qty(detailsBean.getActual_qty());
            productTwo.setLack_qty(detailsBean.getLack_qty());
            productTwos.add(productTwo);
        }
        ProductManifestActivity.start(this,productTwos);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新包裹信息。
     */
    public void onEventMainThread(ResultStatus resultStatus) {

        // Only code 320 reloads the records; other codes are ignored.
        switch (resultStatus.getCode()){
            case 320:
                loadDelivery();
                break;
        }

    }


}
