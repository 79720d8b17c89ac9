/*
 * Provides a screen for searching customers by name with stored search words, and also offers an
 * approval confirmation dialog and a status-update request for one customer. onCreate binds the
 * views in initViews and only then calls loadHistory, which reads the saved words and shows either
 * the history list or the empty message. A search click clears results, posts a page request
 * through searchCustomers and records the word with saveSearchHistory; AuditedSearchCallback
 * receives the response. The in-memory history set and the SharedPreferences entry it mirrors are
 * shared by the save, load and clear methods.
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
import com.gallevik.zxkj.zxerp.adaptermg.MgCustomerAdapter;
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

public class SearchAuditedCustomerMgActivity extends BaseMgActivity implements View.OnClickListener {

    EditText searchInput;

    /**
     * Trimmed search words held in memory; loadHistory replaces this set with a copy of the stored
     * set and saveSearchHistory adds to it, so duplicates collapse and no order is kept.
     */
    private Set<String> searchHistory = new HashSet<>();
    RelativeLayout historyLayout;
    private MyListView historyList;
    /**
     * Created with this activity when the field is initialised; it is attached to historyList only
     * when loadHistory finds saved words.
     */
    private BaseAdapter historyAdapter = new SearchKeywordAdapter(this);
    /**
     * Results for the result list; loadHistory creates it empty, so it is null until onCreate has
     * run, and each button search clears it first.
     */
    List<ListBean>  results;
    /**
     * Snapshot of searchHistory taken in loadHistory; it is built from a HashSet, so its order is
     * unspecified, and saveSearchHistory and clearHistory do not change it.
     */
    List<String> historyItems;
    RelativeLayout emptyLayout;
    TextView emptyText;
    MyListView resultList;
    MgCustomerAdapter resultAdapter;
    View loadingView;

    /**
     * Page sent with each button search; it starts at 1, so page + "" gives "1" while it is
     * unchanged.
     */
    int page = 1;

    /**
     * Finds the views and attaches listeners; it must run before loadHistory, which uses
     * historyLayout, historyList, emptyLayout and emptyText.
     */
    private void initViews() {
        loadingView = findViewById(R.id.loadingView);

        ((ImageView) findViewById(R.id.backBtn)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.searchBtn)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.refreshBtn)).setOnClickListener(this);

        searchInput = (EditText) findViewById(R.id.inputSearch);
        searchInput.setOnEditorActionListener(new SearchCustomerEditorListener(this));
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();

        historyLayout = (RelativeLayout) findViewById(R.id.historyLayout);
        historyList = (MyListView) findViewById(R.id.myListHistory);

        resultList = (MyListView) findViewById(R.id.resultList);
        resultList.setOnItemClickListener(new SearchCustomerItemClickListener(this));
        // The result list starts hidden, so the screen opens on either the history list or the
        // empty message.
        resultList.setVisibility(View.GONE);

        emptyLayout = (RelativeLayout) findViewById(R.id.emptyLayout);
        emptyText = (TextView) findViewById(R.id.emptyText);
    }

    /**
     * Opens this screen from any Context with an explicit Intent that carries no extras.
     */
    static public void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SearchAuditedCustomerMgActivity.class);
        context.startActivity(intent);
    }

    /**
     * Shows a yes/no approval prompt that back or outside taps cannot dismiss, so one of the
     * buttons must be chosen; customerId is handed to the positive-button listener.
     */
    void confirmAudit(final String customerId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定审核通过?")
                .setCancelable(false)
                .setPositiveButton("是", new AuditedConfirmListener(this, customerId))
                .setNegativeButton("否", new AuditedCancelListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 读取历史记录
     */
    private void loadHistory() {
        results = new ArrayList<>();
        // MODE_PRIVATE keeps the file to this app; SearchCustomerMgActivity uses the same file and
        // key, so both screens share one history.
        SharedPreferences settings = getSharedPreferences("SEARCH_CUSTOMER", Activity.MODE_PRIVATE);
        // Android requires that a set returned by getStringSet is not modified, so a copy is kept
        // here; saveSearchHistory adds to this copy and writes it back.
        searchHistory = new HashSet<String>(settings.getStringSet("MY_SEARCH_CUSTOMER", new HashSet<String>()));

        historyItems = new ArrayList<String>(searchHistory);

        // When words are saved, the history list gets its adapter and the empty layout is hidden;
        // otherwise the empty layout shows the no-history text.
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
     * 保存历史记录到SharePreferences
     */
    void saveSearchHistory(String query) {
        // Null, blank or already stored words are skipped; for example "  Li " is stored as "Li",
        // and a later "Li" returns here without writing anything.
        if (query == null ||
                query.trim().isEmpty() ||
                searchHistory.contains(query.trim())) {
            return;
        }

        searchHistory.add(query.trim());

        SharedPreferences settings = getSharedPreferences("SEARCH_CUSTOMER", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // A new set is written, so the stored value does not share the instance that later add
        // calls change; commit writes synchronously.
        editor.putStringSet("MY_SEARCH_CUSTOMER", new HashSet<String>(searchHistory));
        editor.commit();
    }


    /**
     * Posts a status change for one customer; both values go into the sorted TreeMap that builds
     * the URL and also into the POST body, and AuditStatusCallback handles the reply.
     */
    void updateStatus(String status, String customerId) {
        TreeMap<String, String> queryMap = new TreeMap<String, String>();
        queryMap.put("customer_id", customerId);
        queryMap.put("status", status);

        String url = AppHelper.buildSignedUrlWithUser(queryMap, userId, "supplier.customer.customer.update", token);

        OkHttpUtils
                .post()
                .url(url)
                .addParams("customer_id", customerId)
                .addParams("status", status)
                .build()
                .execute(new AuditStatusCallback(this));
    }

    /**
     * 清空历史
     */
    final void clearHistory() {
        // An empty set replaces the old one and is written under the same key, which empties the
        // stored history.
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
     * Requests one page of 10 customers that match key, asking only for the listed fields;
     * loadingView is shown before the call and AuditedSearchCallback receives the response.
     */
    public void searchCustomers(String pageId, String key) {
        loadingView.setVisibility(View.VISIBLE);

        TreeMap<String, String> queryMap = new TreeMap<String, String>();
        queryMap.put("page", pageId);
        queryMap.put("page_size", "10");
        // The name filter enters the URL map only when key is non-null.
        if (key != null) {
            queryMap.put("customer_name", key);
        }
        String onlyFields = "username,mobile,province,city,district,address,user_id,customer_id,customer_name";
        queryMap.put("fields", onlyFields);
        // userId and token are inherited from BaseMgActivity; the TreeMap passes its keys to the
        // URL builder in sorted order.
        String url = AppHelper.buildSignedUrlWithUser(queryMap, userId, "supplier.customer.customer.index", token);

        OkHttpUtils
                .post()
                .url(url)
                .addParams("page", pageId)
                .addParams("page_size", "10")
                .addParams("customer_name", key)
                .addParams("fields", onlyFields)
                .build()
                .execute(new AuditedSearchCallback(this));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.refreshBtn:
                // Clearing the history needs confirmation; back cannot dismiss the dialog, and
                // each button's listener receives this activity.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("你确定要清空所有搜索词吗?")
                        .setCancelable(false)
                        .setPositiveButton("确定", new SearchRefreshDialogListener(this))
                        .setNegativeButton("取消", new AuditedClearCancelListener(this));
                AlertDialog dialog = builder.create();
                dialog.show();

                break;
            case R.id.searchBtn:
                String key = (searchInput.getText()).toString();

                // Only an exactly empty string is refused; "  " still passes and is searched, but
                // saveSearchHistory trims it to empty and does not store it.
                if (key.equals("")) {
                    Toast.makeText(this, "请输入用户名", Toast.LENGTH_SHORT).show();
                } else {
                    // Old results are dropped before the request; this relies on loadHistory
                    // having created the list.
                    results.clear();
                    searchCustomers(page + "", key);
                    // The untrimmed text is searched while the trimmed text is saved.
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
        setContentView(R.layout.activity_mg_search_audited_customer);
        // Views must be bound before loadHistory uses them.
        initViews();

        /*加载历史记录*/
        loadHistory();
    }

}
