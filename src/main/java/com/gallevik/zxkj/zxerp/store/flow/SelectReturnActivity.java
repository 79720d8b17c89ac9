/*
 * Shows the return orders that belong to one order, whose number arrives in the order_sn extra set
 * by start. onCreate registers on the default EventBus, reads that extra, builds the views and
 * loads the list through customer.shop.orderReturn.index. The response goes to
 * SelectReturnCallback and row taps go to SelectReturnItemClickListener. A ResultStatus event with
 * code 606 empties the list and loads it again for the same order.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.SelectReturnBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.store.adapter.ReturnAdapter;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import de.greenrobot.event.EventBus;

/**
 * 选择退货单
 */

public class SelectReturnActivity extends BaseActivity implements View.OnClickListener {

    View progressView;
    ListView listView;
    ReturnAdapter adapter;
    RelativeLayout emptyLayout;

    /**
     * Replaced in onCreate by the order_sn extra. getStringExtra yields null when the extra is
     * absent, so the empty default does not survive in that case.
     */
    private String orderSn = "";

    List<SelectReturnBean.ReturnInfoBean> returnList = new ArrayList<>();

    private void initViews() {
        progressView = findViewById(R.id.progress_view);

        ImageView backBtn = (ImageView) findViewById(R.id.nav_back_btn);
        backBtn.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.result_list);
        listView.setOnItemClickListener(new SelectReturnItemClickListener(this));

        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
    }

    public static void start(Context context, String orderSn) {
        Intent intent = new Intent();
        intent.setClass(context, SelectReturnActivity.class);
        intent.putExtra("order_sn", orderSn);
        context.startActivity(intent);
    }

    /**
     * 获取退货单列表
     */
    private void loadReturnOrders() {
        String requestUrl = null;
        // Only order_sn filters this query. The map, sorted by key as a TreeMap, goes to the URL
        // builder with the user id, the method name and the token, and the posted params below
        // repeat its values, so both must be edited together.
        TreeMap<String, String> map = new TreeMap<>();

        map.put("order_sn", orderSn);
        map.put("page_size", "2000");
        map.put("fields", "return_id,return_sn,supplier_id,customer_id,order_sn," +
                "return_status,examine_status,remarks,warehouse_remark,contacts,phone,address," +
                "fh_date,logistics_id" + "logistics_code,created_at,created_by,updated_at," +
                "updated_by,return_status_text,examine_status_text,one_return_product,return_id,,is_purchase,on_shelf_status");

        requestUrl = AppHelper.buildSignedUrlWithUser(map, userId,
                "customer.shop.orderReturn.index", token);

        OkHttpUtils.post().
                url(requestUrl).
                addParams("order_sn", orderSn).
                addParams("page_size", "2000").
                addParams("fields", "return_id,return_sn,supplier_id,customer_id,order_sn," +
                        "return_status,examine_status,remarks,warehouse_remark,contacts," +
                        "phone,address,fh_date,logistics_idlogistics_code," +
                        "created_at,created_by,updated_at,updated_by,return_status_text," +
                        "examine_status_text,one_return_product,return_id,,is_purchase,on_shelf_status").build().
                execute(new SelectReturnCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_back_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_return);
        EventBus.getDefault().register(this);

        // The extra must be read before loadReturnOrders, because the request sends orderSn.
        orderSn = getIntent().getStringExtra("order_sn");
        initViews();
        loadReturnOrders();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 更新列表
     */
    public void onEventMainThread(ResultStatus resultStatus) {
        switch (resultStatus.getCode()) {
            case 606:
                // The list is cleared and the adapter notified before the new request runs, so the
                // old rows go away first. The adapter may still be null here, because this class
                // never assigns it.
                returnList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                loadReturnOrders();
                break;
        }
    }
}
