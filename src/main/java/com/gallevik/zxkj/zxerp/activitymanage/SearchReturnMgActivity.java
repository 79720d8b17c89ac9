/*
 * Provides a return-order search by return number with stored search words. onCreate binds the
 * views in initViews, then loadHistory reads saved words from the SEARCH_RETURN_ORDER preferences
 * and shows either the history list or the empty message. The search button clears results, calls
 * searchReturns for the current page and saves the trimmed word; SearchReturnCallback takes the
 * response. searchHistory mirrors the stored set and is shared by the save, load and clear
 * methods.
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
import com.gallevik.zxkj.zxerp.adaptermg.ReturnFormAdapter;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.ReturnFormBean.DataBean.ListBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.view.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class SearchReturnMgActivity extends BaseMgActivity implements View.OnClickListener {
    EditText searchInput;

    /**
     * Trimmed return numbers in memory, replaced by loadHistory and extended by saveSearchHistory.
     */
    private Set<String> searchHistory = new HashSet<>();
    RelativeLayout historyLayout;
    private MyListView historyList;
    /**
     * Attached to historyList only when saved words exist.
     */
    private BaseAdapter historyAdapter = new ReturnHistoryAdapter(this);
    /**
     * Created empty by loadHistory and cleared before each button search, so it must not be used
     * before onCreate.
     */
    List<com.gallevik.zxkj.zxerp.bean.ReturnFormBean.DataBean.ListBean> results;
    /**
     * One-time snapshot of the history in HashSet order, taken in loadHistory.
     */
    List<String> historyItems;
    RelativeLayout emptyLayout;
    TextView emptyText;
    MyListView resultList;
    ReturnFormAdapter resultAdapter;
    View loadingView;

    /**
     * Starts at 1, so page + "" sends "1" while it is unchanged.
     */
    int page = 1;

    /**
     * Runs before loadHistory so that the layouts and lists it reads are already bound.
     */
    private void initViews() {
        loadingView = findViewById(R.id.loadingView);

        ((ImageView) findViewById(R.id.backBtn)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.searchBtn)).setOnClickListener(this);
        ((ImageView) findViewById(R.id.refreshBtn)).setOnClickListener(this);

        searchInput = (EditText) findViewById(R.id.inputSearch);
        searchInput.setOnEditorActionListener(new ReturnSearchEditorListener(this));
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();

        historyLayout = (RelativeLayout) findViewById(R.id.historyLayout);
        // Return-specific list ids keep this layout's history and result lists apart from the
        // other search screens.
        historyList = (MyListView) findViewById(R.id.returnHistoryList);

        resultList = (MyListView) findViewById(R.id.returnResultList);
        resultList.setOnItemClickListener(new ReturnItemClickListener(this));
        resultList.setVisibility(View.GONE);

        emptyLayout = (RelativeLayout) findViewById(R.id.emptyLayout);
        emptyText = (TextView) findViewById(R.id.emptyText);
    }

    /**
     * Opens this screen from any Context with no extras.
     */
    static public void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SearchReturnMgActivity.class);
        context.startActivity(intent);
    }


    /**
     * 保存历史记录到SharePreferences
     */
    void saveSearchHistory(String query) {
        // Skips null, blank or already saved numbers; "  R9" is stored as "R9", and a repeat
        // writes nothing.
        if (query == null ||
                query.trim().isEmpty() ||
                searchHistory.contains(query.trim())) {
            return;
        }

        searchHistory.add(query.trim());

        // SEARCH_RETURN_ORDER and MY_SEARCH_RETURN keep return history separate from the order and
        // customer histories.
        SharedPreferences settings = getSharedPreferences("SEARCH_RETURN_ORDER", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putStringSet("MY_SEARCH_RETURN", new HashSet<String>(searchHistory));
        editor.commit();
    }

    /**
     * 读取历史记录
     */
    private void loadHistory() {
        results = new ArrayList<>();
        SharedPreferences settings = getSharedPreferences("SEARCH_RETURN_ORDER", Activity.MODE_PRIVATE);
        // A copy of the returned set is kept, so saveSearchHistory modifies its own set.
        searchHistory = new HashSet<>(settings.getStringSet("MY_SEARCH_RETURN", new HashSet<String>()));

        historyItems = new ArrayList<String>(searchHistory);

        // Saved words show the history list with its adapter; otherwise the empty layout shows the
        // no-history text.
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
        // An empty set replaces the old one and is committed under the same key, which empties the
        // stored return history.
        searchHistory = new HashSet<>();

        SharedPreferences settings = getSharedPreferences("SEARCH_RETURN_ORDER", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putStringSet("MY_SEARCH_RETURN", searchHistory);
        editor.commit();

        historyAdapter.notifyDataSetChanged();
        historyList.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Requests one page of 10 returns, asking only for the listed fields; loadingView is shown
     * first and SearchReturnCallback handles the reply.
     */
    public void searchReturns(String pageId, String key) {
        loadingView.setVisibility(View.VISIBLE);

        TreeMap<String, String> queryMap = new TreeMap<>();
        queryMap.put("page", pageId);
        queryMap.put("page_size", "10");
        // The return_sn filter enters the URL map only for a non-null key.
        if (key != null) {
            queryMap.put("return_sn", key);
        }
        String onlyFields = "return_sn,order_sn,created_at,created_by,return_status_text,examine_status_text";
        queryMap.put("fields", onlyFields);
        // The inherited userId and token, together with the sorted TreeMap, build the URL; the
        // same values are repeated in the POST body.
        String url = AppHelper.buildSignedUrlWithUser(queryMap, userId, "supplier.order.orderReturn.index", token);

        OkHttpUtils
                .post()
                .url(url)
                .addParams("page", pageId)
                .addParams("page_size", "10")
                .addParams("return_sn", key)
                .addParams("fields", onlyFields)
                .build()
                .execute(new SearchReturnCallback(this));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            // Clearing must be confirmed; back cannot dismiss the dialog.
            case R.id.refreshBtn:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("你确定要清空所有搜索词吗?")
                        .setCancelable(false)
                        .setPositiveButton("确定", new ReturnConfirmListener(this))
                        .setNegativeButton("取消", new ReturnCancelListener(this));
                AlertDialog dialog = builder.create();
                dialog.show();

                break;
            case R.id.searchBtn:
                String key = (searchInput.getText()).toString();

                // Only "" is refused; text made of spaces is searched but trims to empty and is
                // not saved.
                if (key.equals("")) {
                    Toast.makeText(this, "请输入退货单号!", Toast.LENGTH_SHORT).show();
                } else {
                    // Old results are dropped first; this relies on loadHistory having created the
                    // list.
                    results.clear();
                    searchReturns(page + "", key);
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
        setContentView(R.layout.activity_mg_search_return);
        // Binds the views before loadHistory touches them.
        initViews();

        /*加载历史记录*/
        loadHistory();
    }
}
