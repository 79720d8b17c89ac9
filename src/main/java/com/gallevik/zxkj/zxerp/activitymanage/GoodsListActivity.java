/*
 * Shows a read-only list of the LtProductTwo items passed in the "ltProduct" extra through
 * GoodsListAdapter2; the back icon only finishes.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.LtProductTwo;

import java.util.ArrayList;

/**
 * 商品列表
 */

public class GoodsListActivity extends BaseMgActivity implements View.OnClickListener{

    private ListView listView;
    private GoodsListAdapter2 adapter;
    private ArrayList<LtProductTwo> products;

    public static void start(Context context,ArrayList<LtProductTwo> products){
        Intent intent = new Intent();
        intent.setClass(context, GoodsListActivity.class);
        // ArrayList is Serializable, so this picks the Serializable overload, and every
        // LtProductTwo inside must be serializable too or writing the extra fails.
        intent.putExtra("ltProduct",products);
        context.startActivity(intent);
    }

    private void initViews() {
        ImageView backImageView = (ImageView) findViewById(R.id.iv_back);
        backImageView.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.listView);
        // This activity is passed both as the context and as the adapter's third argument.
        adapter = new GoodsListAdapter2(this,products,this);
        listView.setAdapter(adapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);

        // Must run before initViews, which builds the adapter from products; the cast is
        // unchecked.
        products = (ArrayList<LtProductTwo>) getIntent().getSerializableExtra("ltProduct");
        initViews();

    }
}
