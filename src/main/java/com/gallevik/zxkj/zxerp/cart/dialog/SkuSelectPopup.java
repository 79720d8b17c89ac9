/*
 * Builds and shows a bottom popup for choosing a product's SKUs, with layouts for products that
 * have one, two or three style names. createPopup must run once first to inflate the layout and
 * bind the views; show then stores the product and price data and calls populate, which dims the
 * activity window, fills the header and builds the SKU list. For two or three style names, the
 * SKUs are grouped by style value into skusByRoot or skusBySpec. Tag listeners in this package
 * read those groups and the selected indices straight from this object to refresh the list.
 * refreshCounts sums each group's getNum into badge counts on the first-spec tags.
 */
package com.gallevik.zxkj.zxerp.cart.dialog;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.activity.ProductSelectActivity;
import com.gallevik.zxkj.zxerp.adapter.SkuListAdapter;
import com.gallevik.zxkj.zxerp.adapter.TabAdapter;
import com.gallevik.zxkj.zxerp.bean.AddCartMyBean;
import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;
import com.gallevik.zxkj.zxerp.library.FlowTagLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SkuSelectPopup {


    private CommodityDetailBean.DataBean productDetail;
    private String maxPrice;
    private String minPrice;
    /**
     * Boxed flag that populate unboxes, so show must receive a non-null value or a
     * NullPointerException is thrown.
     */
    private Boolean isWholesale;
    private TextView priceLabel;
    /**
     * Set by populate: "2" for the wholesale layout and "1" for the purchase-price layout.
     */
    String priceType;
    private LinearLayout priceLayout;
    ImageView productImage;
    private TextView productNameText;
    private TextView originalPriceText;
    private TextView minPriceIntText;
    private TextView minPriceDecimalText;
    private TextView maxPriceIntText;
    private TextView maxPriceDecimalText;
    private TextView soldCountText;
    private RelativeLayout firstSpecLayout;
    private TextView firstSpecLabel;
    private FlowTagLayout firstSpecTags;
    private RelativeLayout secondSpecLayout;
    private TextView secondSpecLabel;
    private FlowTagLayout secondSpecTags;
    private TextView lastSpecLabel;
    /**
     * Full SKU list of a one-style product, kept for refreshCounts; it is set only in that branch
     * of populate.
     */
    private List<CommodityDetailBean.DataBean.SkuListBean>skuList;

    private View firstDivider;
    private View secondDivider;
    private LinearLayout skuContainer;
    ProductSelectActivity activity;
    PopupWindow popupWindow;

    private View contentView;

    private View maskView;
    SkuListAdapter skuAdapter;
    /**
     * Tag adapters survive across show calls: oneTagAdapter and twoTagAdapter serve the
     * three-style layout, and rootTagAdapter serves the two-style layout. Each is created on first
     * need and reused afterwards.
     */
    TabAdapter oneTagAdapter, twoTagAdapter, rootTagAdapter;
    ListView skuListView;
    TextView outOfStockText;
    TextView confirmButton;
    ScrollView scrollView;
    ArrayList<AddCartMyBean> cartItems;

    /**
     * Selected tag positions; populate resets all three to 0 on each show, and the tag listeners
     * update them.
     */
    int selectedRootIndex;
    int selectedOneIndex;
    int selectedTwoIndex;
    /**
     * In two-style mode, skusByRoot.get(i) holds the SKUs whose first style value equals label i
     * of getSku_info().get(0); skusBySpec below does the same for pairs of first and second labels
     * in three-style mode.
     */
    ArrayList<ArrayList<CommodityDetailBean.DataBean.SkuListBean>> skusByRoot;
    // 按[第一规格值][第二规格值]分组的SKU
    ArrayList<ArrayList<ArrayList<CommodityDetailBean.DataBean.SkuListBean>>>skusBySpec;

    /**
     * Only stores the activity. createPopup must be called before show, since populate uses the
     * popup window and the bound views.
     */
    public SkuSelectPopup(ProductSelectActivity context) {

        this.activity = context;

    }

    /**
     * Splits each price string at its first dot into an integer part ending in a dot and a decimal
     * part, written to two separate text views. When both arguments are equal, one price is shown
     * in the max views and the min views are cleared. Otherwise the second argument goes to the
     * max views behind "¥" and the first to the min views behind "~¥"; for example, ("9.90",
     * "19.90") gives "¥19.", "90", "~¥9." and "90".
     */
    private void setPriceRange(String min, String max) {
        // Equal strings such as ("8.5", "8.5") give "¥8." and "5"; a price with no dot, such as
        // "8", gives "¥8" and an empty decimal part.
        if (min.equals(max)) {
            minPriceIntText.setText("");
            minPriceDecimalText.setText("");
            if (min.contains(".")) {
                String integerPart = min.substring(0, min.indexOf("."));
                maxPriceIntText.setText("¥" + integerPart + ".");
                String decimalPart = min.substring(min.indexOf(".") + 1, min.length());
                maxPriceDecimalText.setText(decimalPart);
            } else {
                maxPriceIntText.setText("¥" + min);
                maxPriceDecimalText.setText("");
            }
        } else {
            if (max.contains(".")) {
                String integerPart = max.substring(0, max.indexOf("."));
                maxPriceIntText.setText("¥" + integerPart + ".");
                String decimalPart = max.substring(max.indexOf(".") + 1, max.length());
                maxPriceDecimalText.setText(decimalPart);
            } else {
                maxPriceIntText.setText("¥" + max);
            }
            if (min.contains(".")) {
                String integerPart = min.substring(0, min.indexOf("."));
                minPriceIntText.setText("~¥" + integerPart + ".");
                String decimalPart = min.substring(min.indexOf(".") + 1, min.length());
                minPriceDecimalText.setText(decimalPart);
            } else {
                minPriceIntText.setText("~¥" + min);
            }
        }

    }

    /**
     * Caches the views of the inflated content so populate and the tag listeners can update them;
     * contentView must already be inflated.
     */
    private void bindViews() {
        productImage = (ImageView) contentView.findViewById(R.id.product_image);
        productNameText = (TextView) contentView.findViewById(R.id.product_name);
        priceLabel = (TextView) contentView.findViewById(R.id.home_price_label);
        priceLayout = (LinearLayout) contentView.findViewById(R.id.price_layout);
        maxPriceIntText = (TextView) contentView.findViewById(R.id.max_price_int_text);
        maxPriceDecimalText = (TextView) contentView.findViewById(R.id.max_price_decimal_text);
        minPriceIntText = (TextView) contentView.findViewById(R.id.min_price_int_text);
        minPriceDecimalText = (TextView) contentView.findViewById(R.id.min_price_decimal_text);
        originalPriceText = (TextView) contentView.findViewById(R.id.original_price_text);
        soldCountText = (TextView) contentView.findViewById(R.id.product_sold_count);
        firstDivider = contentView.findViewById(R.id.first_divider);
        secondDivider = contentView.findViewById(R.id.second_divider);
        firstSpecLayout = (RelativeLayout) contentView.findViewById(R.id.sku_select_first_style_layout);
        firstSpecLabel = (TextView) contentView.findViewById(R.id.sku_select_first_style_label);
        firstSpecTags = (FlowTagLayout) contentView.findViewById(R.id.title_flow_layout_one);
        secondSpecLayout = (RelativeLayout) contentView.findViewById(R.id.sku_select_second_style_layout);
        secondSpecLabel = (TextView) contentView.findViewById(R.id.sku_select_second_style_label);
        secondSpecTags = (FlowTagLayout) contentView.findViewById(R.id.title_flow_layout_two);
        lastSpecLabel = (TextView) contentView.findViewById(R.id.sku_select_last_style_label);
        skuListView = (ListView) contentView.findViewById(R.id.select_sku_list);
        outOfStockText = (TextView) contentView.findViewById(R.id.out_of_stock_text);
        // Stays hidden until a selection turns out to have no in-stock SKU.
        outOfStockText.setVisibility(View.GONE);
        confirmButton = (TextView) contentView.findViewById(R.id.add_cart_cur_product_btn);
        scrollView = (ScrollView) contentView.findViewById(R.id.auto_scroll_view);
        // The scroll view gets a listener that consumes every touch, so it does not handle touches
        // itself.
        scrollView.setOnTouchListener(new ConsumeTouchListener(this));
        skuContainer = (LinearLayout) contentView.findViewById(R.id.sku_select_container);
    }

    /**
     * Fills the popup for the product given to show and displays it. The layout depends on the
     * number of style names: one gives a flat SKU list, two adds one tag row backed by skusByRoot,
     * three adds two tag rows backed by skusBySpec, and any other count hides the SKU section. In
     * each case, only SKUs whose stock is not exactly "0" decide whether the list or the
     * out-of-stock text is shown.
     */
    private void populate() {

        // Resets the selections so each show starts from the first tag of each row, matching the
        // setSelectedIndex(0) calls below.
        selectedRootIndex = 0;
        selectedOneIndex = 0;//选择下标
        selectedTwoIndex = 0;

        // Dims the activity behind the popup to 0.7 alpha; DismissRestoreListener sets it back to
        // 1.0 when the popup closes.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.7f;
        activity.getWindow().setAttributes(params);
        // The dismiss listener is attached before the popup opens at the bottom centre, anchored
        // to product_detail_list_view, so the activity layout must contain that view.
        popupWindow.setOnDismissListener(new DismissRestoreListener(this));
        //显示
        popupWindow.showAtLocation((View) activity.findViewById(R.id.product_detail_list_view),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        // The main picture loads only for a non-empty path; the placeholder drawable shows while
        // loading and on error.
        String pic = productDetail.getMain_pic().getReal_path();
        if (pic != null && !pic.equals("")) {
            Picasso.with(activity)
                    .load(pic)
                    .placeholder(R.drawable.front_page_big)
                    .error(R.drawable.front_page_big)
                    .into(productImage);
        }
        productNameText.setText(productDetail.getProduct_name());
        // Wholesale mode uses the prices passed to show and hides the price layout; otherwise the
        // purchase range comes from the product detail and the layout is shown. Both calls pass
        // the maximum first, so in setPriceRange the minimum lands in the max views behind "¥" and
        // the maximum in the min views behind "~¥".
        if (isWholesale){
            priceType = "2";
            priceLabel.setText("批发价:");
            setPriceRange(maxPrice, minPrice);
            Log.d("我是批发价", ""+isWholesale);
            priceLayout.setVisibility(View.GONE);

        }else {
            priceType = "1";
            priceLabel.setText("进货价:");
            setPriceRange(productDetail.getPur_price().getMax_price(), productDetail.getPur_price().getMin_price());
            Log.d("我是进货价", ""+isWholesale);
            priceLayout.setVisibility(View.VISIBLE);
        }

        // getWhole_price is shown as the struck-through reference price in both modes.
        String originalPrice = productDetail.getWhole_price();
        originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        originalPriceText.setText("¥"+originalPrice);
        soldCountText.setText("已售" + productDetail.getSale_num() + "件");

        // With one style name there are no tag rows and only the last label is used. The adapter
        // receives the whole SKU list, sold-out SKUs included, while the filtered list only
        // decides visibility and the button state.
        if (productDetail.getStyle_name().size() == 1) {
            lastSpecLabel.setText(productDetail.getStyle_name().get(0));
            firstSpecLayout.setVisibility(View.GONE);
            secondSpecLayout.setVisibility(View.GONE);
            firstDivider.setVisibility(View.GONE);
            secondDivider.setVisibility(View.GONE);
            //展示库存购物车件数
            ArrayList<CommodityDetailBean.DataBean.SkuListBean>list = new ArrayList<>();
            skuList = productDetail.getSku_list();
            for (int i = 0;i<skuList.size();i++){
                if (!skuList.get(i).getStock().equals("0")){
                    list.add(skuList.get(i));
                }
            }
            if (list.size()>0){
                String stock = productDetail.getShow_stock_num();
                skuAdapter = new SkuListAdapter(activity, skuList, productDetail.getProduct_id(), this, stock,isWholesale);
                skuListView.setAdapter( skuAdapter);
                skuListView.setVisibility(View.VISIBLE);
                outOfStockText.setVisibility(View.GONE);
                confirmButton.setBackgroundResource(R.drawable.btn_confirm_purchase_bg_selector);
                confirmButton.setText("确定");

            }else {
                String stock = productDetail.getShow_stock_num();
                skuAdapter = new SkuListAdapter(activity, skuList, productDetail.getProduct_id(), this, stock,isWholesale);
                skuListView.setAdapter( skuAdapter);
                skuListView.setVisibility(View.GONE);
                outOfStockText.setVisibility(View.VISIBLE);
                confirmButton.setBackgroundResource(R.drawable.bg_btn_out_stock);
                confirmButton.setText("缺货");
            }
            skuContainer.setVisibility(View.VISIBLE);
        } else if (productDetail.getStyle_name().size() == 2) {
            // Two style names: the first name labels one tag row filled from getSku_info().get(0),
            // and the second name labels the SKU list.
            firstSpecLabel.setText(productDetail.getStyle_name().get(0));
            // The adapter is created once and reused on later shows; on reuse its badge counts are
            // also cleared.
            if (rootTagAdapter == null) {
                rootTagAdapter = new TabAdapter(activity);
                firstSpecTags.setAdapter(rootTagAdapter);
                rootTagAdapter.setLabels( productDetail.getSku_info().get(0));
            } else {
                firstSpecTags.setAdapter(rootTagAdapter);
                rootTagAdapter.setLabels(productDetail.getSku_info().get(0));
                rootTagAdapter.setBadgeCounts(new ArrayList<Integer>());
            }
            rootTagAdapter.setSelectedIndex(0);
            lastSpecLabel.setText(productDetail.getStyle_name().get(1));
            firstSpecLayout.setVisibility(View.VISIBLE);
            secondSpecLayout.setVisibility(View.GONE);
            firstDivider.setVisibility(View.VISIBLE);
            secondDivider.setVisibility(View.GONE);

                // Groups the SKUs by first style value, one group per tag position, so tag
                // position i maps to skusByRoot.get(i). For labels ["Red", "Blue"] and SKUs with
                // first values Red, Blue and Red, the groups are [sku1, sku3] and [sku2]. An SKU
                // whose value matches no label is left out.
                skusByRoot = new ArrayList<>();


            for (int i = 0; i < productDetail.getSku_info().get(0).size(); i++) {
                ArrayList<CommodityDetailBean.DataBean.SkuListBean> skus = new ArrayList<>();
                for (CommodityDetailBean.DataBean.SkuListBean skuListBean : productDetail.getSku_list() ) {

                    if (skuListBean.getStyle1_value().equals(productDetail.getSku_info().get(0).get(i))) {
                        skus.add(skuListBean);
                    }
                }
                skusByRoot.add(skus);
            }
            ArrayList<CommodityDetailBean.DataBean.SkuListBean>list = new ArrayList<>();
            // Starts from group 0, the tag selected above; an empty first label list leaves
            // skusByRoot empty, and this get throws IndexOutOfBoundsException.
            ArrayList<CommodityDetailBean.DataBean.SkuListBean> skuList = skusByRoot.get(selectedRootIndex);
            for (int i = 0;i<skuList.size();i++){
                if (!skuList.get(i).getStock().equals("0")){
                    list.add(skuList.get(i));
                }
            }
            if (list.size()>0){
                String stock = productDetail.getShow_stock_num();
                // Unlike the one-style case, the adapter here gets only the in-stock SKUs;
                // RootTagListener later swaps them through updateData.
                skuAdapter = new SkuListAdapter(activity, list, productDetail.getProduct_id(), this,stock,isWholesale);
                skuListView.setAdapter(skuAdapter);
                skuListView.setVisibility(View.VISIBLE);
                outOfStockText.setVisibility(View.GONE);
                confirmButton.setBackgroundResource(R.drawable.btn_confirm_purchase_bg_selector);
                confirmButton.setText("确定");
            }else {
                String stock = productDetail.getShow_stock_num();
                skuAdapter = new SkuListAdapter(activity, list, productDetail.getProduct_id(), this,stock,isWholesale);
                skuListView.setAdapter(skuAdapter);
                skuListView.setVisibility(View.GONE);
                outOfStockText.setVisibility(View.VISIBLE);
                confirmButton.setBackgroundResource(R.drawable.bg_btn_out_stock);
                confirmButton.setText("缺货");
            }
            // Single-check mode together with RootTagListener makes each tap re-filter the list
            // for the tapped group.
            firstSpecTags.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
            firstSpecTags.setOnTagSelectListener(new RootTagListener(this));
            skuContainer.setVisibility(View.VISIBLE);
        } else if (productDetail.getStyle_name().size() == 3) {
            // Three style names: rows for the first two names are filled from getSku_info().get(0)
            // and get(1), and the third name labels the SKU list.
            firstSpecLabel.setText(productDetail.getStyle_name().get(0));
            if (oneTagAdapter == null) {
                oneTagAdapter = new TabAdapter(activity);
                firstSpecTags.setAdapter(oneTagAdapter);
                oneTagAdapter.setLabels(productDetail.getSku_info().get(0));
                oneTagAdapter.setBadgeCounts(new ArrayList<Integer>());
            } else {
                firstSpecTags.setAdapter(oneTagAdapter);
                oneTagAdapter.setLabels(productDetail.getSku_info().get(0));
                oneTagAdapter.setBadgeCounts(new ArrayList<Integer>());
            }
            oneTagAdapter.setSelectedIndex(0);
            secondSpecLabel.setText(productDetail.getStyle_name().get(1));
            if (twoTagAdapter == null) {
                twoTagAdapter = new TabAdapter(activity);
                secondSpecTags.setAdapter(twoTagAdapter);
                twoTagAdapter.setLabels(productDetail.getSku_info().get(1));
            } else {
                twoTagAdapter.setLabels(  productDetail.getSku_info().get(1));
            }
            twoTagAdapter.setSelectedIndex(0);
            lastSpecLabel.setText(productDetail.getStyle_name().get(2));
            firstSpecLayout.setVisibility(View.VISIBLE);
            secondSpecLayout.setVisibility(View.VISIBLE);
            firstDivider.setVisibility(View.VISIBLE);
            secondDivider.setVisibility(View.VISIBLE);

                // skusBySpec.get(i).get(j) collects the SKUs whose first style value equals first
                // label i and whose second style value equals second label j. For first labels [S,
                // M] and second labels [Red, Blue], skusBySpec.get(1).get(0) holds the M/Red SKUs.
                // A pair with no matching SKU stays an empty list.
                skusBySpec = new ArrayList<>();


            for (int i = 0; i < productDetail.getSku_info().get(0).size(); i++) {
                ArrayList<ArrayList<CommodityDetailBean.DataBean.SkuListBean>> skusByOne = new ArrayList<>();
                for (int j = 0; j < productDetail.getSku_info().get(1).size(); j++) {
                    ArrayList<CommodityDetailBean.DataBean.SkuListBean> skus = new ArrayList<>();
                    for (CommodityDetailBean.DataBean.SkuListBean skuListBean : productDetail.getSku_list()) {
                        if (skuListBean.getStyle1_value().equals(productDetail.getSku_info().get(0).get(i)) && skuListBean.getStyle2_value().equals(productDetail.getSku_info().get(1).get(j))) {
                            skus.add(skuListBean);
                        }
                    }
                    skusByOne.add(skus);
                }
                skusBySpec.add(skusByOne);
            }
            ArrayList<CommodityDetailBean.DataBean.SkuListBean>list = new ArrayList<>();
            // The initial cell is [0][0], matching the two tags selected above.
            ArrayList<CommodityDetailBean.DataBean.SkuListBean> skuList = skusBySpec.get(selectedOneIndex).get(selectedTwoIndex);
            for (int i = 0;i<skuList.size();i++){
                if (!skuList.get(i).getStock().equals("0")){
                    list.add(skuList.get(i));
                }
            }
            if (list.size()>0){
                String stock = productDetail.getShow_stock_num();
                skuAdapter = new SkuListAdapter(activity, list, productDetail.getProduct_id(), this,stock,isWholesale);
                skuListView.setAdapter(skuAdapter);
                skuListView.setVisibility(View.VISIBLE);
                outOfStockText.setVisibility(View.GONE);
                confirmButton.setBackgroundResource(R.drawable.btn_confirm_purchase_bg_selector);
                confirmButton.setText("确定");
            }else {
                String stock = productDetail.getShow_stock_num();
                skuAdapter = new SkuListAdapter(activity, list, productDetail.getProduct_id(), this,stock,isWholesale);
                skuListView.setAdapter(skuAdapter);
                skuListView.setVisibility(View.GONE);
                outOfStockText.setVisibility(View.VISIBLE);
                confirmButton.setBackgroundResource(R.drawable.bg_btn_out_stock);
                confirmButton.setText("缺货");
            }

            // Both rows use single-check mode; OneTagListener and TwoTagListener each change one
            // index and re-read the grid cell.
            firstSpecTags.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
            firstSpecTags.setOnTagSelectListener(new OneTagListener(this));
            secondSpecTags.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
            secondSpecTags.setOnTagSelectListener(new TwoTagListener(this));
            skuContainer.setVisibility(View.VISIBLE);
        } else {
            // Any other style count, including zero, hides the whole SKU section.
            skuContainer.setVisibility(View.GONE);
        }
        // In every mode, the list gets ScrollTouchListener so it can scroll inside the outer
        // scroll view, and the confirm and close buttons get their click listeners.
        skuListView.setOnTouchListener(new ScrollTouchListener(this));
        // 加入购物车点击事件
        confirmButton.setOnClickListener(new AddCartClickListener(this));
        ImageView closeView = (ImageView) contentView.findViewById(R.id.close_sku_select);
        closeView.setOnClickListener(new DismissClickListener(this));
    }


    /**
     * Inflates the popup layout, creates a focusable PopupWindow with full width and content
     * height, and binds the views. Call it once before any show, since show reuses this window and
     * these views.
     */
    public void createPopup() {
        contentView = activity.getLayoutInflater().inflate(R.layout.product_details_item_select, null, false);
        maskView = contentView.findViewById(R.id.mask_view);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.popwindow_anim_style);
        // A background drawable, here without a bitmap, is set so the outside-touch setting above
        // can close the popup; PopupWindow needs a background for that on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));


        bindViews();

    }

    /**
     * Stores the product and the wholesale price range, then builds and shows the popup through
     * populate. The two prices are used only when isWholesale is true, and maxPrice must then be
     * non-null because setPriceRange calls equals on it.
     */
    public void show(CommodityDetailBean.DataBean item, String minPrice, String maxPrice, Boolean isWholesale) {
        productDetail = item;
        productDetail = item;
        this.isWholesale = isWholesale;
        this.maxPrice = maxPrice;
        this.minPrice = minPrice;
        populate();
    }

    /**
     * Closing triggers DismissRestoreListener, which restores the window alpha.
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * Shows the mask_view overlay inside the popup content; hideMask below removes it again.
     */
    public void showMask() {
        maskView.setVisibility(View.VISIBLE);
    }

    public void hideMask() {
        maskView.setVisibility(View.GONE);
    }

    /**
     * Recomputes per-tag badge totals from each SKU's getNum and pushes them to the first-spec tag
     * adapter. With two style names, badge i is the sum over skusByRoot.get(i); for example, nums
     * 1 and 2 give 3. With three names it is the sum over every cell in row i of skusBySpec, and
     * the second row gets no badges. It needs show to have run first.
     */
    public void refreshCounts() {

        ArrayList<Integer> data;
        Log.d("回调走了","走了走了");
        if (productDetail.getStyle_name().size() == 1) {
            int counts = 0;
            for (int i = 0; i < skuList.size(); i++){
                counts += skuList.get(i).getNum();
            }
        } else if (productDetail.getStyle_name().size() == 2) {
            data  = new ArrayList<>();
            data.size();
            ArrayList<Integer>data2 = new ArrayList<>();
            for (int i = 0; i<skusByRoot.size();i++){
                int counts = 0;
                for (int j = 0;j<skusByRoot.get(i).size();j++){
                    counts += skusByRoot.get(i).get(j).getNum();
                }
                data2.add(counts);
            }
            data = data2;
            for (int i = 0; i < data.size(); i++) {
                    Log.d("num+++++++++++++这行还是不行",""+data.get(i));

            }
            rootTagAdapter.setBadgeCounts(data);
        } else if (productDetail.getStyle_name().size() == 3) {
            data  = new ArrayList<>();
            data.size();
            ArrayList<Integer>data2 = new ArrayList<>();
            // Badge i adds up getNum across all second-style cells for first label i; for example,
            // cells holding nums [2], [] and [1, 4] give 7.
            for (int i = 0; i<skusBySpec.size();i++){
                int counts = 0;
                for (int j = 0;j<skusBySpec.get(i).size();j++){

                    for (int k = 0;k<skusBySpec.get(i).get(j).size();k++) {
                        counts += skusBySpec.get(i).get(j).get(k).getNum();
                    }
                }
                data2.add(counts);
            }
            data = data2;
            for (int i = 0; i < data.size(); i++) {
                Log.d("num+++++++++++++这行还是不行",""+data.get(i));

            }
            oneTagAdapter.setBadgeCounts(data);
        }
    }
}
