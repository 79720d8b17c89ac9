/*
 * Displays the payment audit log of one order, identified by the order_sn extra that start puts on
 * the intent. onCreate reads that extra, binds the views and requests the log at once;
 * AuditLogCallback, built with this activity, handles the response.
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
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

/**
 * 客户线上付款行为的审核日志
 */

public class AuditLogMgActivity extends BaseMgActivity implements View.OnClickListener {
    View loadingLayout;
    RelativeLayout contentLayout;
    ListView logListView;
    private String orderSn;
    private void initViews() {
        ImageView backButton = (ImageView) findViewById(R.id.audit_back);
        loadingLayout = findViewById(R.id.login_mine_loading_layout);
        backButton.setOnClickListener(this);
        contentLayout = (RelativeLayout) findViewById(R.id.include_audit_content_view);
        logListView = (ListView) findViewById(R.id.log_audit_item);
    }
    /**
     * Callers pass the order number here; it is stored under order_sn.
     */
    public static void start(Context context,String orderSn) {
        Intent intent = new Intent();
        intent.setClass(context, AuditLogMgActivity.class);
        intent.putExtra("order_sn",orderSn);
        context.startActivity(intent);
    }
    /**
     * Shows the loading view before sending; order_sn is passed with the same value both to the
     * signing helper and as a form parameter.
     */
    private void loadLogs(){
        loadingLayout.setVisibility(View.VISIBLE);
        TreeMap<String,String> map = new TreeMap<>();
        map.put("order_sn",orderSn);
        String url = AppHelper.buildSignedUrlWithUser(map,account,"supplier.order.order.payAuditLog",token);
        OkHttpUtils.post().url(url).addParams("order_sn",orderSn).build().execute(new AuditLogCallback(this));
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.audit_back:
                finish();
                break;
            default:break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mg_activity_audit_log_content);
        // orderSn is read before loadLogs, which sends it; if the extra is missing it is null.
        orderSn = getIntent().getStringExtra("order_sn");
        initViews();
        loadLogs();
    }
}
