/*
 * Lists the products of an order. The caller passes an ArrayList of ProductTwo as a serializable
 * extra, onCreate reads it back into products, and a ProductManifestAdapter built with this
 * activity is attached to the list view.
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

public class ProductManifestActivity extends BaseActivity implements View.OnClickListener {
    ArrayList<ProductTwo> products;
    private ListView productList;

    private void initViews() {
        ImageView ivLeft = (ImageView) this.findViewById(R.id.rl_back_public_two);
        ivLeft.setOnClickListener(this);

        productList = (ListView) findViewById(R.id.product_manifest_list);
    }

    /**
     * The list is stored as a Serializable extra under "commodityList", which onCreate reads back.
     * ProductTwo must therefore be serializable for the intent to be delivered.
     */
    public static void start(Context context, ArrayList<ProductTwo> products) {
        Intent intent = new Intent();
        intent.setClass(context, ProductManifestActivity.class);
        intent.putExtra("commodityList", products);
        context.startActivity(intent);
    }

    private void setupAdapter() {
        ProductManifestAdapter mProductManifestAdapter = new ProductManifestAdapter(this);
        productList.setAdapter(mProductManifestAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back_public_two:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_manifest);
        // Unchecked cast back to ArrayList<ProductTwo>. The list is assigned before setupAdapter
        // creates the adapter, and setupAdapter needs initViews first because it uses productList.
        products = (ArrayList<ProductTwo>) getIntent().getSerializableExtra("commodityList");
        initViews();
        setupAdapter();
    }
}
