/*
 * Shows the products of a store order, which are passed in through the intent. start puts the
 * product list into the order_product extra as a Serializable. onCreate reads it back into
 * orderProducts and then calls initViews, which attaches a ReturnGoodsAdapter built with this
 * activity to the list view.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.StoreOrderFlowBean;

import java.io.Serializable;
import java.util.List;

/**
 * 退货商品列表
 */

public class StoreReturnGoodsActivity extends BaseActivity implements View.OnClickListener {

    List<StoreOrderFlowBean.DataBean.OrderProductBean> orderProducts;

    private ListView productListView;

    private void initViews() {
        ImageView backBtn = (ImageView) findViewById(R.id.return_goods_back);
        backBtn.setOnClickListener(this);

        productListView = (ListView) findViewById(R.id.product_list_view);
        ReturnGoodsAdapter returnGoodsAdapter = new ReturnGoodsAdapter(this);
        productListView.setAdapter(returnGoodsAdapter);
    }

    public static void start(Context context, List<StoreOrderFlowBean.DataBean.OrderProductBean> list) {
        Intent intent = new Intent();
        intent.setClass(context, StoreReturnGoodsActivity.class);
        // The cast needs a list implementation that is Serializable, such as ArrayList; any other
        // kind throws a ClassCastException here.
        intent.putExtra("order_product", (Serializable) list);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.return_goods_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_return_goods);

        // An unchecked cast of the extra back to the list type, which leaves orderProducts null if
        // the extra is missing. It is assigned before initViews creates the adapter.
        orderProducts = (List<StoreOrderFlowBean.DataBean.OrderProductBean>) getIntent().
                getSerializableExtra("order_product");

        initViews();
    }
}
