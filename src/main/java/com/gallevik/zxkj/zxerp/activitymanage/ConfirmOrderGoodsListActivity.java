/*
 * Lists the goods passed in from the order confirmation screen and asks the server for their
 * prices for one customer. start puts the goods list and customer id on the intent; onCreate reads
 * both, binds the views and calls loadPrices, whose response goes to GoodsListCallback with this
 * activity.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.ListInfoBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 确认订单页面的商品清单查看页面
 */
public class ConfirmOrderGoodsListActivity extends BaseMgActivity implements View.OnClickListener {
    ListView goodsListView;
    View loadingLayout;
    RelativeLayout contentLayout;
    GoodsListAdapter adapter;
    private ArrayList<ListInfoBean> listInfos;

    private void initViews() {
        ImageView back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        loadingLayout = findViewById(R.id.login_mine_loading_layout);
        contentLayout = (RelativeLayout) findViewById(R.id.include_mine_content);
        goodsListView = (ListView) findViewById(R.id.lv_order_list);
    }
    public static void start(Context context, ArrayList<ListInfoBean> listInfos,String customerId) {
        Intent intent = new Intent();
        intent.setClass(context, ConfirmOrderGoodsListActivity.class);
        intent.putExtra("listInfos", listInfos);
        intent.putExtra("customerId",customerId);
        context.startActivity(intent);
    }
    private String customerId;
    private void loadPrices() {
        loadingLayout.setVisibility(View.VISIBLE);
        // product_info is the list's toString: ArrayList prints its elements inside brackets
        // separated by a comma and a space, so two items give "[a, b]", where a and b are each
        // item's own toString text.
        String productInfo = listInfos.toString();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("customer_id",customerId);
        map.put("product_info", productInfo);
        // Both customer_id and product_info are signed here and repeated unchanged as form
        // parameters.
        String url = AppHelper.buildSignedUrlWithUser(map, account, "supplier.product.product.queryPrice", token);
        OkHttpUtils.post().url(url).addParams("customer_id",customerId)
                .addParams("product_info",productInfo)
                .build()
                .execute(new GoodsListCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            default:break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mg_confirm_order_goods_list);
        // Both extras are read before loadPrices, which uses them; a missing customerId extra
        // comes back as null.
        listInfos = (ArrayList<ListInfoBean>) getIntent().getSerializableExtra("listInfos");
        customerId = getIntent().getStringExtra("customerId");
        initViews();
        loadPrices();
    }
}
