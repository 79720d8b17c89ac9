/*
 * Provides a customer search screen with stored search words, plus a request that empties a cart.
 * onCreate binds the views in initViews, then loadHistory reads the saved words and shows either
 * the history list or the empty message. The search button clears results, calls searchCustomers
 * for the current page and stores the trimmed word; CustomerSearchCallback takes the response.
 * History is kept in searchHistory and under the same SharedPreferences file and key that
 * SearchAuditedCustomerMgActivity uses, so words entered on either screen appear on both.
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
import com.gallevik.zxkj.zxerp.adaptermg.CustomerListAdapter;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.MgCustomerBean.DataBean.ListBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class SearchCustomerMgActivity extends BaseMgActivity implements View.OnClickListener {


    EditText searchInput;

    /**
     * Trimmed words in memory; it mirrors the stored set after loadHistory, and saveSearchHistory
     * grows it one distinct word at a time.
     */
    private Set<String> searchHistory = new HashSet<>();
    RelativeLayout historyLayout;
    private MyListView historyList;
    /**
     * Built with this activity when the field is initialised and attached to historyList only if
     * saved words exist.
     */
    private BaseAdapter historyAdapter = new CustomerHistoryAdapter(this);
    /**
     * Created empty by loadHistory and cleared before each button search, so onCreate must run
     * before any search click.
     */
    List<ListBean> results;
    /**
     * Copy of the history taken once in loadHistory, in the unspecified order of the HashSet.
     */
    List<String> historyItems;
    RelativeLayout emptyLayout;
    TextView emptyText;
    MyListView resultList;
    CustomerListAdapter resultAdapter;
    View loadingView;

    /**
     * Starts at 1, so page + "" sends "1" while it is unchanged.
     */
    int page = 1;

    /**
     * Binds the views and listeners that loadHistory and onClick later use, so it runs first in
     * onCreate.
     */
    private void initViews() {
        loadingView = findViewById(R.id.loadingView);
        ((ImageView) findViewById(R.id.backBtn)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.searchBtn)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.refreshBtn)).setOnClickListener(this);

        searchInput = (EditText) findViewById(R.id.inputSearch);
        searchInput.setOnEditorActionListener(new CustomerSearchEditorListener(this));
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();

        historyLayout = (RelativeLayout) findViewById(R.id.historyLayout);
        historyList = (MyListView) findViewById(R.id.myListHistory);

        resultList = (MyListView) findViewById(R.id.resultList);
        resultList.setOnItemClickListener(new CustomerItemClickListener(this));
        // Hidden at start; the screen first shows either history or the empty message.
        resultList.setVisibility(View.GONE);

        emptyLayout = (RelativeLayout) findViewById(R.id.emptyLayout);
        emptyText = (TextView) findViewById(R.id.emptyText);
    }

    /**
     * Starts this screen with an explicit Intent and no extras.
     */
    static public void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SearchCustomerMgActivity.class);
        context.startActivity(intent);
    }


    /**
     * Posts a cart-clear request with no filter parameters, so the URL map is empty; position is
     * only passed on to CartSelectCallback with this activity.
     */
    void clearCart(final int position) {

        TreeMap<String, String> queryMap = new TreeMap<String, String>();
        String url = AppHelper.buildSignedUrlWithUser(queryMap, userId, "supplier.product.cart.clearCart", token);

        OkHttpUtils
                .post()
                .url(url)
                .build()
                .execute(new CartSelectCallback(this, position));
    }

    /**
     * 保存历史记录到SharePreferences
     */
    void saveSearchHistory(String query) {
        // A null, blank or already saved word returns early; "  Wang" is stored as "Wang", and a
        // second "Wang" writes nothing.
        if (query == null ||
                query.trim().isEmpty() ||
                searchHistory.contains(query.trim())) {
            return;
        }

        searchHistory.add(query.trim());

        SharedPreferences settings = getSharedPreferences("SEARCH_CUSTOMER", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // A new set is handed to the editor instead of the live field, and commit blocks until the
        // write finishes.
        editor.putStringSet("MY_SEARCH_CUSTOMER", new HashSet<String>(searchHistory));
        editor.commit();
    }


    /**
     * 读取历史记录
     */
    private void loadHistory() {
        results = new ArrayList<>();
        // Same private file and key as the audited-customer search, so the two screens read and
        // write one shared list.
        SharedPreferences settings = getSharedPreferences("SEARCH_CUSTOMER", Activity.MODE_PRIVATE);
        // A copy of the set returned by getStringSet is kept, since saveSearchHistory modifies it.
        searchHistory = new HashSet<String>(settings.getStringSet("MY_SEARCH_CUSTOMER", new HashSet<String>()));

        historyItems = new ArrayList<String>(searchHistory);

        // Any saved word shows the history list with its adapter; none shows the empty layout with
        // the no-history text.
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
        // An empty set replaces the old one and is written under the same key, which wipes the
        // shared history for both customer screens.
        searchHistory = new HashSet<>();

        SharedPreferences settings = getSharedPreferences("SEARCH_CUSTOMER", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putStringSet("MY_SEARCH_CUSTOMER", searchHistory);
        editor.commit();

        historyAdapter.notifyDataSetChanged();
        historyList.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Asks for page pageId with 10 rows, filtered by customer name when key is non-null; the same
     * values go into the sorted TreeMap used for the URL and into the POST body.
     */
    public void searchCustomers(String pageId, String key) {
        loadingView.setVisibility(View.VISIBLE);

        TreeMap<String, String> queryMap = new TreeMap<String, String>();
        queryMap.put("page", pageId);
        queryMap.put("page_size", "10");
        if (key != null) {
            queryMap.put("customer_name", key);
        }
        String onlyFields = "username,mobile,province,city,district,address,user_id,customer_id,customer_name";
        queryMap.put("fields", onlyFields);
        // userId and token are inherited from BaseMgActivity.
        String url = AppHelper.buildSignedUrlWithUser(queryMap, userId, "supplier.customer.customer.index", token);

        OkHttpUtils
                .post()
                .url(url)
                .addParams("page", pageId)
                .addParams("page_size", "10")
                .addParams("customer_name", key)
                .addParams("fields", onlyFields)
                .build()
                .execute(new CustomerSearchCallback(this));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.refreshBtn:
                // The clear action must be confirmed; back cannot dismiss the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("你确定要清空所有搜索词吗?")
                        .setCancelable(false)
                        .setPositiveButton("确定", new CustomerConfirmListener(this))
                        .setNegativeButton("取消", new CustomerCancelListener(this));
                AlertDialog dialog = builder.create();
                dialog.show();

                break;
            case R.id.searchBtn:
                String key = (searchInput.getText()).toString();

                // Only "" is refused; text made of spaces is still searched but not saved, since
                // it trims to empty.
                if (key.equals("")) {
                    Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
                } else {
                    // Clearing before the request keeps earlier results from mixing with the new
                    // ones.
                    results.clear();
                    searchCustomers(page + "", key);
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
        setContentView(R.layout.activity_mg_search_customer);
        // Views are bound before loadHistory touches them.
        initViews();

        /*加载历史记录*/
        loadHistory();
    }

}
