/*
 * Provides an order search by order number with stored search words, and reruns the search when an
 * EventBus event arrives. onCreate registers with the default EventBus before binding the views
 * and loading the history, and onDestroy unregisters, so events arrive only while the activity is
 * alive. The search button clears results, calls searchOrders and saves the trimmed word under its
 * own SEARCH_ORDER preferences, which are separate from the customer screens. An event with code
 * 220 makes onEventMainThread clear and refresh the results and request searchKeyword again.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adaptermg.OrderFormAdapter;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.OrderFormBean.DataBean.ListBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.gallevik.zxkj.zxerp.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class SearchOrderMgActivity extends BaseMgActivity implements View.OnClickListener {

    EditText searchInput;

    /**
     * Trimmed order numbers in memory; loadHistory loads it from preferences and saveSearchHistory
     * adds distinct entries.
     */
    private Set<String> searchHistory = new HashSet<>();
    RelativeLayout historyLayout;
    private MyListView historyList;
    /**
     * Attached to historyList only when loadHistory finds saved words.
     */
    private BaseAdapter historyAdapter = new OrderHistoryAdapter(this);
    List<ListBean> results;
    List<String> historyItems;
    RelativeLayout emptyLayout;
    TextView emptyText;
    MyListView resultList;
    OrderFormAdapter resultAdapter;
    View loadingView;

    /**
     * Keyword that onEventMainThread searches again; it must be non-null when code 220 arrives,
     * because length() is called on it.
     */
    String searchKeyword;
    /**
     * Starts at 1, so page + "" gives "1" for both button searches and event reruns while it is
     * unchanged.
     */
    int page = 1;

    /**
     * Must run before loadHistory, which uses the layouts and lists found here.
     */
    private void initViews() {
        loadingView = findViewById(R.id.loadingView);
        ((ImageView) findViewById(R.id.backBtn)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.searchBtn)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.refreshBtn)).setOnClickListener(this);

        searchInput = (EditText) findViewById(R.id.inputSearch);
        searchInput.setOnEditorActionListener(new OrderSearchEditorListener(this));
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();

        historyLayout = (RelativeLayout) findViewById(R.id.historyLayout);
        // This screen uses its own list ids, orderHistoryList and orderResultList, instead of the
        // ids used by the customer screens.
        historyList = (MyListView) findViewById(R.id.orderHistoryList);
        resultList = (MyListView) findViewById(R.id.orderResultList);
        resultList.setOnItemClickListener(new OrderItemClickListener(this));
        resultList.setVisibility(View.GONE);

        emptyLayout = (RelativeLayout) findViewById(R.id.emptyLayout);
        emptyText = (TextView) findViewById(R.id.emptyText);
    }

    static public void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SearchOrderMgActivity.class);
        context.startActivity(intent);
    }


    /**
     * EventBus calls this on the main thread for each ResultStatus that is posted while the
     * activity is registered; only code 220 does anything.
     */
    public void onEventMainThread(ResultStatus resultStatus) {
        switch (resultStatus.getCode()) {
            case 220:
                // An empty keyword skips the rerun, so an event that arrives before any keyword is
                // set does not send a request.
                if (searchKeyword.length() > 0) {
                    results.clear();
                    // resultAdapter may not be set yet, so it is checked before the list is
                    // refreshed.
                    if (resultAdapter != null) {
                        resultAdapter.notifyDataSetChanged();
                    }
                    // Reruns with the stored keyword and current page, not with whatever text is
                    // now in the input.
                    searchOrders(page + "", searchKeyword);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 保存历史记录到SharePreferences
     */
    void saveSearchHistory(String query) {
        // Null, blank or duplicate numbers return early; "  SO1 " is saved as "SO1".
        if (query == null ||
                query.trim().isEmpty() ||
                searchHistory.contains(query.trim())) {
            return;
        }

        searchHistory.add(query.trim());

        // Uses the SEARCH_ORDER file and MY_SEARCH_ORDER key, so order history stays apart from
        // customer and return history.
        SharedPreferences settings = getSharedPreferences("SEARCH_ORDER", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putStringSet("MY_SEARCH_ORDER", new HashSet<String>(searchHistory));
        editor.commit();
    }


    /**
     * 读取历史记录
     */
    private void loadHistory() {
        results = new ArrayList<>();
        SharedPreferences settings = getSharedPreferences("SEARCH_ORDER", Activity.MODE_PRIVATE);
        // A copy is kept because saveSearchHistory adds to searchHistory, and the set that
        // getStringSet returns must not be modified.
        searchHistory = new HashSet<String>(settings.getStringSet("MY_SEARCH_ORDER", new HashSet<String>()));

        historyItems = new ArrayList<String>(searchHistory);

        if (searchHistory.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
            historyList.setAdapter(historyAdapter);
            emptyLayout.setVisibility(View.GONE);
        } else {
            historyLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyText.setText("没有搜索记录");
        }
    }

    /**
     * 清空历史
     */
    final void clearHistory() {
        // Writes an empty set under the same key, which clears the stored order history.
        searchHistory = new HashSet<>();

        SharedPreferences settings = getSharedPreferences("SEARCH_ORDER", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putStringSet("MY_SEARCH_ORDER", searchHistory);
        editor.commit();

        historyAdapter.notifyDataSetChanged();
        historyList.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Requests one page of 10 orders filtered by order_sn when key is non-null, with only the
     * listed fields; OrderSearchCallback receives the reply.
     */
    public void searchOrders(String pageId, String key) {
        loadingView.setVisibility(View.VISIBLE);

        TreeMap<String, String> queryMap = new TreeMap<String, String>();
        queryMap.put("page", pageId);
        queryMap.put("page_size", "10");
        if (key != null) {
            queryMap.put("order_sn", key);
        }
        String onlyFields = "order_sn,order_status_text,created_by,created_at,order_amount,pay_status_text,customer_name";
        queryMap.put("fields", onlyFields);
        // The sorted TreeMap and the inherited userId and token build the URL, and the same values
        // go into the POST body.
        String url = AppHelper.buildSignedUrlWithUser(queryMap, userId, "supplier.order.order.index", token);

        OkHttpUtils
                .post()
                .url(url)
                .addParams("page", pageId)
                .addParams("page_size", "10")
                .addParams("order_sn", key)
                .addParams("fields", onlyFields)
                .build()
                .execute(new OrderSearchCallback(this));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.refreshBtn:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("你确定要清空所有搜索词吗?")
                        .setCancelable(false)
                        .setPositiveButton("确定", new OrderConfirmListener(this))
                        .setNegativeButton("取消", new OrderCancelListener(this));
                AlertDialog dialog = builder.create();
                dialog.show();

                break;
            case R.id.searchBtn:
                String key = (searchInput.getText()).toString();

                // Only "" is refused; text made only of spaces is searched but not saved.
                if (key.equals("")) {
                    Toast.makeText(this, "请输入订货单号!", Toast.LENGTH_SHORT).show();
                } else {
                    results.clear();
                    // The request is sent before the word is saved; saving trims the word, but the
                    // search does not.
                    searchOrders(page + "", key);
                    saveSearchHistory(key);
                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mg_search_order);
        // Registration comes before the views are bound; it is matched by the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        initViews();

        /*加载历史记录*/
        loadHistory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from calling onEventMainThread on a destroyed activity.
        EventBus.getDefault().unregister(this);

    }

}
