/*
 * Search entry page: a typed keyword opens ProductSelectActivity and is added to a keyword history
 * kept in the private "MY_KEYWORD" preferences under "KEYWORD_SET". onCreate loads the saved set
 * and finds the views, then attaches the grid adapter only when history exists and otherwise shows
 * the empty-tips layout. saveKeyword and clearKeywords change the in-memory set, write it back
 * with commit, and switch between the grid and the empty layout. Clearing asks first in a dialog
 * that must be answered with a button.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;

import java.util.HashSet;
import java.util.Set;

/**
 *首页搜索
 */
public class IndexSearchActivity extends BaseActivity implements View.OnClickListener {

    EditText searchInput;
    private ImageView backButton, clearButton, searchButton;
    private GridView historyGrid;
    private RelativeLayout emptyLayout;
    /**
     * In-memory copy of the history: loadKeywords and clearKeywords replace the instance, and
     * saveKeyword adds to it.
     */
    Set<String> keywords = new HashSet<>();
    /**
     * Built during field initialization with this activity, before onCreate runs.
     */
    private BaseAdapter historyAdapter = new IndexSearchAdapter(this);

    /**
     * 从本地读取关键字
     */
    private void loadKeywords() {
        SharedPreferences settings = getSharedPreferences("MY_KEYWORD", Context.MODE_PRIVATE);
        // 复制一份，SharedPreferences 返回的集合不能直接修改
        keywords = new HashSet<String>(settings.getStringSet("KEYWORD_SET", new HashSet<String>()));
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, IndexSearchActivity.class);
        context.startActivity(intent);
    }

    /**
     *保存关键字
     *
     * @param word 用来保存的关键字
     */
    void saveKeyword(String word) {
        // The word is trimmed before both the duplicate check and the store. For example, "  tea "
        // is saved as "tea", a later "tea" is ignored, and a word of only spaces is dropped.
        if (word == null || word.trim().isEmpty() || keywords.contains(word.trim())) {
            return;
        }

        //关键字集合与之不同时再保存
        keywords.add(word.trim());

        SharedPreferences settings = getSharedPreferences("MY_KEYWORD", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // A copy of the set is written each time; commit blocks until the write is done.
        editor.putStringSet("KEYWORD_SET", new HashSet<String>(keywords));
        editor.commit();
        // 显示搜索历史并刷新列表
        if (historyGrid.getAdapter() == null) {
            historyGrid.setAdapter(historyAdapter);
        }
        historyGrid.setVisibility(View.VISIBLE);
        emptyLayout.setVisibility(View.GONE);
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.search_back_button);
        backButton.setOnClickListener(this);
        searchButton = (ImageView) findViewById(R.id.start_search_button);
        searchButton.setOnClickListener(this);
        clearButton = (ImageView) findViewById(R.id.clear_history_button);
        clearButton.setOnClickListener(this);

        searchInput = (EditText) findViewById(R.id.search_text_input);

        // Focus goes to the input so typing can start at once.
        searchInput.setFocusable(true);
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();

        historyGrid = (GridView) findViewById(R.id.index_search_history_grid);
        emptyLayout = (RelativeLayout) findViewById(R.id.index_search_no_keyword_tips);

    }

    /**
     * 设置监听器
     */
    private void setupListeners() {
        //回车键搜索时执行
        searchInput.setOnEditorActionListener(new IndexSearchEditorListener(this));

        //加载本地保存的历史关键词
        if (keywords.size() > 0) {
            // The adapter is attached here only when history exists; saveKeyword attaches it for
            // a first word saved during this visit.
            historyGrid.setAdapter(historyAdapter);
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 清空本地的历史记录
     */
    final void clearKeywords() {
        keywords = new HashSet<>();

        SharedPreferences settings = getSharedPreferences("MY_KEYWORD", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Writes the empty set, so the next loadKeywords reads no history.
        editor.putStringSet("KEYWORD_SET", keywords);
        editor.commit();

        historyAdapter.notifyDataSetChanged();
        // The grid is hidden rather than emptied; saveKeyword makes it visible again.
        historyGrid.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_back_button:
                finish();
                break;
            case R.id.start_search_button:
                String keyword = searchInput.getText().toString();
                // Only exactly empty text is rejected here. For example, "   " passes, opens
                // ProductSelectActivity with the spaces, and is then not saved because saveKeyword
                // trims it to nothing.
                if (keyword.equals("")) {
                    Toast.makeText(this, "请输入商品名称!", Toast.LENGTH_SHORT).show();
                } else {
                    // The product screen is started before the keyword is stored, so the history
                    // write happens while it opens.
                    ProductSelectActivity.start(this, keyword);
                    saveKeyword(keyword);
                }
                break;
            case R.id.clear_history_button:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // With cancelable set to false, Back cannot close the dialog; it stays until one
                // of the two buttons is pressed.
                builder.setMessage("你确定要清空所有搜索词吗?")
                        .setCancelable(false)
                        .setPositiveButton("确定", new IndexSearchConfirmListener(this))
                        .setNegativeButton("取消", new IndexSearchCancelListener(this));
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_search);
        // setupListeners reads keywords and uses searchInput and historyGrid, so loadKeywords and
        // initViews must run first.
        loadKeywords();
        initViews();
        setupListeners();
    }
}
