/*
 * Search entry screen that keeps a keyword history in SharedPreferences and hands each query to
 * ProductSelectActivity. onCreate binds the views and then loads the saved set into keywords.
 * saveKeyword and clearKeywords update that set, persist it with commit and refresh the grid's
 * adapter, which is created with this activity. Entry and exit use ValueAnimators whose listeners
 * are separate classes given this activity. closing ensures the exit animation starts only once,
 * whether back comes from the button or the hardware key.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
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
 * 商品搜索
 */
public class CommoditySearchActivity extends BaseActivity implements View.OnClickListener {

    ImageView backButton;
    EditText searchInput;
    private GridView historyGrid;
    private RelativeLayout emptyLayout;
    RelativeLayout searchLayout;
    RelativeLayout contentLayout;
    /**
     * Set on the first back action and never reset in this file, so further back presses are
     * ignored while the exit animation runs.
     */
    private boolean closing;
    /**
     * A HashSet keeps no order, so the history is not shown newest first, and duplicates collapse
     * into one entry.
     */
    Set<String> keywords = new HashSet<>();
    /**
     * Created by the field initializer before onCreate. It is attached to the grid only once there
     * is history to show.
     */
    private BaseAdapter historyAdapter = new CommoditySearchAdapter(this);

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.back_imageview);
        backButton.setOnClickListener(this);
        searchInput = (EditText) findViewById(R.id.select_productT1);
        // 对输入框进行监听
        searchInput.setOnEditorActionListener(new SearchActionListener2(this));
        // 获取焦点的作用一般用于编辑框,做输入框获取光标用
        // 当输入框需要立刻输入内容时,需要获取焦点
        searchInput.setFocusable(false);
        // setFocusableInTouchMode(true) also makes the view focusable again, undoing the call just
        // before it, so requestFocus can place the cursor in the field.
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus(); // 请求焦点
        //点击搜索
        ((ImageView) findViewById(R.id.search_search_button)).setOnClickListener(this);
        // 删除按钮
        ((ImageView) findViewById(R.id.content_label5)).setOnClickListener(this);
        // 搜索历史
        historyGrid = (GridView) findViewById(R.id.keywords_gridview);
        // 提示语
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_relativelayout);
        // 标题栏布局，动画用
        searchLayout = (RelativeLayout) findViewById(R.id.context_label);
        // 布局加载完成时的回调
        searchLayout.getViewTreeObserver().addOnGlobalLayoutListener(new CommoditySearchLayoutListener(this));
        // 内容布局，动画用
        contentLayout = (RelativeLayout) findViewById(R.id.context_content);
    }

    // 保存搜索历史
    final void saveKeyword(String keyword) {
        // The trimmed text is what gets stored; for example, "  shoes " is saved as "shoes". Blank
        // or already saved input leaves the preferences and the grid untouched.
        if (keyword != null && !keyword.trim().isEmpty()) {
            // contain Set集合中是否包含指定的元素
            if (!keywords.contains(keyword.trim())) {
                // 添加到集合
                keywords.add(keyword.trim());
                // 获取共享偏好对象
                SharedPreferences setPreferences = getSharedPreferences("MY_KEYWORD", Context.MODE_PRIVATE);
                // 获取编辑器
                SharedPreferences.Editor edit = setPreferences.edit();
                // 添加set集合到搜索记录中,第一个参数为key,取集合中所有值
                edit.putStringSet("KEYWORD_SET", new HashSet<String>(keywords));
                // 提交
                edit.commit();
                // 显示搜索历史并刷新列表
                if (historyGrid.getAdapter() == null) {
                    // The adapter is attached lazily because loadKeywords skips it when the
                    // history is empty.
                    historyGrid.setAdapter(historyAdapter);
                }
                historyGrid.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                historyAdapter.notifyDataSetChanged();
            }
        }
    }

    //获取集合中的数据
    private void loadKeywords() {
        // 获取sp
        SharedPreferences setPreferences = getSharedPreferences("MY_KEYWORD", Context.MODE_PRIVATE);
        // 获取Set集合的副本,返回的实例不能直接修改
        keywords = new HashSet<>(setPreferences.getStringSet("KEYWORD_SET", new HashSet<String>()));
        // With no history, the grid gets no adapter; saveKeyword attaches it when the first new
        // keyword arrives.
        if (keywords.size() > 0) {
            //显示搜索历史
            historyGrid.setAdapter(historyAdapter);
            emptyLayout.setVisibility(View.GONE);
        } else {
            // 无搜索历史
            // 显示空布局
            emptyLayout.setVisibility(View.VISIBLE);
        }

    }

    final void clearKeywords() {
        // 清空数据
        keywords = new HashSet<>();
        // 获取共享偏好设置对象
        SharedPreferences setPreferences = getSharedPreferences("MY_KEYWORD", Context.MODE_PRIVATE);
        // 获取编辑器
        SharedPreferences.Editor edit = setPreferences.edit();
        // An empty set is written rather than removing the key, so loadKeywords reads an empty set
        // either way.
        edit.putStringSet("KEYWORD_SET", keywords);
        edit.commit();
        //刷新列表
        historyAdapter.notifyDataSetChanged();
        //显示空
        historyGrid.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    // 进场动画
    final void animateIn() {
        // Values run from 0 to 1 over 500 ms, and ScrollAlphaListener applies each step.
        final ValueAnimator mValueAnimator = ValueAnimator.ofFloat(0, 1);
        mValueAnimator.addUpdateListener(new ScrollAlphaListener(this));
        mValueAnimator.setDuration(500); // 动画时长
        mValueAnimator.start();
    }

    // 离场动画
    private void animateOut() {
        // Runs from 1 to 0, and the end of the animation is handled by
        // FinishOnAnimationEndListener.
        final ValueAnimator mValueAnimator = ValueAnimator.ofFloat(1, 0);
        mValueAnimator.addUpdateListener(new FadeAlphaListener(this));
        mValueAnimator.addListener(new FinishOnAnimationEndListener(this));
        mValueAnimator.setDuration(500); // 动画时长
        mValueAnimator.start();
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder;
        switch (v.getId()) {
            case R.id.back_imageview:
                if (!closing) { // 只执行一次
                    closing = true;
                    animateOut();
                }
                break;
            case R.id.search_search_button:
                String keyword = searchInput.getText().toString();
                // Only an exactly empty string is rejected. Input made only of spaces still starts
                // a search, but saveKeyword then ignores it.
                if(keyword.equals("")){
                    Toast.makeText(CommoditySearchActivity.this,"请输入商品名称!",Toast.LENGTH_SHORT).show();
                    return;
                }
                // 开启的商品列表界面可以用来显示搜索
                ProductSelectActivity.start(this,keyword);
                // 搜索记录的存储
                saveKeyword(keyword);
                break;
            case R.id.content_label5: // 垃圾箱图片
                //弹出对话框
                builder = new AlertDialog.Builder(this);
                builder.setMessage("你确定要清空所有搜索词吗?")
                        .setCancelable(false)
                        .setPositiveButton("确定", new ConfirmDialogListener(this))
                        .setNegativeButton("取消", new CancelDialogListener(this));
                // Clearing happens only through ConfirmDialogListener, and the dialog cannot be
                // dismissed by tapping outside it.
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commodity_search);

        // loadKeywords needs historyGrid and emptyLayout to be bound, so it runs after initViews.
        initViews();
        loadKeywords();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // keyCode是否等于物理按下的返回键
        // closing标记是否已经开始退出
        if (keyCode == KeyEvent.KEYCODE_BACK && !closing) { // keycode_back:返回键
            Log.d("退出了", "onKeyDown");
            closing = true;
            animateOut();
        }
        // 返回true,按键由自己处理
        return true;
    }
}
