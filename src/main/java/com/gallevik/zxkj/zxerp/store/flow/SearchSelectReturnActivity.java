/*
 * Lists return orders as soon as the screen opens and lets the user move on to a separate search
 * screen. onCreate registers the activity on the default EventBus, builds the views and calls
 * loadReturnOrders with all three filters empty. That request goes to the same
 * customer.shop.orderReturn.index method as the search screen but also asks for on_shelf_status.
 * The response goes to SearchSelectReturnCallback and row taps go to
 * SearchSelectReturnItemClickListener. A ResultStatus event with code 606 reloads the list.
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

public class SearchSelectReturnActivity extends BaseActivity implements View.OnClickListener {

    View progressView;
    ListView listView;
    ReturnAdapter adapter;
    RelativeLayout emptyLayout;

    /**
     * None of these three filters is assigned in this class, so every load sends them empty and
     * the query is not narrowed by any number.
     */
    private String orderSn = "";
    private String returnSn = "";
    private String otherSn = "";

    /**
     * Not filled or cleared by this class's own methods.
     */
    List<SelectReturnBean.ReturnInfoBean> returnList = new ArrayList<>();

    private void initViews() {
        progressView = findViewById(R.id.progress_view);

        ImageView backBtn = (ImageView) findViewById(R.id.nav_back_btn);
        backBtn.setOnClickListener(this);

        ImageView searchBtn = (ImageView) findViewById(R.id.open_search);
        searchBtn.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.result_list);
        listView.setOnItemClickListener(new SearchSelectReturnItemClickListener(this));

        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SearchSelectReturnActivity.class);
        context.startActivity(intent);
    }

    /**
     * 获取退货单列表
     */
    private void loadReturnOrders() {
        String requestUrl = null;
        // The TreeMap keeps the parameters sorted by key before they go to the URL builder with
        // the user id, the method name and the token. The params posted below carry the same
        // values and must change along with the map.
        TreeMap<String, String> map = new TreeMap<>();

        map.put("other_sn", otherSn);
        map.put("order_sn", orderSn);
        map.put("return_sn", returnSn);
        // A page_size of 2000 asks for the whole list in one page, since this screen has no
        // paging.
        map.put("page_size", "2000");
        map.put("fields", "return_id,return_sn,supplier_id,customer_id,order_sn," +
                "return_status,examine_status,remarks,warehouse_remark,contacts,phone,address," +
                "fh_date,logistics_id" + "logistics_code,created_at,created_by,updated_at," +
                "updated_by,return_status_text,examine_status_text,one_return_product,return_id,is_purchase,on_shelf_status");

        requestUrl = AppHelper.buildSignedUrlWithUser(map, userId,
                "customer.shop.orderReturn.index", token);

        OkHttpUtils.post().
                url(requestUrl).
                addParams("other_sn", otherSn).
                addParams("order_sn", orderSn).
                addParams("return_sn", returnSn).
                addParams("page_size", "2000").
                addParams("fields", "return_id,return_sn,supplier_id,customer_id,order_sn," +
                        "return_status,examine_status,remarks,warehouse_remark,contacts," +
                        "phone,address,fh_date,logistics_idlogistics_code," +
                        "created_at,created_by,updated_at,updated_by,return_status_text," +
                        "examine_status_text,one_return_product,return_id,is_purchase,on_shelf_status").build().
                execute(new SearchSelectReturnCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_back_btn:
                finish();
                break;
            case R.id.open_search:
                // The search icon opens SearchReturnOrderActivity on top of this screen instead of
                // filtering this list. A 606 event posted while that screen is open also reaches
                // this activity, which stays registered until it is destroyed.
                SearchReturnOrderActivity.start(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_select_return);
        // Registration happens before the first load and lasts until onDestroy.
        EventBus.getDefault().register(this);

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
                // The reload reuses the same empty filters as the first load.
                loadReturnOrders();
                break;
        }
    }
}
