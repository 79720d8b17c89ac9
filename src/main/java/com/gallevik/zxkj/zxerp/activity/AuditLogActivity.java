/*
 * Loads the payment audit log for one order as soon as the screen opens. start stores the order
 * number under "order_sn", and onCreate reads it back, binds the views and calls loadAuditLog.
 * loadAuditLog shows the progress view and posts a request signed with the inherited userId and
 * token. The response goes to PayAuditLogCallback, which receives this activity and so can reach
 * the package-visible listView, emptyLayout and progressView.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class AuditLogActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Null if the activity was launched without the "order_sn" extra.
     */
    private String orderSn;
    ListView listView;
    RelativeLayout emptyLayout;
    View progressView;

    private void initViews() {
        ImageView backButton = (ImageView) findViewById(R.id.audit_back);
        progressView = findViewById(R.id.progress_view);
        backButton.setOnClickListener(this);
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
        listView = (ListView) findViewById(R.id.listview);
    }

    public static void start(Context context, String orderSn) {
        Intent intent = new Intent();
        intent.setClass(context, AuditLogActivity.class);
        intent.putExtra("order_sn", orderSn);
        context.startActivity(intent);
    }

    private void loadAuditLog() {
        progressView.setVisibility(View.VISIBLE);
        // TreeMap iterates its keys in sorted order, so the map given to the signer has a fixed
        // key order.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        // Each signed parameter is also sent as a form field below, so a new field must go into
        // both.
        String url = AppHelper.buildSignedUrlWithUser(params, userId, "customer.order.order.payAuditLog", token);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("order_sn", orderSn)
                .build()
                .execute(new PayAuditLogCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.audit_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_log);
        Intent intent = getIntent();
        orderSn = intent.getStringExtra("order_sn");
        initViews();
        // Runs after initViews because it uses progressView.
        loadAuditLog();
    }
}
