/*
 * Lets the user search return orders by a number typed into a field and lists the matches. The
 * search button, or the editor action handled by ReturnOrderEditorListener, puts the text into
 * otherSn and calls loadReturnOrders. That method posts a query to the
 * customer.shop.orderReturn.index method and hands the response to ReturnOrderListCallback, while
 * row taps go to ReturnOrderItemClickListener. The activity stays registered on the default
 * EventBus from onCreate to onDestroy, and a ResultStatus event with code 606 reruns the current
 * search.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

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
 * 搜索退货单
 */

public class SearchReturnOrderActivity extends BaseActivity implements View.OnClickListener {

    View progressView;
    EditText searchInput;
    ReturnAdapter adapter;
    ListView resultList;
    RelativeLayout emptyLayout;

    /**
     * orderSn and returnSn are never changed in this class, so every request sends them as empty
     * strings and filters only by otherSn.
     */
    private String orderSn = "";
    private String returnSn = "";
    String otherSn = "";

    /**
     * Cleared by onClick and by the 606 handler before a new request; this class's own methods
     * never add to it.
     */
    List<SelectReturnBean.ReturnInfoBean> returnList = new ArrayList<>();

    private void initViews() {
        progressView = findViewById(R.id.progress_view);

        ImageView backBtn = (ImageView) findViewById(R.id.nav_back_btn);
        backBtn.setOnClickListener(this);

        ImageView searchBtn = (ImageView) findViewById(R.id.search_btn);
        searchBtn.setOnClickListener(this);

        searchInput = (EditText) findViewById(R.id.search_input);
        searchInput.setOnEditorActionListener(new ReturnOrderEditorListener(this));
        searchInput.setFocusableInTouchMode(true);

        resultList = (ListView) findViewById(R.id.result_list);
        resultList.setOnItemClickListener(new ReturnOrderItemClickListener(this));

        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SearchReturnOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * 获取退货单列表
     */
    final void loadReturnOrders() {
        String requestUrl = null;
        // A TreeMap keeps the parameters sorted by key before they go to the URL builder along
        // with the user id, the method name and the token. A page_size of 2000 asks for up to 2000
        // rows in a single page.
        TreeMap<String, String> map = new TreeMap<>();

        map.put("other_sn", otherSn);
        map.put("order_sn", orderSn);
        map.put("return_sn", returnSn);
        map.put("page_size", "2000");
        map.put("fields", "return_id,return_sn,supplier_id,customer_id,order_sn," +
                "return_status,examine_status,remarks,warehouse_remark,contacts,phone,address," +
                "fh_date,logistics_id" + "logistics_code,created_at,created_by,updated_at," +
                "updated_by,return_status_text,examine_status_text,one_return_product,return_id,is_purchase");

        requestUrl = AppHelper.buildSignedUrlWithUser(map, userId,
                "customer.shop.orderReturn.index", token);

        // The posted params repeat the map's keys and values exactly, so any change to a filter or
        // to the field list has to be made in both places.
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
                        "examine_status_text,one_return_product,return_id,is_purchase").build().
                execute(new ReturnOrderListCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_back_btn:
                finish();
                break;
            case R.id.search_btn:
                // The text is used untrimmed. An empty field shows a toast and returns before the
                // list is cleared, so the previous results stay on screen.
                otherSn = searchInput.getText().toString();
                if (otherSn.length() == 0) {
                    Toast.makeText(this, "请输入订单号!", Toast.LENGTH_SHORT).show();
                    return;
                }
                returnList.clear();
                loadReturnOrders();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_returnorder);

        // Paired with the unregister call in onDestroy; while registered, EventBus calls
        // onEventMainThread on the main thread.
        EventBus.getDefault().register(this);
        initViews();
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
                // A 606 event that arrives before any search is ignored, because otherSn is still
                // empty. Otherwise the list is emptied and the adapter, if it exists, is notified,
                // so old rows disappear while the same search runs again.
                if (otherSn.length() > 0) {
                    returnList.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    loadReturnOrders();
                }
                break;
        }
    }
}
