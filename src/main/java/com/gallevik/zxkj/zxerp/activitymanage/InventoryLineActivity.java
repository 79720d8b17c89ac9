/*
 * Lets the user choose stock lines to authorize for one customer, given by the "customer_id"
 * extra. onCreate reads the id, binds the views and calls loadStockLines, whose reply is handled
 * by an InventoryLineCallback holding this activity. selectedIds and adapter are package-private,
 * so classes in the same package can reach them. Tapping authenticate joins selectedIds with
 * commas and posts them through submitAuthorization to a separate API method.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adaptermg.StockLineAdapter;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.TreeMap;

/**
 * 库存线授权
 */

public class InventoryLineActivity extends BaseMgActivity implements View.OnClickListener{

    View loadingView;
    ListView listView;

    /**
     * Ids of the chosen lines; a null list and an empty list both count as no selection.
     */
    ArrayList<String> selectedIds;
    StockLineAdapter adapter;
    private String customerId;

    public static void start(Context context ,String customerId){
        Intent intent = new Intent();
        intent.setClass(context, InventoryLineActivity.class);
        intent.putExtra("customer_id",customerId);
        context.startActivity(intent);
    }


    private void initViews() {
        loadingView = findViewById(R.id.loadingView);
        ImageView backImageView = (ImageView) findViewById(R.id.iv_back);
        backImageView.setOnClickListener(this);
        TextView authenticateTv = (TextView) findViewById(R.id.tv_authenticate);
        authenticateTv.setOnClickListener(this);
        listView = (ListView) findViewById(R.id.lv_inventory_line);


    }

    private void submitAuthorization(String ids) {//库存线授权接口调用
        loadingView.setVisibility(View.VISIBLE);
        Log.d("库存线授权的ids",ids);
        // Signed as line_ids together with customer_id, sent again in the POST body, and the reply
        // goes to InventoryAuthCallback.
        TreeMap<String, String> urlParams = new TreeMap<String, String>();
        urlParams.put("line_ids",ids);
        urlParams.put("customer_id", customerId);
        String url = AppHelper.buildSignedUrlWithUser(urlParams, appKey, "supplier.customer.customer.stockLineStore", appSecret);
        OkHttpUtils.post()
                .url(url)
                .addParams("line_ids",ids)
                .addParams("customer_id",customerId)
                .build()
                .execute(new InventoryAuthCallback(this));
    }

    final void loadStockLines() {
        loadingView.setVisibility(View.VISIBLE);
        // Only customer_id is signed and posted; the method name asks for the stock-line list.
        TreeMap<String, String> urlParams = new TreeMap<String, String>();
        urlParams.put("customer_id", customerId);
        String url = AppHelper.buildSignedUrlWithUser(urlParams, appKey, "supplier.customer.customer.stockLine", appSecret);
        OkHttpUtils.post()
                .url(url)
                .addParams("customer_id",customerId)
                .build()
                .execute(new InventoryLineCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_authenticate:

                // Builds the list with no leading or trailing comma: ["3","7","9"] becomes
                // "3,7,9", and a single id "3" stays "3".
                if (selectedIds != null && selectedIds.size() > 0){
                    StringBuilder newIds = new StringBuilder();
                    for (int i = 0; i < selectedIds.size(); i++) {
                        if (i == 0) {
                            newIds.append(selectedIds.get(i));
                        } else {
                            newIds.append("," + selectedIds.get(i));
                        }
                    }
                    submitAuthorization(newIds.toString());
                }else {
                    // Nothing is sent when no line is selected; a toast asks for at least one.
                    Toast.makeText(this, "至少选择一个", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_line);

        // customerId must be set before loadStockLines, which puts it into the request.
        customerId = getIntent().getStringExtra("customer_id");
        initViews();
        loadStockLines();
    }
}
