/*
 * Lets the user choose product lines to authorize for one customer, whose id comes in the
 * "customer_id" extra set by start. onCreate reads that id, binds the views and calls
 * loadProductLines, which posts a signed request and hands the reply to a GoodsLineCallback
 * holding this activity. The selection is kept in the package-private maps below, so classes in
 * the same package can reach them. Tapping the authenticate text sends the values of
 * selectedProducts through submitAuthorization.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.ProductLineStoreBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;
import java.util.TreeMap;

/**
 * 商品线授权
 */

public class GoodsLineActivity extends BaseMgActivity implements View.OnClickListener{

    RelativeLayout headerLayout;
    View loadingView;
    ListView listView;

    private String customerId;


    /**
     * The extra key must match the one onCreate reads, or customerId stays null.
     */
    public static void start(Context context,String customerId){
        Intent intent = new Intent();
        intent.setClass(context, GoodsLineActivity.class);
        intent.putExtra("customer_id",customerId);
        context.startActivity(intent);
    }

    private void initViews() {
        headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
        loadingView = findViewById(R.id.loadingView);
        ImageView toolbarBackIv = (ImageView) findViewById(R.id.iv_back);
        toolbarBackIv.setOnClickListener(this);
        TextView authenticateTv = (TextView) findViewById(R.id.tv_authenticate);
        authenticateTv.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.lv_goods_line);
    }

    final void loadProductLines() {
        loadingView.setVisibility(View.VISIBLE);
        // TreeMap keeps the parameters sorted by key for the URL builder, which also gets the API
        // method name and the appKey and appSecret inherited from BaseMgActivity; customer_id is
        // sent again in the POST body.
        TreeMap<String, String> urlParams = new TreeMap<String, String>();
        urlParams.put("customer_id", customerId);
        String url = AppHelper.buildSignedUrlWithUser(urlParams, appKey, "supplier.customer.customer.productLine", appSecret);
        OkHttpUtils.post()
                .url(url)
                .addParams("customer_id",customerId)
                .build()
                .execute(new GoodsLineCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_authenticate:
                // Copies the selected beans out of the map in HashMap iteration order, not
                // selection order; selectedProducts must be assigned before this tap.
                ArrayList<ProductLineStoreBean> newDatas = new ArrayList<>();
                for (String key : selectedProducts.keySet()){
                    newDatas.add(selectedProducts.get(key));
                }
                // With no entries only a toast asking to enable at least one is shown and nothing
                // is sent. Otherwise the list goes out as ArrayList.toString, so two beans become
                // "[a, b]" built from each bean's toString.
                if (newDatas.size() > 0){
                    submitAuthorization(newDatas.toString());
                }else {
                    Toast.makeText(this, "至少开启一个", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void submitAuthorization(String items) {//商品线授权接口调用
        loadingView.setVisibility(View.VISIBLE);
        Log.d("商品线授权的items",items);
        // Both items and customer_id are signed and posted; the reply goes to
        // GoodsLineAuthCallback.
        TreeMap<String, String> urlParams = new TreeMap<String, String>();
        urlParams.put("items",items);
        urlParams.put("customer_id", customerId);
        String url = AppHelper.buildSignedUrlWithUser(urlParams, appKey, "supplier.customer.customer.productLineStore", appSecret);
        OkHttpUtils.post()
                .url(url)
                .addParams("items",items)
                .addParams("customer_id",customerId)
                .build()
                .execute(new GoodsLineAuthCallback(this));
    }

    HashMap<String,ProductLineStoreBean> selectedProducts;
    HashMap<String,String> selectedMap;
    Set<String> selectedKeys;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_line);


        // Read before loadProductLines, which sends it; initViews must also run first because
        // loading shows loadingView.
        customerId = getIntent().getStringExtra("customer_id");
        initViews();

        loadProductLines();
    }
}
