/*
 * Builds and fills a bottom popup for picking SKUs of one product and their quantities.
 * createPopup inflates the layout, creates the PopupWindow and looks up the views. show then
 * stores the product and price inputs and calls bindData, which dims the activity, shows the
 * window and lays out one, two or three style levels. For two or three levels, the SKUs are
 * pre-grouped by style value into skuGroups1 or skuGroups2, and the in-stock SKUs of the selected
 * group feed a SkuAdapter. Listener classes in this package receive this instance and use its
 * package-private fields.
 */
package com.gallevik.zxkj.zxerp.sku;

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
import com.gallevik.zxkj.zxerp.adapter.SkuAdapter;
import com.gallevik.zxkj.zxerp.adapter.TabAdapter;
import com.gallevik.zxkj.zxerp.bean.AddCartMyBean;
import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;
import com.gallevik.zxkj.zxerp.fragment.root.FragmentCommodity;
import com.gallevik.zxkj.zxerp.library.FlowTagLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SkuPopup {
    /**
     * Root of the inflated popup layout; it stays null until createPopup runs, and initViews and
     * bindData both look views up from it.
     */
    private View contentView;
    /**
     * View inside the layout whose visibility is changed only by showOverlay and hideOverlay.
     */
    private View overlayView;
    private CommodityDetailBean.DataBean product;
    /**
     * Assigned only in the single-style branch of bindData; refreshStockCounts reads it for that
     * case.
     */
    private List<CommodityDetailBean.DataBean.SkuListBean> skuList;
    SkuAdapter skuAdapter;
    ListView skuListView;
    private LinearLayout skuSelectLayout;
    ScrollView scrollView;
    private RelativeLayout styleOneRow;
    private RelativeLayout styleThreeGroup;
    private View styleTwoRow;
    private View styleThreeRow;
    ImageView mainImage;
    private TextView productName;
    private TextView priceLabel;
    private LinearLayout priceRangeLayout;
    private TextView priceMain;
    private TextView priceMainCents;
    private TextView priceRangeMin;
    private TextView priceRangeMinCents;
    private TextView originalPrice;
    private TextView saleNumView;
    private TextView styleOneTitle;
    private FlowTagLayout styleOneTags;
    private TextView styleTwoTitle;
    private FlowTagLayout styleTwoTags;
    private TextView selectedStyleTitle;
    TextView noStockText;
    TextView confirmButton;
    PopupWindow popupWindow;
    FragmentCommodity fragment;
    /**
     * Boxed flag from show; bindData unboxes it, so it must not be null when bindData runs.
     */
    private Boolean isWholesale;
    /**
     * Wholesale price bounds from show, read only when isWholesale is true.
     */
    private String wholesaleMinPrice;
    private String wholesaleMaxPrice;
    /**
     * Tag indices reset to 0 on each bindData. skuGroups1 is read at selectedFirstGroup, and
     * skuGroups2 at [selectedSecondGroup][selectedThirdGroup].
     */
    int selectedFirstGroup;
    int selectedSecondGroup;
    int selectedThirdGroup;
    /**
     * Tag adapters are kept across shows. firstTagAdapter serves the first row for two style
     * levels; for three levels, secondTagAdapter serves the first row and thirdTagAdapter the
     * second.
     */
    TabAdapter firstTagAdapter;
    TabAdapter secondTagAdapter;
    TabAdapter thirdTagAdapter;
    /**
     * skuGroups1.get(i) holds the SKUs whose style1 value equals the i-th first-style label.
     */
    ArrayList<ArrayList<CommodityDetailBean.DataBean.SkuListBean>> skuGroups1;
    /**
     * skuGroups2.get(i).get(j) holds the SKUs matching both the i-th first-style label and the
     * j-th second-style label.
     */
    ArrayList<ArrayList<ArrayList<CommodityDetailBean.DataBean.SkuListBean>>> skuGroups2;
    ArrayList<AddCartMyBean> cartItems;
    /**
     * Set by bindData to "2" for wholesale and "1" otherwise.
     */
    String priceType;

    /**
     * Only stores the fragment. The fragment must be attached to an activity whenever createPopup,
     * show or the dismiss listener run, since they all go through getActivity().
     */
    public SkuPopup(FragmentCommodity fragment) {
        this.fragment = fragment;
    }

    /**
     * Resets the selection, dims the activity and shows the window, then fills the header, price
     * and SKU area from product. The branch is picked by the number of style names, and listeners
     * are attached at the end of every call.
     */
    private void bindData() {
        // Each show starts from the first tag of each row, matching the setSelectedIndex(0) calls
        // below.
        this.selectedFirstGroup = 0;
        this.selectedSecondGroup = 0;
        this.selectedThirdGroup = 0;
        // Dim the activity window while the popup is shown
        WindowManager.LayoutParams lp = this.fragment.getActivity().getWindow().getAttributes();
        lp.alpha = 0.7f;
        this.fragment.getActivity().getWindow().setAttributes(lp);
        // The dismiss listener sets alpha back to 1.0, so every way the window closes undoes the
        // dimming above.
        this.popupWindow.setOnDismissListener(new PopupDismissListener(this));
        // The window is anchored to the activity's bottom_layout view and placed at the bottom,
        // centred horizontally, with no offset.
        this.popupWindow.showAtLocation((View) this.fragment.getActivity().findViewById(R.id.bottom_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        String imageUrl = this.product.getMain_pic().getReal_path();
        // A null or empty URL skips loading and leaves whatever the image view already showed.
        if (imageUrl != null && !imageUrl.equals("")) {
            Picasso.with(this.fragment.getActivity()).load(imageUrl).placeholder(R.drawable.loding).error(R.drawable.loding).into(this.mainImage);
        }
        this.productName.setText(this.product.getProduct_name());
        // Wholesale calls setPriceRange(min, max), which shows max as the main price with "~min"
        // after it, and hides the range row. The other branch calls setPriceRange(max, min), which
        // shows min first and "~max" after it, with the range row visible.
        if (this.isWholesale.booleanValue()) {
            this.priceType = "2";
            this.priceLabel.setText("批发价:");
            setPriceRange(this.wholesaleMinPrice, this.wholesaleMaxPrice);
            Log.d("我是批发价", "" + this.isWholesale);
            this.priceRangeLayout.setVisibility(View.GONE);
        } else {
            this.priceType = "1";
            this.priceLabel.setText("进货价:");
            setPriceRange(this.product.getPur_price().getMax_price(), this.product.getPur_price().getMin_price());
            Log.d("我是进货价", "" + this.isWholesale);
            this.priceRangeLayout.setVisibility(View.VISIBLE);
        }
        // whole_price is shown struck through beside the selling price.
        String originalPriceStr = this.product.getWhole_price();
        this.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        this.originalPrice.setText("¥" + originalPriceStr);
        this.saleNumView.setText("已售" + this.product.getSale_num() + "件");
        // One style level: every tag row is hidden and the list takes the product's SKUs directly.
        if (this.product.getStyle_name().size() == 1) {
            this.selectedStyleTitle.setText(this.product.getStyle_name().get(0));
            this.styleOneRow.setVisibility(View.GONE);
            this.styleThreeGroup.setVisibility(View.GONE);
            this.styleTwoRow.setVisibility(View.GONE);
            this.styleThreeRow.setVisibility(View.GONE);
            ArrayList<CommodityDetailBean.DataBean.SkuListBean> skus = new ArrayList<>();
            // The filtered copy only decides the list and button state; the adapter below always
            // gets the whole skuList.
            this.skuList = this.product.getSku_list();
            for (int i = 0; i < this.skuList.size(); i++) {
                if (!this.skuList.get(i).getStock().equals("0")) {
                    skus.add(this.skuList.get(i));
                }
            }
            // Both outcomes give the adapter the full skuList, out-of-stock SKUs included, and
            // differ only in visibility and button state.
            if (skus.size() > 0) {
                String tip = this.product.getShow_stock_num();
                this.skuAdapter = new SkuAdapter(this.fragment.getActivity(), this.skuList, this.product.getProduct_id(), this, tip, this.isWholesale);
                this.skuListView.setAdapter(this.skuAdapter);
                this.skuListView.setVisibility(View.VISIBLE);
                this.noStockText.setVisibility(View.GONE);
                // This look marks the list as selectable; the else branch uses confirm_bg2 and the
                // out-of-stock label instead.
                this.confirmButton.setBackgroundResource(R.drawable.confirm_bg);
                this.confirmButton.setText("确定");
            } else {
                String tip = this.product.getShow_stock_num();
                this.skuAdapter = new SkuAdapter(this.fragment.getActivity(), this.skuList, this.product.getProduct_id(), this, tip, this.isWholesale);
                this.skuListView.setAdapter(this.skuAdapter);
                this.skuListView.setVisibility(View.GONE);
                this.noStockText.setVisibility(View.VISIBLE);
                this.confirmButton.setBackgroundResource(R.drawable.confirm_bg2);
                this.confirmButton.setText("缺货");
            }
            this.skuSelectLayout.setVisibility(View.VISIBLE);
        } else if (this.product.getStyle_name().size() == 2) {
            this.styleOneTitle.setText(this.product.getStyle_name().get(0));
            // The adapter is created once and reused on later shows. Only a reused adapter has its
            // badge counts cleared here, since a new one has none yet.
            if (this.firstTagAdapter == null) {
                this.firstTagAdapter = new TabAdapter(this.fragment.getActivity());
                this.styleOneTags.setAdapter(this.firstTagAdapter);
                this.firstTagAdapter.setLabels(this.product.getSku_info().get(0));
            } else {
                this.styleOneTags.setAdapter(this.firstTagAdapter);
                this.firstTagAdapter.setLabels(this.product.getSku_info().get(0));
                this.firstTagAdapter.setBadgeCounts(new ArrayList<>());
            }
            this.firstTagAdapter.setSelectedIndex(0);
            this.selectedStyleTitle.setText(this.product.getStyle_name().get(1));
            this.styleOneRow.setVisibility(View.VISIBLE);
            this.styleThreeGroup.setVisibility(View.GONE);
            this.styleTwoRow.setVisibility(View.VISIBLE);
            this.styleThreeRow.setVisibility(View.GONE);
            this.skuGroups1 = new ArrayList<>();
            // Grouping uses exact label equality. For example, labels [red, blue] give skuGroups1
            // = [SKUs with style1 red, SKUs with style1 blue], and a SKU whose value matches no
            // label falls into no group.
            for (int i = 0; i < this.product.getSku_info().get(0).size(); i++) {
                ArrayList<CommodityDetailBean.DataBean.SkuListBean> group = new ArrayList<>();
                for (CommodityDetailBean.DataBean.SkuListBean skuListBean : this.product.getSku_list()) {
                    if (skuListBean.getStyle1_value().equals(this.product.getSku_info().get(0).get(i))) {
                        group.add(skuListBean);
                    }
                }
                this.skuGroups1.add(group);
            }
            ArrayList<CommodityDetailBean.DataBean.SkuListBean> skus = new ArrayList<>();
            // selectedFirstGroup is 0 here, so sku_info.get(0) must hold at least one label for
            // this lookup to succeed.
            ArrayList<CommodityDetailBean.DataBean.SkuListBean> groupOne = this.skuGroups1.get(this.selectedFirstGroup);
            for (int i = 0; i < groupOne.size(); i++) {
                if (!groupOne.get(i).getStock().equals("0")) {
                    skus.add(groupOne.get(i));
                }
            }
            if (skus.size() > 0) {
                String tip = this.product.getShow_stock_num();
                // Unlike the single-style branch, the adapter gets only the in-stock SKUs, so an
                // empty list is passed when none remain.
                this.skuAdapter = new SkuAdapter(this.fragment.getActivity(), skus, this.product.getProduct_id(), this, tip, this.isWholesale);
                this.skuListView.setAdapter(this.skuAdapter);
                this.skuListView.setVisibility(View.VISIBLE);
                this.noStockText.setVisibility(View.GONE);
                this.confirmButton.setBackgroundResource(R.drawable.confirm_bg);
                this.confirmButton.setText("确定");
            } else {
                String tip = this.product.getShow_stock_num();
                this.skuAdapter = new SkuAdapter(this.fragment.getActivity(), skus, this.product.getProduct_id(), this, tip, this.isWholesale);
                this.skuListView.setAdapter(this.skuAdapter);
                this.skuListView.setVisibility(View.GONE);
                this.noStockText.setVisibility(View.VISIBLE);
                this.confirmButton.setBackgroundResource(R.drawable.confirm_bg2);
                this.confirmButton.setText("缺货");
            }
            // Single-check mode allows one tag at a time; its listener is attached after the first
            // list is built.
            this.styleOneTags.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
            this.styleOneTags.setOnTagSelectListener(new SkuTagSelectListener1(this));
            this.skuSelectLayout.setVisibility(View.VISIBLE);
        } else if (this.product.getStyle_name().size() == 3) {
            this.styleOneTitle.setText(this.product.getStyle_name().get(0));
            // Three-style products reuse styleOneTags but with secondTagAdapter, so switching
            // between two- and three-style products reassigns the row's adapter on every show.
            if (this.secondTagAdapter == null) {
                this.secondTagAdapter = new TabAdapter(this.fragment.getActivity());
                this.styleOneTags.setAdapter(this.secondTagAdapter);
                this.secondTagAdapter.setLabels(this.product.getSku_info().get(0));
                this.secondTagAdapter.setBadgeCounts(new ArrayList<>());
            } else {
                this.styleOneTags.setAdapter(this.secondTagAdapter);
                this.secondTagAdapter.setLabels(this.product.getSku_info().get(0));
                this.secondTagAdapter.setBadgeCounts(new ArrayList<>());
            }
            this.secondTagAdapter.setSelectedIndex(0);
            this.styleTwoTitle.setText(this.product.getStyle_name().get(1));
            // styleTwoTags only ever holds thirdTagAdapter, so a reused adapter is not attached
            // again; only its labels are replaced.
            if (this.thirdTagAdapter == null) {
                this.thirdTagAdapter = new TabAdapter(this.fragment.getActivity());
                this.styleTwoTags.setAdapter(this.thirdTagAdapter);
                this.thirdTagAdapter.setLabels(this.product.getSku_info().get(1));
            } else {
                this.thirdTagAdapter.setLabels(this.product.getSku_info().get(1));
            }
            this.thirdTagAdapter.setSelectedIndex(0);
            this.selectedStyleTitle.setText(this.product.getStyle_name().get(2));
            this.styleOneRow.setVisibility(View.VISIBLE);
            this.styleThreeGroup.setVisibility(View.VISIBLE);
            this.styleTwoRow.setVisibility(View.VISIBLE);
            this.styleThreeRow.setVisibility(View.VISIBLE);
            this.skuGroups2 = new ArrayList<>();
            // Nested loops over first labels, second labels and all SKUs build a grid. For
            // example, [red, blue] and [S, M] give a 2×2 grid in which skuGroups2[1][0] holds the
            // SKUs that are both blue and S; the cost grows as labels1 × labels2 × SKUs.
            for (int i = 0; i < this.product.getSku_info().get(0).size(); i++) {
                ArrayList<ArrayList<CommodityDetailBean.DataBean.SkuListBean>> groups = new ArrayList<>();
                for (int j = 0; j < this.product.getSku_info().get(1).size(); j++) {
                    ArrayList<CommodityDetailBean.DataBean.SkuListBean> group = new ArrayList<>();
                    for (CommodityDetailBean.DataBean.SkuListBean skuListBean : this.product.getSku_list()) {
                        if (skuListBean.getStyle1_value().equals(this.product.getSku_info().get(0).get(i)) && skuListBean.getStyle2_value().equals(this.product.getSku_info().get(1).get(j))) {
                            group.add(skuListBean);
                        }
                    }
                    groups.add(group);
                }
                this.skuGroups2.add(groups);
            }
            ArrayList<CommodityDetailBean.DataBean.SkuListBean> skus = new ArrayList<>();
            // Both indices are 0, so the list starts with the group for the first label of each
            // row; each row needs at least one label.
            ArrayList<CommodityDetailBean.DataBean.SkuListBean> groupTwo = this.skuGroups2.get(this.selectedSecondGroup).get(this.selectedThirdGroup);
            for (int i = 0; i < groupTwo.size(); i++) {
                if (!groupTwo.get(i).getStock().equals("0")) {
                    skus.add(groupTwo.get(i));
                }
            }
            if (skus.size() > 0) {
                String tip = this.product.getShow_stock_num();
                this.skuAdapter = new SkuAdapter(this.fragment.getActivity(), skus, this.product.getProduct_id(), this, tip, this.isWholesale);
                this.skuListView.setAdapter(this.skuAdapter);
                this.skuListView.setVisibility(View.VISIBLE);
                this.noStockText.setVisibility(View.GONE);
                this.confirmButton.setBackgroundResource(R.drawable.confirm_bg);
                this.confirmButton.setText("确定");
            } else {
                String tip = this.product.getShow_stock_num();
                this.skuAdapter = new SkuAdapter(this.fragment.getActivity(), skus, this.product.getProduct_id(), this, tip, this.isWholesale);
                this.skuListView.setAdapter(this.skuAdapter);
                this.skuListView.setVisibility(View.GONE);
                this.noStockText.setVisibility(View.VISIBLE);
                this.confirmButton.setBackgroundResource(R.drawable.confirm_bg2);
                this.confirmButton.setText("缺货");
            }
            // Both rows use single selection, and each row gets its own listener class.
            this.styleOneTags.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
            this.styleOneTags.setOnTagSelectListener(new SkuTagSelectListener2(this));
            this.styleTwoTags.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
            this.styleTwoTags.setOnTagSelectListener(new SkuTagSelectListener3(this));
            Log.d("skus", "" + this.skuGroups2.size());
            this.skuSelectLayout.setVisibility(View.VISIBLE);
        } else {
            // Any other number of style names, including zero, hides the whole selection area; the
            // listeners below are still attached.
            this.skuSelectLayout.setVisibility(View.GONE);
        }
        // New listener objects replace the old ones on each bindData, so repeated shows leave a
        // single listener of each kind on these views.
        this.skuListView.setOnTouchListener(new ListTouchListener(this));
        this.confirmButton.setOnClickListener(new ConfirmButtonListener(this));
        // The close view is looked up by id on each call rather than kept in a field.
        ImageView close = (ImageView) this.contentView.findViewById(R.id.colse);
        close.setOnClickListener(new CloseButtonListener(this));
    }

    /**
     * When rangePrice equals mainPrice a single price is shown; otherwise mainPrice is the main
     * price and rangePrice follows after "~".
     */
    private void setPriceRange(String rangePrice, String mainPrice) {
        // Example: both prices "9.90" give "¥9." and "90" with the range views hidden; both "10"
        // give "¥10" with the cents view hidden. rangePrice must be non-null, as equals is called
        // on it.
        if (rangePrice.equals(mainPrice)) {
            if (rangePrice.contains(".")) {
                // Only the first dot splits the string; the text after it is shown as is, with no
                // rounding or padding.
                String integerPart = rangePrice.substring(0, rangePrice.indexOf("."));
                this.priceMain.setText("¥" + integerPart + ".");
                String decimalPart = rangePrice.substring(rangePrice.indexOf(".") + 1, rangePrice.length());
                this.priceMainCents.setText(decimalPart);
                this.priceMainCents.setVisibility(View.VISIBLE);
            } else {
                this.priceMain.setText("¥" + rangePrice);
                this.priceMainCents.setVisibility(View.GONE);
            }
            this.priceRangeMin.setVisibility(View.GONE);
            this.priceRangeMinCents.setVisibility(View.GONE);
            return;
        }
        // Example: mainPrice "12.50" with rangePrice "20" shows "¥12." and "50", then "~¥20" with
        // the range cents hidden.
        if (mainPrice.contains(".")) {
            String integerPart = mainPrice.substring(0, mainPrice.indexOf("."));
            this.priceMain.setText("¥" + integerPart + ".");
            String decimalPart = mainPrice.substring(mainPrice.indexOf(".") + 1, mainPrice.length());
            this.priceMainCents.setText(decimalPart);
            this.priceMainCents.setVisibility(View.VISIBLE);
        } else {
            this.priceMain.setText("¥" + mainPrice);
            this.priceMainCents.setVisibility(View.GONE);
        }
        if (rangePrice.contains(".")) {
            String integerPart = rangePrice.substring(0, rangePrice.indexOf("."));
            this.priceRangeMin.setText("~¥" + integerPart + ".");
            this.priceRangeMin.setVisibility(View.VISIBLE);
            String decimalPart = rangePrice.substring(rangePrice.indexOf(".") + 1, rangePrice.length());
            this.priceRangeMinCents.setText(decimalPart);
            this.priceRangeMinCents.setVisibility(View.VISIBLE);
        } else {
            this.priceRangeMin.setText("~¥" + rangePrice);
            this.priceRangeMin.setVisibility(View.VISIBLE);
            this.priceRangeMinCents.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up every view by id in contentView, so it must run after the layout is inflated; each
     * cast assumes the layout uses the matching view type.
     */
    private void initViews() {
        this.mainImage = (ImageView) this.contentView.findViewById(R.id.load_image);
        this.productName = (TextView) this.contentView.findViewById(R.id.textview_product_name);
        this.priceLabel = (TextView) this.contentView.findViewById(R.id.tv_sku_price);
        this.priceRangeLayout = (LinearLayout) this.contentView.findViewById(R.id.layout_sku_price_range);
        this.priceMain = (TextView) this.contentView.findViewById(R.id.textview_product_price);
        this.priceMainCents = (TextView) this.contentView.findViewById(R.id.textview_product_price_cents);
        this.priceRangeMin = (TextView) this.contentView.findViewById(R.id.textview_product_range_price);
        this.priceRangeMinCents = (TextView) this.contentView.findViewById(R.id.textview_product_range_price_cents);
        this.originalPrice = (TextView) this.contentView.findViewById(R.id.textview_product_origin_price);
        this.saleNumView = (TextView) this.contentView.findViewById(R.id.textview_product_sell_num);
        this.styleTwoRow = this.contentView.findViewById(R.id.layout_style_1);
        this.styleThreeRow = this.contentView.findViewById(R.id.layout_style_2);
        this.styleOneRow = (RelativeLayout) this.contentView.findViewById(R.id.layout_style_1_title);
        this.styleOneTitle = (TextView) this.contentView.findViewById(R.id.textview_style_1);
        this.styleOneTags = (FlowTagLayout) this.contentView.findViewById(R.id.goods_style_1);
        this.styleThreeGroup = (RelativeLayout) this.contentView.findViewById(R.id.layout_style_2_title);
        this.styleTwoTitle = (TextView) this.contentView.findViewById(R.id.textview_style_2);
        this.styleTwoTags = (FlowTagLayout) this.contentView.findViewById(R.id.goods_style_2);
        this.selectedStyleTitle = (TextView) this.contentView.findViewById(R.id.textview_style_choosen_title);
        this.skuListView = (ListView) this.contentView.findViewById(R.id.listview_sku);
        this.noStockText = (TextView) this.contentView.findViewById(R.id.textview_nostock);
        // The no-stock text starts hidden; bindData then sets its visibility on every show.
        this.noStockText.setVisibility(View.GONE);
        this.confirmButton = (TextView) this.contentView.findViewById(R.id.textview_confirm);
        this.scrollView = (ScrollView) this.contentView.findViewById(R.id.scrollview_pop_sku);
        // Touches reaching the ScrollView itself are consumed by PopupTouchBlocker, so the
        // ScrollView's own touch handling does not run for them.
        this.scrollView.setOnTouchListener(new PopupTouchBlocker(this));
        this.skuSelectLayout = (LinearLayout) this.contentView.findViewById(R.id.layout_sku_select);
    }

    /**
     * createPopup() must run first, since bindData uses views and popupWindow built there.
     */
    public void show(CommodityDetailBean.DataBean product, String maxPrice, String minPrice, Boolean isWholesale) {
        // Each call replaces the stored product and prices, so one popup can be shown again for
        // another product without rebuilding it. The maxPrice and minPrice arguments become the
        // wholesale bounds.
        this.product = product;
        this.isWholesale = isWholesale;
        this.wholesaleMinPrice = minPrice;
        this.wholesaleMaxPrice = maxPrice;
        bindData();
    }

    /**
     * Inflates the layout with no parent and wraps it in a focusable PopupWindow that is full
     * width and as tall as its content. It then runs initViews. Calling it again builds a new
     * window and view set and drops the references to the old ones.
     */
    public void createPopup() {
        this.contentView = this.fragment.getActivity().getLayoutInflater().inflate(R.layout.layout_commodity_sku_popup_view, null, false);
        this.overlayView = this.contentView.findViewById(R.id.right_bg);
        this.popupWindow = new PopupWindow(this.contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.popupWindow.setTouchable(true);
        // Being touchable outside and focusable lets the window close on a tap outside it or on
        // the back key; that also runs the dismiss listener set in bindData.
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        this.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.popupWindow.setAnimationStyle(R.style.popStyle);
        // On older Android releases, PopupWindow only closes on outside touches when a background
        // is set; a BitmapDrawable with no bitmap provides one that draws nothing.
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable(this.fragment.getActivity().getResources(), (Bitmap) null));
        initViews();
    }

    /**
     * Closing runs the dismiss listener set in bindData, which restores the window alpha.
     */
    public void dismiss() {
        this.popupWindow.dismiss();
    }

    public void showOverlay() {
        this.overlayView.setVisibility(View.VISIBLE);
    }

    public void hideOverlay() {
        this.overlayView.setVisibility(View.GONE);
    }

    /**
     * Recomputes per-label badge totals from each SKU's getNum and passes them to the first row's
     * adapter. The branch follows the same style count as bindData, so bindData must already have
     * run for this product to fill the groups and adapters read here.
     */
    public void refreshStockCounts() {
        Log.d("回调走了", "走了走了");
        if (this.product.getStyle_name().size() == 1) {
            int outSize = this.skuList.size();
            int total = 0;
            for (int j = 0; j < this.skuList.size(); j++) {
                total += this.skuList.get(j).getNum();
            }
        } else if (this.product.getStyle_name().size() == 2) {
            int outSize = this.skuGroups1.size();
            // Badge i is the getNum sum over skuGroups1[i]; e.g. groups with nums [[2, 3], [0]]
            // give badges [5, 0].
            ArrayList<Integer> badges = new ArrayList<>();
            for (int i = 0; i < this.skuGroups1.size(); i++) {
                int total = 0;
                for (int k = 0; k < this.skuGroups1.get(i).size(); k++) {
                    total += this.skuGroups1.get(i).get(k).getNum();
                }
                badges.add(Integer.valueOf(total));
            }
            for (int i = 0; i < badges.size(); i++) {
                Log.d("num+++++++++++++这行还是不行", badges.get(i) + "");
            }
            this.firstTagAdapter.setBadgeCounts(badges);
        } else if (this.product.getStyle_name().size() == 3) {
            int outSize = this.skuGroups2.size();
            ArrayList<Integer> badges = new ArrayList<>();
            // Badge i sums getNum over every second-style group under first label i; e.g. nums
            // [[[1], [2, 4]], [[]]] give badges [7, 0].
            for (int i = 0; i < this.skuGroups2.size(); i++) {
                int total = 0;
                for (int l = 0; l < this.skuGroups2.get(i).size(); l++) {
                    for (int m = 0; m < this.skuGroups2.get(i).get(l).size(); m++) {
                        total += this.skuGroups2.get(i).get(l).get(m).getNum();
                    }
                }
                badges.add(Integer.valueOf(total));
            }
            for (int i = 0; i < badges.size(); i++) {
                Log.d("num+++++++++++++这行还是不行", badges.get(i) + "");
            }
            // secondTagAdapter drives the first row for three style levels, so these badges appear
            // on the style 1 tags.
            this.secondTagAdapter.setBadgeCounts(badges);
        }
    }
}
