/*
 * Lists the stock-in records tied to one return order, whose number arrives in the return_sn
 * extra. onCreate registers on the default EventBus, reads the extra and calls loadStockIns. That
 * method posts to the customer.shop.stockIn.StockInList method, asks for five fields and hands the
 * response to SelectStorageCallback, while row taps go to SelectStorageItemClickListener. A
 * ResultStatus event with code 606 loads the list again.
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
import com.gallevik.zxkj.zxerp.store.adapter.PurchaseAdapter;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import de.greenrobot.event.EventBus;

/**
 * 选择入库单
 */

public class SelectStorageActivity extends BaseActivity implements View.OnClickListener {

    View progressView;
    ListView listView;
    PurchaseAdapter adapter;
    RelativeLayout emptyLayout;
    /**
     * Null until onCreate reads the return_sn extra, and still null afterwards if the activity was
     * started without that extra.
     */
    String returnSn;

    /**
     * Holds SelectReturnBean.ReturnInfoBean items; this class's own methods never fill or clear
     * it.
     */
    List<SelectReturnBean.ReturnInfoBean> stockInList = new ArrayList<>();

    private void initViews() {
        ImageView backBtn = (ImageView) findViewById(R.id.nav_back_btn);
        backBtn.setOnClickListener(this);

        progressView = findViewById(R.id.progress_view);
        listView = (ListView) findViewById(R.id.storage_list);
        listView.setOnItemClickListener(new SelectStorageItemClickListener(this));
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
    }

    public static void start(Context context, String returnSn) {
        Intent intent = new Intent();
        intent.setClass(context, SelectStorageActivity.class);
        intent.putExtra("return_sn", returnSn);
        context.startActivity(intent);
    }

    /**
     * 获取入库单列表
     */
    private void loadStockIns() {
        String requestUrl = null;
        // The sorted TreeMap goes to the URL builder with the user id, the method name and the
        // token. The posted params repeat its three entries and must stay identical to them.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("return_sn", returnSn);
        map.put("page_size", "2000");
        map.put("fields", "purchase_sn,return_sn,status,created_at,status_name");

        requestUrl = AppHelper.buildSignedUrlWithUser(map, userId,
                "customer.shop.stockIn.StockInList", token);

        OkHttpUtils.post().
                url(requestUrl).
                addParams("return_sn", returnSn).
                addParams("page_size", "2000").
                addParams("fields", "purchase_sn,return_sn,status,created_at,status_name").build().
                execute(new SelectStorageCallback(this));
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
        setContentView(R.layout.activity_select_storage);
        EventBus.getDefault().register(this);

        // Must run before loadStockIns, because the request is filtered by returnSn.
        returnSn = getIntent().getStringExtra("return_sn");
        initViews();
        loadStockIns();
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
                // The reload reuses the returnSn read from the intent.
                loadStockIns();
                break;
        }
    }
}
