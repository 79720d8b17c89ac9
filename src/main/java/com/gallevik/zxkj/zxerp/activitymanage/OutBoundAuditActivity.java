/*
 * Outbound audit screen for one order. onCreate reads the product list and the order number from
 * the intent, binds the views, and asks the server for the order's goods that are waiting to leave
 * the warehouse; OutBoundAuditOrderCallback handles that reply. The submit button asks for
 * confirmation in a dialog that can't be dismissed without choosing. outBound posts a sku_info
 * string with the order number and passes the result to OutBoundAuditFinishCallback.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adaptermg.WaitOutAdapter;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.ProductTwo;
import com.gallevik.zxkj.zxerp.bean.WaitOutBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class OutBoundAuditActivity extends BaseMgActivity implements View.OnClickListener {
    ListView productListView;
    WaitOutAdapter outBoundAdapter;
    /**
     * Products passed in by start under the key "outBoundAuditList".
     */
    private ArrayList<ProductTwo> productList;
    List<WaitOutBean.DataBean> waitOutList;
    View loadingView;
    private String orderSn;

    private void initViews(){
        ((ImageView) findViewById(R.id.iv_outBound_back)).setOnClickListener(this);
        loadingView = findViewById(R.id.loadingView);
        productListView = (ListView) findViewById(R.id.listViewProduct);
        ((TextView) findViewById(R.id.tv_outAuditSubmit)).setOnClickListener(this);
    }

    /**
     * The list travels as a Serializable extra, so each ProductTwo in it must serialize too for
     * onCreate to read it back.
     */
    public static void start(Context context, ArrayList<ProductTwo> outBoundList, String order_sn) {
        Intent toOutBoundAuditActivit = new Intent();
        toOutBoundAuditActivit.setClass(context, OutBoundAuditActivity.class);
        toOutBoundAuditActivit.putExtra("outBoundAuditList", outBoundList);
        toOutBoundAuditActivit.putExtra("order_sn", order_sn);
        context.startActivity(toOutBoundAuditActivit);
    }

    // 出库
    final void outBound(String sku_info) {
        // Each parameter appears both in the signed map and in the form body, and the two must
        // stay in step.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        params.put("sku_info", sku_info);
        String apiName = "supplier.order.OrderHandle.out";
        String sign = AppHelper.buildSignedUrlWithUser(params, userId, apiName, token);
        OkHttpUtils.post().url(sign)
                .addParams("order_sn", orderSn)
                .addParams("sku_info", sku_info)
                .build().execute(new OutBoundAuditFinishCallback(this));
    }

    /**
     * Fetches the goods still waiting for outbound on orderSn. No loading view is shown for this
     * request.
     */
    private void loadWaitOut() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        String apiName = "supplier.order.order.waitOut";
        String sign = AppHelper.buildSignedUrlWithUser(params, userId, apiName, token);
        OkHttpUtils.post().url(sign)
                .addParams("order_sn", orderSn)
                .build().execute(new OutBoundAuditOrderCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_outBound_back:
                finish();
                break;
            case R.id.tv_outAuditSubmit:
                // The positive answer goes to SubmitSkuClickListener and the negative one to
                // OutBoundAuditCancelListener. setCancelable(false) leaves no other way to close
                // the dialog.
                AlertDialog.Builder  builder = new AlertDialog.Builder(this);
                builder.setMessage("是否通过出库审核?")
                        .setCancelable(false)
                        .setPositiveButton("是", new SubmitSkuClickListener(this))
                        .setNegativeButton("否", new OutBoundAuditCancelListener(this));
                AlertDialog alert = builder.create();
                alert.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_orderoutbound_audit);
        // Unchecked cast of the extra. orderSn is read before loadWaitOut, which sends it.
        productList = (ArrayList<ProductTwo>) getIntent().getSerializableExtra("outBoundAuditList");
        orderSn = getIntent().getStringExtra("order_sn");
        initViews();
        loadWaitOut();
    }
}
