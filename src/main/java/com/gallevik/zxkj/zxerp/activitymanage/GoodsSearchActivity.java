/*
 * Searches products page by page and leaves the screen through a slide-and-fade animation.
 * onCreate binds the views, forces the keyboard up, creates items and loads page 1 with an empty
 * keyword; the search icon starts a new search with the typed text. Each request is answered by a
 * SearchGoodsCallback2 holding this activity, and the refresh, item click, editor action, layout
 * and animation listeners are separate classes that also receive it, so items, page, totalPages
 * and totalCount are state shared with them. Back, from the toolbar icon or the hardware key, runs
 * animateOut only once, guarded by exiting.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adaptermg.GoodsListAdapter;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.MgGoodsBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 商品搜索
 */

public class GoodsSearchActivity extends BaseMgActivity implements View.OnClickListener{

    RelativeLayout contentLayout;
    RelativeLayout toolbarLayout;
    View loadingView;
    RelativeLayout searchBox;
    EditText searchEdit;
    ImageView backButton;//返回按钮
    ImageView searchIcon;

    PullToRefreshListView listView;
    GoodsListAdapter adapter;

    /**
     * Set on the first back press and not cleared here, so a second press during the exit
     * animation does nothing.
     */
    private boolean exiting;
    List<MgGoodsBean.DataBean.ListBean> items;
    public int totalPages;
    int totalCount;
    /**
     * Pages are 1-based; loadProducts takes the number as a string.
     */
    int page = 1;
    String keyword = "";

    private void initViews() {
        loadingView = findViewById(R.id.loadingView);

        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        contentLayout = (RelativeLayout) findViewById(R.id.empty_layout);
        toolbarLayout = (RelativeLayout) findViewById(R.id.toolbar_layout);
        searchBox = (RelativeLayout) findViewById(R.id.search_box);
        searchEdit = (EditText) findViewById(R.id.et_search);

        ImageView searchButton = (ImageView) findViewById(R.id.iv_search);//搜索按钮
        searchButton.setOnClickListener(this);
        searchIcon = (ImageView) findViewById(R.id.iv_search_icon);
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        // setFocusableInTouchMode(true) makes the view focusable again, so requestFocus can still
        // give it focus and the forced keyboard attaches to it.
        searchEdit.setFocusable(false);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();

       //强制显示键盘
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(searchEdit,InputMethodManager.SHOW_FORCED);

        searchEdit.getViewTreeObserver().addOnGlobalLayoutListener(new SearchLayoutListener(this));

        listView = (PullToRefreshListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(new SearchItemClickListener(this));

        setupListView();
    }

    private void setupListView() {
        // BOTH allows pulling at the top and at the bottom; the (false, true) labels below are for
        // the bottom load-more indicator and the (true, false) labels for the top refresh one.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false,true).setPullLabel("加载更多...");
        listView.getLoadingLayoutProxy(false,true).setRefreshingLabel("加载中...");
        listView.getLoadingLayoutProxy(false,true).setReleaseLabel("松开加载...");

        listView.getLoadingLayoutProxy(true,false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true,false).setRefreshingLabel("刷新中...");
        listView.getLoadingLayoutProxy(true,false).setReleaseLabel("松开刷新...");

        listView.setOnRefreshListener(new SearchRefreshListener(this));
    }

    /**
     * Moves the search box to the y position passed in the "y" extra, 0 when absent, then slides
     * it up to the toolbar while fading the background in and the title out. Example: extra y 300
     * with the box at 120 on screen gives deltaY 180, so the box first jumps 180 px down.
     */
    final void animateIn() {
        float searchButtonY = getIntent().getIntExtra("y", 0);
        int[] buttonLocation = new int[2];
        searchBox.getLocationOnScreen(buttonLocation);
        float deltaY = searchButtonY - buttonLocation[1];
        searchBox.setY(searchBox.getY() + deltaY);

        searchBox.setY(searchBox.getY() + (searchBox.getHeight() - searchBox.getHeight()) / 2);
        searchIcon.setY(searchBox.getY() + (searchBox.getHeight() - searchBox.getHeight()) / 2);
        // Target Y of 7 dp in pixels; on a density-3 screen that is 21 px.
        float toolbarHeight = 7 * getResources().getDisplayMetrics().density;
        ValueAnimator closeSearchBoxTransition = ValueAnimator.ofFloat(searchBox.getY(), toolbarHeight);
        closeSearchBoxTransition.addUpdateListener(new SearchCloseSlideListener(this));
        closeSearchBoxTransition.addListener(new SearchShowListAnimListener(this));

        ValueAnimator bgAlphaTransition = ValueAnimator.ofFloat(0f, 1f);
        bgAlphaTransition.addUpdateListener(new SearchFadeInListener(this));

        ValueAnimator contentAlphaTransition = ValueAnimator.ofFloat(1f, 0f);
        contentAlphaTransition.addUpdateListener(new SearchTitleFadeOutListener(this));

        // All three animators last 500 ms and start together, so the slide and both fades end at
        // the same moment.
        bgAlphaTransition.setDuration(500);
        closeSearchBoxTransition.setDuration(500);
        contentAlphaTransition.setDuration(500);

        bgAlphaTransition.start();
        closeSearchBoxTransition.start();
        contentAlphaTransition.start();
    }

    private void animateOut() {
        // The back icon is hidden first so it cannot be tapped while leaving.
        backButton.setVisibility(View.GONE);
        float searchButtonY = getIntent().getIntExtra("y",0);

        int[] buttonLocation = new int[2];
        searchBox.getLocationOnScreen(buttonLocation);
        float deltaY = searchButtonY - buttonLocation[1];
        searchBox.setY(searchBox.getY() + deltaY);
        searchIcon.setY(searchBox.getY() + deltaY);

        float toolbarHeight = 7 * getResources().getDisplayMetrics().density;

        // Reverse of animateIn: the box slides from the toolbar offset back to the position taken
        // from the "y" extra, and SearchExitAnimationListener is attached to this slide.
        ValueAnimator openSearchBoxTransition = ValueAnimator.ofFloat(toolbarHeight, searchBox.getY());
        openSearchBoxTransition.addUpdateListener(new SearchOpenSlideListener(this));
        openSearchBoxTransition.addListener(new SearchExitAnimationListener(this));

        ValueAnimator bgAlphaTransition = ValueAnimator.ofFloat(1f,0f);
        bgAlphaTransition.addUpdateListener(new SearchFadeUpdateListener(this));
        ValueAnimator contentAlphaTransition = ValueAnimator.ofFloat(0f,1f);
        contentAlphaTransition.addUpdateListener(new SearchTitleFadeListener(this));


        bgAlphaTransition.setDuration(500);
        openSearchBoxTransition.setDuration(500);
        contentAlphaTransition.setDuration(500);
        bgAlphaTransition.start();
        contentAlphaTransition.start();
        openSearchBoxTransition.start();
    }

    public void loadProducts(String pageNum){
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> urlParams = new TreeMap<String, String>();
        urlParams.put("page",pageNum);
        // Each page holds 10 items, and fields limits which product attributes come back.
        urlParams.put("page_size","10");
        if (keyword!=null || !keyword.equals("")){
            urlParams.put("keyword",keyword);
        }
        urlParams.put("fields","stock_num,whole_price,main_pic,product_id,product_name,pur_price,step_price");
        String url = AppHelper.buildSignedUrlWithUser(urlParams, appKey, "supplier.product.product.index", appSecret);
        // keyword is always added to the POST body, even when empty, and every value is also in
        // the signed URL.
        OkHttpUtils.post()
                .url(url)
                .addParams("page",pageNum)
                .addParams("page_size","10")
                .addParams("keyword",keyword)
                .addParams("fields","stock_num,whole_price,main_pic,product_id,product_name,pur_price,step_price")
                .build()
                .execute(new SearchGoodsCallback2(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (!exiting) {
                    exiting = true;
                    animateOut();
                }
                break;
            case R.id.iv_search:
                //根据搜索字段进行搜索
                 keyword = searchEdit.getText().toString();
                //为空进行提示
                if (keyword.equals("")) {
                    Toast.makeText(this, "请输入商品信息", Toast.LENGTH_SHORT).show();
                } else {
                    // Old results are cleared before page 1 is requested, so the new search
                    // replaces them instead of appending.
                    items.clear();
                    //调用接口搜索,得到搜索到到的结果

                    loadProducts( "1");

                    // Hides the keyboard through the edit field's window token once a search is
                    // sent.
                    InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search);
        initViews();
        // items must exist before loadProducts and before any search tap, because onClick clears
        // it and the callback receives this activity.
        items = new ArrayList<>();
        loadProducts( "1");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!exiting) {
                Log.d("退出了","onKeyDown");

                exiting = true;
                animateOut();
            }
        }
        // Returns true for every key code, so no key reaches the default handling, and back never
        // calls finish here directly.
        return true;
    }
}
