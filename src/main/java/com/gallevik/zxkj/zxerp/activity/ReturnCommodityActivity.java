/*
 * Shows the products of an order in a list, for choosing items to return. startReturnCommodity
 * passes the product list as a Serializable extra together with the order number. onCreate reads
 * both back before initViews sets a ReturnCommodityAdapter built with this activity on the list.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.ProductTwo;

import java.util.ArrayList;

/**
 * 选择退货商品
 */
public class ReturnCommodityActivity extends BaseActivity implements View.OnClickListener {

    private ListView commodityListView;
    ArrayList<ProductTwo> commodityList;
    String orderSn; //订单流水号
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_commodity);
        //反序列化获取到参数值
        commodityList = (ArrayList<ProductTwo>) getIntent().getSerializableExtra("commodityList");
        // The key must match the one written by startReturnCommodity.
        orderSn=getIntent().getStringExtra("order_sn");
        // Both extras are read before initViews creates the adapter with this activity.
        initViews(); //初始化视图

    }

    private void initViews() {
        //返回
        ImageView backButton= (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        commodityListView=(ListView)findViewById(R.id.lv_commodity);
        ReturnCommodityAdapter adapter=new ReturnCommodityAdapter(this);
        commodityListView.setAdapter(adapter);
    }

    /**
     * @param context 跳转的Activity
     * @param commodityList 商品信息
     * @param orderSn 订单流水
     */
    public  static  void  startReturnCommodity(Context context,ArrayList<ProductTwo> commodityList,String orderSn){

        Intent intent=new Intent();
        intent.setClass(context, ReturnCommodityActivity.class);
        // ArrayList is Serializable, so this uses the Serializable overload that
        // getSerializableExtra in onCreate reads back.
        intent.putExtra("commodityList",commodityList);
        intent.putExtra("order_sn",orderSn);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                this.finish();
                break;
        }
    }
}
