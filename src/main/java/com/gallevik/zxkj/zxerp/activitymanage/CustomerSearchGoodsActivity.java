/*
 * Lets a user search a customer's products and turn chosen SKU quantities into an order or a cart
 * entry. The customer bean arrives as the "customerBean" extra and its customer_id goes into every
 * product request. onCreate loads page 1 with an empty keyword; the search button stores a new
 * keyword, clears goods and reloads page 1. loadGoodsDetail fetches one product, showGoodsDetail
 * opens a SkuPickerPopup for it, and addSelectedSkus and addToCart turn a CartAdapter's per-SKU
 * quantity map into either a confirm-order screen or a cart POST. showPopup and hidePopup slide
 * the search box between a caller-given screen y and its resting place, with isClosing keeping the
 * exit to one run.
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adaptermg.CartAdapter;
import com.gallevik.zxkj.zxerp.adaptermg.MgGoodsAdapter;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.AddCartMyBean;
import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;
import com.gallevik.zxkj.zxerp.bean.LtProductTwo;
import com.gallevik.zxkj.zxerp.bean.MgCustomerBean;
import com.gallevik.zxkj.zxerp.bean.MgGoodsBean;
import com.gallevik.zxkj.zxerp.bean.ProductTwo;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.region.popup.SkuPickerPopup;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

public class CustomerSearchGoodsActivity extends BaseMgActivity implements View.OnClickListener {

    public int itemPosition;
    View loadingView;
    RelativeLayout emptyLayout;
    private RelativeLayout headerLayout;
    EditText searchInput;
    RelativeLayout filterLayout;
    RelativeLayout popupContent;
    PullToRefreshListView listView;

    MgGoodsAdapter adapter;
    List<MgGoodsBean.DataBean.ListBean> goods;
    int page = 1;
    int totalCount;
    /**
     * 服务器返回的商品总数
     */
    int offset;
    /**
     * Must be present in the intent: loadGoods dereferences it during onCreate.
     */
    private MgCustomerBean.DataBean.ListBean customer;
    /**
     * Set on the first back tap or back key and never cleared here, so later back presses start no
     * second exit animation.
     */
    private boolean isClosing;
    /**
     * Empty at start; only the search button changes it.
     */
    String keyword = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_search_goods);
        customer = (MgCustomerBean.DataBean.ListBean) getIntent().getSerializableExtra("customerBean");
        initViews();
        // Created after initViews and before the first loadGoods.
        goods = new ArrayList<>();
        loadGoods("1");
    }

    private void initViews() {
        headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
        ImageView backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        loadingView = findViewById(R.id.loadingView);
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
        filterLayout = (RelativeLayout) findViewById(R.id.toolbar_layout);
        popupContent = (RelativeLayout) findViewById(R.id.search_box);

        searchInput = (EditText) findViewById(R.id.et_search);
        ImageView searchButton = (ImageView) findViewById(R.id.iv_search);
        searchButton.setOnClickListener(this);
        searchInput.setOnEditorActionListener(new SearchGoodsEditorActionListener(this));
        // setFocusableInTouchMode(true) makes the field focusable again, so requestFocus succeeds
        // and the forced soft keyboard opens on entry.
        searchInput.setFocusable(false);
        searchInput.setFocusableInTouchMode(true);
        searchInput.requestFocus();
        InputMethodManager m = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        m.showSoftInput(searchInput, InputMethodManager.SHOW_FORCED);

        searchInput.getViewTreeObserver().addOnGlobalLayoutListener(new SearchGoodsLayoutListener(this));
        listView = (PullToRefreshListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(new SearchGoodsItemClickListener(this));
        initPullToRefresh();
    }

    /**
     * Walks sku_list in order and keeps each SKU whose quantity is in the map and is not "0". For
     * sku_list A, B, C and quantities {A:"2", C:"0"}, only A is kept: one Lt is added under a
     * single LtProductTwo carrying the product name and main picture, and ConfirmOrderMgActivity
     * starts. The ProductTwo list only decides whether anything was chosen; only ltList is passed
     * on.
     */
    void addSelectedSkus(View popupView, CartAdapter cartAdapter, GoodsDetailBean.DataBean goodsBean, final PopupWindow popupWindow) {
        final List<GoodsDetailBean.DataBean.SkuListBean> skuList = goodsBean.getSku_list();
        final HashMap<String, String> skuMap = cartAdapter.getQuantities();
        final List<ProductTwo> list = new ArrayList<>();
        final ArrayList<LtProductTwo> ltList = new ArrayList<>();

        LtProductTwo ltProductTwo = new LtProductTwo();
        ltProductTwo.setName(goodsBean.getProduct_name());
        ltProductTwo.setPic(goodsBean.getMain_pic().getReal_path());
        ArrayList<LtProductTwo.Lt> ltProductTwoLtList = new ArrayList<>();
        for (int i = 0; i < skuList.size(); i++) {
            GoodsDetailBean.DataBean.SkuListBean skuListBean = skuList.get(i);
            if (skuMap.containsKey(skuListBean.getSku_id())) {
                if (!skuMap.get(skuListBean.getSku_id()).equals("0")) {
                    LtProductTwo.Lt lt = new LtProductTwo.Lt();
                    lt.setProduct_id(skuListBean.getProduct_id());
                    lt.setSku_id(skuListBean.getSku_id());
                    lt.setQty(skuMap.get(skuListBean.getSku_id()));
                    lt.setSku_str(skuListBean.getSku_str());
                    lt.setPrice(skuListBean.getWhole_price());
                    lt.setPrice_type("");
                    ltProductTwoLtList.add(lt);

                    ProductTwo productTwo = new ProductTwo();
                    productTwo.setProduct_id(skuListBean.getProduct_id());
                    productTwo.setSku_id(skuListBean.getSku_id());
                    productTwo.setQty(skuMap.get(skuListBean.getSku_id()));
                    productTwo.setName(goodsBean.getProduct_name());
                    productTwo.setSku_str(skuListBean.getSku_str());
                    productTwo.setPrice(skuListBean.getWhole_price());
                    productTwo.setSku_pic(skuListBean.getSku_img().getReal_path());
                    list.add(productTwo);
                }
            }
        }
        ltProductTwo.setLt(ltProductTwoLtList);
        ltList.add(ltProductTwo);
        // With nothing chosen, a toast is shown and the popup stays open.
        if (list.size() > 0) {
            ConfirmOrderMgActivity.startWithProducts(CustomerSearchGoodsActivity.this, ltList, customer);
            popupWindow.dismiss();
        } else {
            Toast.makeText(this, "请先选择规格", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds one AddCartMyBean per SKU key whose quantity is not "0", all with the given
     * priceType, in HashMap key order. For {X:"3", Y:"0"} one bean for X is made, and
     * list.toString() (a bracketed, comma-separated join of each bean's toString) becomes
     * add_info. An empty map and a map of only zeros both end in the same toast with the popup
     * still open.
     */
    void addToCart(View popupView, CartAdapter cartAdapter, String priceType, final PopupWindow popupWindow) {
        final HashMap<String, String> skuMap = cartAdapter.getQuantities();
        if (!skuMap.isEmpty()) {
            List<AddCartMyBean> list = new ArrayList<>();
            Set<String> keys = skuMap.keySet();
            for (String key : keys) {
                if (!skuMap.get(key).equals("0")) {
                    AddCartMyBean addCartMyBean = new AddCartMyBean();
                    addCartMyBean.setSku_id(key);
                    addCartMyBean.setBuy_num(skuMap.get(key));
                    addCartMyBean.setPrice_type(priceType);
                    list.add(addCartMyBean);
                }
            }
            if (list.size() > 0) {
                submitCart(list.toString());
                popupWindow.dismiss();
            } else {
                Toast.makeText(this, "请先选择规格", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "请先选择规格", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The popup is anchored at the header layout, and its confirm listener receives the same
     * detail bean it displays.
     */
    void showGoodsDetail(GoodsDetailBean.DataBean detailBean) {
        SkuPickerPopup pickerPopup = new SkuPickerPopup(this);
        pickerPopup.show(detailBean, headerLayout);
        pickerPopup.setConfirmListener(new GoodsPopupActionListener(this, detailBean));
    }

    private void initPullToRefresh() {
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");

        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("刷新中...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        listView.setOnRefreshListener(new SearchGoodsRefreshListener(this));
    }

    /**
     * Product detail is requested per customer, so prices in the reply can depend on customer_id;
     * the reply goes to GoodsDetailCallback.
     */
    void loadGoodsDetail(String productId) {
        TreeMap<String, String> map = new TreeMap<>();
        map.put("product_id", productId);
        map.put("customer_id", customer.getCustomer_id());
        map.put("fields", "product_name,market_price,cost_price,whole_price,sale_num,main_pic,product_id,sku_info,sku_list,pic_list,style_name,stock_num,detail_url,pur_price,step_price,product_tag,product_code,unit,unit_name,putaway_status,cat_name,brand_name,line_name,weight,sort_order,keyword");
        String signed_url = AppHelper.buildSignedUrlWithUser(map, robot, "supplier.product.product.detail", key);
        OkHttpUtils.post()
                .url(signed_url)
                .addParams("product_id", productId)
                .addParams("customer_id", customer.getCustomer_id())
                .addParams("fields", "product_name,market_price,cost_price,whole_price,sale_num,main_pic,product_id,sku_info,sku_list,pic_list,style_name,stock_num,detail_url,pur_price,step_price,product_tag,product_code,unit,unit_name,putaway_status,cat_name,brand_name,line_name,weight,sort_order,keyword")
                .build()
                .execute(new GoodsDetailCallback(this));
    }

    /**
     * startY becomes the caller's screen y minus the box's current screen top, and adding it to
     * getY moves the box onto that screen y. For example, y=600, screen top 200 and getY 50 give
     * setY(450). From there Y animates to 7 dp (21 px at density 3).
     */
    final void showPopup() {
        // moves the content to the position passed in by the caller, then animates it up
        int startY = getIntent().getIntExtra("y", 0);
        int[] location = new int[2];
        popupContent.getLocationOnScreen(location);
        int offsetY = location[1];
        startY -= offsetY;
        popupContent.setY(startY + popupContent.getY());
        popupContent.setY(popupContent.getY() + (popupContent.getHeight() - popupContent.getHeight()) / 2);

        float mEndY = getResources().getDisplayMetrics().density * 7;

        ValueAnimator anim = ValueAnimator.ofFloat(popupContent.getY(), mEndY);
        anim.addUpdateListener(new ImageYAnimatorListener(this));

        ValueAnimator alphaAnim = ValueAnimator.ofFloat(0.0f, 1.0f);
        alphaAnim.addUpdateListener(new SearchGoodsAlphaAnimatorListener(this));
        alphaAnim.setDuration(500);
        anim.setDuration(500);
        // Both animators run for 500 ms and start together, so the slide and the fade-in stay in
        // step.
        alphaAnim.start();
        anim.start();
    }

    /**
     * Mirrors showPopup: the box is first placed at the caller's y, then animated from 7 dp back
     * to that position while alpha runs from 1 to 0. Only the position animator carries
     * SearchGoodsExitAnimatorListener.
     */
    private void hidePopup() {
        float startY = getIntent().getIntExtra("y", 0);
        int[] location = new int[2];
        popupContent.getLocationOnScreen(location);
        int offsetY = location[1];
        startY -= offsetY;
        popupContent.setY(startY + popupContent.getY());
        float mStartY = getResources().getDisplayMetrics().density * 7;
        ValueAnimator anim = ValueAnimator.ofFloat(mStartY, popupContent.getY());
        anim.addUpdateListener(new SearchGoodsYAnimatorListener(this));
        anim.addListener(new SearchGoodsExitAnimatorListener(this));
        ValueAnimator alphaAnim = ValueAnimator.ofFloat(1.0f, 0.0f);
        alphaAnim.addUpdateListener(new SearchGoodsFadeAnimatorListener(this));
        alphaAnim.setDuration(500);
        anim.setDuration(500);
        alphaAnim.start();
        anim.start();
    }

    /**
     * add_info is logged and then posted under the same name it is signed with; the reply goes to
     * AddCartCallback.
     */
    private void submitCart(String addInfo) {
        Log.d("管理端加入购物车的add_info", addInfo);
        TreeMap<String, String> map = new TreeMap<>();
        map.put("add_info", addInfo);
        String signedUrl = AppHelper.buildSignedUrlWithUser(map, robot, "supplier.product.cart.add", key);
        OkHttpUtils.post()
                .url(signedUrl)
                .addParams("add_info", addInfo)
                .build()
                .execute(new AddCartCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (!isClosing) {
                    isClosing = true;
                    hidePopup();
                }
                break;
            case R.id.iv_search:
                // The keyword is read only on this tap. An empty entry shows a toast and sends
                // nothing; otherwise the old results are cleared before page 1 is requested, and
                // the keyboard is hidden.
                keyword = searchInput.getText().toString();
                if (keyword.equals("")) {
                    Toast.makeText(this, "请输入商品信息", Toast.LENGTH_SHORT).show();
                } else {
                    goods.clear();
                    loadGoods("1");
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                }
                break;
        }
    }

    // the back key plays the exit animation instead of finishing at once
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isClosing) {
                Log.d("退出了", "onKeyDown");
                isClosing = true;
                hidePopup();
            }
        }
        // Returns true for every key code, so no key-down event reaches the default handling, not
        // only back.
        return true;
    }

    /**
     * The loading view is made visible before each request.
     */
    public void loadGoods(String page) {
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> map = new TreeMap<>();
        map.put("page", page);
        map.put("page_size", "10");
        map.put("customer_id", customer.getCustomer_id());
        if (keyword != null || !keyword.equals("")) {
            map.put("keyword", keyword);
        }
        map.put("fields", "stock_num,whole_price,main_pic,product_id,product_name,product_code,pur_price,step_price");
        String signed_url = AppHelper.buildSignedUrlWithUser(map, robot, "supplier.product.product.index", key);
        OkHttpUtils.post()
                .url(signed_url)
                .addParams("page", page)
                .addParams("page_size", "10")
                .addParams("customer_id", customer.getCustomer_id())
                .addParams("keyword", keyword)
                .addParams("fields", "stock_num,whole_price,main_pic,product_id,product_name,product_code,pur_price,step_price")
                .build()
                .execute(new SearchGoodsCallback(this));
    }
}
