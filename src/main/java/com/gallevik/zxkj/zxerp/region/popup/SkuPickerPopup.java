/*
 * Shows a bottom popup where the user chooses quantities of a product's SKUs before adding them to
 * the cart or buying. The constructor inflates and binds the views once, and each show call stores
 * the product, dims the activity window, opens the popup and then calls populateData to fill in
 * the header, price tiers and style tag rows. For two style dimensions the SKUs are grouped by
 * first-style value, and for three by first and second values; only the in-stock SKUs of the
 * selected group reach the CartAdapter. The tag listeners, the CartAdapter and the button
 * listeners are all given this object, whose package-visible fields hold the selection indices,
 * the grouped lists, the adapters and priceMode. updateNumbers turns the chosen quantities into
 * per-value badge counts on the first tag row.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adapter.TabAdapter;
import com.gallevik.zxkj.zxerp.adaptermg.CartAdapter;
import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;
import com.gallevik.zxkj.zxerp.library.FlowTagLayout;
import com.gallevik.zxkj.zxerp.utils.PriceTextUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom-sheet style popup for selecting SKU specifications and quantities.
 * Supports up to 3 style dimensions (style1/style2/style3) with FlowTagLayout
 * tags for selection and step-price or single-price display modes.
 */
public class SkuPickerPopup {

    /**
     * Shown by populateData for one to three style names and hidden for any other count.
     */
    private LinearLayout bottomContainer;
    Button addToCartButton;
    ImageView productImage;
    private TextView productNameText;
    private TextView productCodeText;
    private TextView priceText;
    private View style1Divider;
    private View style2Divider;
    private RelativeLayout style1Container;
    private TextView style1Label;
    private FlowTagLayout style1Tags;
    private TextView style2Label;
    private RelativeLayout style2Container;
    private FlowTagLayout style2Tags;
    /**
     * Labels the SKU list with the last style name, whatever the number of dimensions.
     */
    private TextView lastStyleLabel;
    /**
     * Visible only while the current group has no in-stock SKU.
     */
    TextView emptyStockText;
    /**
     * Ignores drags made on it directly and stops intercepting only while the list is touched.
     */
    ScrollView scrollView;
    ListView skuListView;
    Button buyNowButton;

    /**
     * Built once in the constructor and reused by every show.
     */
    PopupWindow popupWindow;
    private View contentView;
    Activity activity;
    /**
     * Replaced on every refreshSkuList call and passed to the confirm callback, so it always
     * matches the group now on screen.
     */
    CartAdapter skuListAdapter;
    /**
     * Set by show; populateData and updateNumbers both read it, so show must run first.
     */
    private GoodsDetailBean.DataBean product;
    /**
     * Created on first setup and reused on later shows of this popup.
     */
    TabAdapter styleAdapter1;
    TabAdapter styleAdapter2;

    /**
     * Index into skusByStyle1 for the two-dimension list; populateData resets it to 0.
     */
    int selectedIndex;
    /**
     * Together with selectedIndex2, picks the group
     * skusByStyle1And2[selectedIndex1][selectedIndex2] in the three-dimension case.
     */
    int selectedIndex1;
    int selectedIndex2;

    /**
     * Assigned only in the one-dimension case.
     */
    private List<GoodsDetailBean.DataBean.SkuListBean> skuList;
    /**
     * Entry [i][j] holds the SKUs whose style1 equals sku_info[0][i] and whose style2 equals
     * sku_info[1][j].
     */
    ArrayList<ArrayList<ArrayList<GoodsDetailBean.DataBean.SkuListBean>>> skusByStyle1And2;
    /**
     * Entry [i] holds the SKUs whose style1 equals sku_info[0][i], in sku_info order.
     */
    ArrayList<ArrayList<GoodsDetailBean.DataBean.SkuListBean>> skusByStyle1;

    // "2" when step pricing is shown, "1" when a min/max price range is shown
    String priceMode;
    /**
     * Must be set through setConfirmListener before the add-to-cart button is tapped, because
     * ConfirmClickListener3 calls it directly.
     */
    CartActionCallback confirmListener;

    /**
     * createPopup has to run before bindViews, because bindViews looks up every view in the
     * inflated contentView.
     */
    public SkuPickerPopup(Activity activity) {
        this.activity = activity;
        createPopup();
        bindViews();
    }

    /**
     * Takes a list that has already been filtered to in-stock SKUs. An empty list still gets a new
     * adapter, but the list is hidden, the empty-stock text is shown, and both buttons are greyed
     * out and disabled.
     */
    private void refreshSkuList(ArrayList<GoodsDetailBean.DataBean.SkuListBean> stockList) {
        if (stockList.size() > 0) {
            skuListAdapter = new CartAdapter(activity, stockList, product.getProduct_id(), this);
            skuListView.setAdapter(skuListAdapter);
            skuListView.setVisibility(View.VISIBLE);
            emptyStockText.setVisibility(View.GONE);
            // Colours and enabled state are set again on each refresh, because an earlier empty
            // group may have greyed the buttons.
            addToCartButton.setBackgroundResource(R.color.add_shoppingcar);
            addToCartButton.setEnabled(true);
            buyNowButton.setBackgroundResource(R.color.order_now);
            buyNowButton.setEnabled(true);
        } else {
            skuListAdapter = new CartAdapter(activity, stockList, product.getProduct_id(), this);
            skuListView.setAdapter(skuListAdapter);
            skuListView.setVisibility(View.GONE);
            emptyStockText.setVisibility(View.VISIBLE);
            addToCartButton.setBackgroundResource(R.color.com_a6a6a6);
            addToCartButton.setEnabled(false);
            buyNowButton.setBackgroundResource(R.color.com_a6a6a6);
            buyNowButton.setEnabled(false);
        }
    }

    private void bindViews() {
        productImage = contentView.findViewById(R.id.shopping_goods_face_dingde);
        productNameText = contentView.findViewById(R.id.goodsname);
        productCodeText = contentView.findViewById(R.id.shopping_goods_numer_dingde);
        priceText = contentView.findViewById(R.id.shopping_goods_price_dingde);

        style1Divider = contentView.findViewById(R.id.line);
        style2Divider = contentView.findViewById(R.id.line2);
        style1Container = contentView.findViewById(R.id.leiba);
        style1Label = contentView.findViewById(R.id.xuanzhonglaable);
        style1Tags = contentView.findViewById(R.id.xianshilayout);
        style2Container = contentView.findViewById(R.id.restlt_fake_name);
        style2Label = contentView.findViewById(R.id.xuanzhonglaable2);
        style2Tags = contentView.findViewById(R.id.xianshilayouttext2);
        lastStyleLabel = contentView.findViewById(R.id.xuanzhonglaable3);
        emptyStockText = contentView.findViewById(R.id.isNouseXz);
        // Starts hidden; refreshSkuList decides its visibility once a group is shown.
        emptyStockText.setVisibility(View.GONE);

        scrollView = contentView.findViewById(R.id.scrollView);
        // This works together with the list's listener below: the scroll view swallows its own
        // drags, and the list switches off the scroll view's interception while it is pressed.
        scrollView.setOnTouchListener(new ScrollTouchConsumer(this));
        skuListView = contentView.findViewById(R.id.car_list);
        skuListView.setOnTouchListener(new ScrollInterceptListener(this));
        bottomContainer = contentView.findViewById(R.id.buttomCar);

        buyNowButton = contentView.findViewById(R.id.but01);
        addToCartButton = contentView.findViewById(R.id.btn_link_car);
    }

    private void populateData() {
        // Every show starts again at the first value of each style row, which matches the
        // setSelectedIndex(0) calls in tag setup.
        selectedIndex = 0;
        selectedIndex1 = 0;
        selectedIndex2 = 0;
        productNameText.setText(product.getProduct_name());
        productCodeText.setText("商品编码" + product.getProduct_code());
        String imageUrl = product.getMain_pic().getReal_path();
        // Picasso loads only a non-empty path, showing the default image while loading and on
        // error.
        if (imageUrl != null && !imageUrl.equals("")) {
            Picasso.with(activity).load(imageUrl).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(productImage);
        }
        ImageView closeBtn = contentView.findViewById(R.id.goshow);
        // The close button gets a fresh listener on each show.
        closeBtn.setOnClickListener(new DismissClickListener(this));

        // Step pricing sets priceMode "2"; without it the min/max range branch below sets "1".
        if (product.getStep_price() != null) {
            priceMode = "2";
            String step1Price = product.getStep_price().getStep1_price();
            String step2Price = product.getStep_price().getStep2_price();
            String step3Price = product.getStep_price().getStep3_price();
            String step2Num = product.getStep_price().getStep2_num();
            String step3Num = product.getStep_price().getStep3_num();
            // A tier priced "0" switches to the shorter layouts below; only when all three prices
            // are nonzero are three tiers shown.
            if (step1Price.equals("0") || step2Price.equals("0") || step3Price.equals("0")) {
                // When tier 1 or tier 2 is "0", a single tier 1 price for one piece or more is
                // shown only if tier 1 is nonzero; otherwise no price view is changed.
                if (step1Price.equals("0") || step2Price.equals("0")) {
                    if (!step1Price.equals("0")) {
                        contentView.findViewById(R.id.line_second_pricemiddleleft).setVisibility(View.GONE);
                        contentView.findViewById(R.id.line_first_priceleft).setVisibility(View.GONE);
                        ((TextView) contentView.findViewById(R.id.bottom_important_price_rright)).setText("¥" + step1Price);
                        ((TextView) contentView.findViewById(R.id.bottom_important_numbe_rrightr)).setText(">= 1件");
                    }
                } else {
                    // Tiers 1 and 2 are priced and tier 3 is "0", so two tiers are shown and the
                    // middle row is hidden.
                    contentView.findViewById(R.id.line_second_pricemiddleleft).setVisibility(View.GONE);
                    ((TextView) contentView.findViewById(R.id.middle_price_title_left)).setText("¥" + step1Price);
                    ((TextView) contentView.findViewById(R.id.bottom_important_price_rright)).setText("¥" + step2Price);
                    // The count may carry decimals. For example "5.00" gives "5", so tier 1 reads
                    // "1-4件" and tier 2 reads ">=5件".
                    String step2Start = step2Num.split("\\.")[0];
                    int firstTierMax = Integer.parseInt(step2Start) - 1;
                    // When tier 2 starts at 2, the first tier is written "1件" instead of "1-1件".
                    if (firstTierMax == 1) {
                        ((TextView) contentView.findViewById(R.id.bottom_important_numbe_rleft)).setText(firstTierMax + "件");
                    } else {
                        ((TextView) contentView.findViewById(R.id.bottom_important_numbe_rleft)).setText("1-" + firstTierMax + "件");
                    }
                    ((TextView) contentView.findViewById(R.id.bottom_important_numbe_rrightr)).setText(">=" + step2Start + "件");
                }
            } else {
                // Both extra rows are made visible again, since an earlier show of this reused
                // popup may have hidden them.
                contentView.findViewById(R.id.line_second_pricemiddleleft).setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.line_first_priceleft).setVisibility(View.VISIBLE);
                ((TextView) contentView.findViewById(R.id.middle_price_title_left)).setText("¥" + step1Price);
                ((TextView) contentView.findViewById(R.id.middle_important_price_right)).setText("¥" + step2Price);
                ((TextView) contentView.findViewById(R.id.bottom_important_price_rright)).setText("¥" + step3Price);
                // For example, counts "3.0" and "10.0" give "1-2件", "3-9件" and ">=10件".
                String step2Start = step2Num.split("\\.")[0];
                int firstTierMax = Integer.parseInt(step2Start) - 1;
                String step3Start = step3Num.split("\\.")[0];
                int secondTierMax = Integer.parseInt(step3Start) - 1;
                if (firstTierMax == 1) {
                    ((TextView) contentView.findViewById(R.id.bottom_important_numbe_rleft)).setText(firstTierMax + "件");
                } else {
                    ((TextView) contentView.findViewById(R.id.bottom_important_numbe_rleft)).setText("1-" + firstTierMax + "件");
                }
                ((TextView) contentView.findViewById(R.id.bottom_important_numbe_rleftr)).setText(step2Start + "-" + secondTierMax + "件");
                ((TextView) contentView.findViewById(R.id.bottom_important_numbe_rrightr)).setText(">=" + step3Start + "件");
            }
        } else {
            // Without step pricing, a single row for one piece or more shows the min-max purchase
            // price range, formatted by PriceTextUtil.
            priceMode = "1";
            contentView.findViewById(R.id.line_second_pricemiddleleft).setVisibility(View.GONE);
            contentView.findViewById(R.id.line_first_priceleft).setVisibility(View.GONE);
            ((TextView) contentView.findViewById(R.id.bottom_important_numbe_rrightr)).setText(">= 1件");
            String maxPrice = product.getPur_price().getMax_price();
            String minPrice = product.getPur_price().getMin_price();
            PriceTextUtil.setPriceRange(minPrice, maxPrice, (TextView) contentView.findViewById(R.id.bottom_important_price_rright), (TextView) contentView.findViewById(R.id.middle_important_price_sign_right), (TextView) contentView.findViewById(R.id.buttom_important_price_sign_rright), (TextView) contentView.findViewById(R.id.bottom_important_price_right));
        }

        // The number of style names chooses the layout: one means no tag rows, two means one row,
        // three means two rows.
        int styleDimension = product.getStyle_name().size();
        if (styleDimension == 1) {
            style1Container.setVisibility(View.GONE);
            style2Container.setVisibility(View.GONE);
            style1Divider.setVisibility(View.GONE);
            style2Divider.setVisibility(View.GONE);
            lastStyleLabel.setText(product.getStyle_name().get(0));

            ArrayList<GoodsDetailBean.DataBean.SkuListBean> stockList = new ArrayList<>();
            // Kept in a field so that updateNumbers can read it later.
            skuList = product.getSku_list();
            for (int i = 0; i < skuList.size(); i++) {
                // Only a stock string exactly equal to "0" is left out of the list.
                if (!skuList.get(i).getStock().equals("0")) {
                    stockList.add(skuList.get(i));
                }
            }
            refreshSkuList(stockList);
            bottomContainer.setVisibility(View.VISIBLE);
        } else if (styleDimension == 2) {
            style1Label.setText(product.getStyle_name().get(0));
            style1Container.setVisibility(View.VISIBLE);
            style1Divider.setVisibility(View.VISIBLE);
            style2Container.setVisibility(View.GONE);
            style2Divider.setVisibility(View.GONE);
            lastStyleLabel.setText(product.getStyle_name().get(1));
            setupStyle1Tags();
            skusByStyle1 = new ArrayList<>();
            // A group is built for every first-style value, even one that no SKU matches; an SKU
            // whose style1 matches no value lands in no group.
            for (int i = 0; i < product.getSku_info().get(0).size(); i++) {
                ArrayList<GoodsDetailBean.DataBean.SkuListBean> group = new ArrayList<>();
                for (GoodsDetailBean.DataBean.SkuListBean sku : product.getSku_list()) {
                    if (sku.getStyle1_value().equals(product.getSku_info().get(0).get(i))) {
                        // Quantities are reset to zero as the SKUs are grouped, so badge totals
                        // start at zero on each show.
                        sku.setNum(0.0);
                        group.add(sku);
                    }
                }
                skusByStyle1.add(group);
            }
            ArrayList<GoodsDetailBean.DataBean.SkuListBean> stockList = new ArrayList<>();
            ArrayList<GoodsDetailBean.DataBean.SkuListBean> currentGroup = skusByStyle1.get(selectedIndex);
            for (int i = 0; i < currentGroup.size(); i++) {
                if (!currentGroup.get(i).getStock().equals("0")) {
                    stockList.add(currentGroup.get(i));
                }
            }
            refreshSkuList(stockList);
            bottomContainer.setVisibility(View.VISIBLE);
        } else if (styleDimension == 3) {
            style1Label.setText(product.getStyle_name().get(0));
            style1Container.setVisibility(View.VISIBLE);
            style1Divider.setVisibility(View.VISIBLE);
            style2Label.setText(product.getStyle_name().get(1));
            style2Container.setVisibility(View.VISIBLE);
            style2Divider.setVisibility(View.VISIBLE);
            // Sets up both tag rows for the three-dimension layout.
            setupStyle2Tags();
            lastStyleLabel.setText(product.getStyle_name().get(2));
            skusByStyle1And2 = new ArrayList<>();
            // For example, 2 first values and 3 second values give a 2×3 grid of groups, each
            // holding the SKUs that match both values.
            for (int i = 0; i < product.getSku_info().get(0).size(); i++) {
                ArrayList<ArrayList<GoodsDetailBean.DataBean.SkuListBean>> groups = new ArrayList<>();
                for (int j = 0; j < product.getSku_info().get(1).size(); j++) {
                    ArrayList<GoodsDetailBean.DataBean.SkuListBean> group = new ArrayList<>();
                    for (GoodsDetailBean.DataBean.SkuListBean sku : product.getSku_list()) {
                        if (sku.getStyle1_value().equals(product.getSku_info().get(0).get(i)) && sku.getStyle2_value().equals(product.getSku_info().get(1).get(j))) {
                            sku.setNum(0.0);
                            group.add(sku);
                        }
                    }
                    groups.add(group);
                }
                skusByStyle1And2.add(groups);
            }
            ArrayList<GoodsDetailBean.DataBean.SkuListBean> stockList = new ArrayList<>();
            // The initial list comes from the group at [0][0].
            ArrayList<GoodsDetailBean.DataBean.SkuListBean> currentGroup = skusByStyle1And2.get(selectedIndex1).get(selectedIndex2);
            for (int i = 0; i < currentGroup.size(); i++) {
                if (!currentGroup.get(i).getStock().equals("0")) {
                    stockList.add(currentGroup.get(i));
                }
            }
            refreshSkuList(stockList);
            bottomContainer.setVisibility(View.VISIBLE);
        } else {
            // With zero style names, or more than three, no list refresh happens and the bottom
            // bar is hidden.
            bottomContainer.setVisibility(View.GONE);
        }

        // Both button listeners are attached again on each show, whichever branch ran.
        addToCartButton.setOnClickListener(new ConfirmClickListener3(this));
        buyNowButton.setOnClickListener(new SpecConfirmListener(this));
    }

    /**
     * Used for two dimensions: it fills the first row with sku_info[0], clears the badges, selects
     * the first tag and installs RootTagSelectListener.
     */
    private void setupStyle1Tags() {
        if (styleAdapter1 == null) {
            styleAdapter1 = new TabAdapter(activity);
            style1Tags.setAdapter(styleAdapter1);
            styleAdapter1.setLabels(product.getSku_info().get(0));
            styleAdapter1.setBadgeCounts(new ArrayList<>());
        } else {
            styleAdapter1.setLabels(product.getSku_info().get(0));
            styleAdapter1.setBadgeCounts(new ArrayList<>());
        }
        styleAdapter1.setSelectedIndex(0);
        // Single-check mode allows one value to be selected at a time.
        style1Tags.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        style1Tags.setOnTagSelectListener(new RootTagSelectListener(this));
    }

    /**
     * Only the first tag row receives badge counts, in updateNumbers; a reused first-row adapter
     * has its counts cleared here.
     */
    private void setupStyle2Tags() {
        if (styleAdapter1 == null) {
            styleAdapter1 = new TabAdapter(activity);
            style1Tags.setAdapter(styleAdapter1);
            styleAdapter1.setLabels(product.getSku_info().get(0));
            styleAdapter1.setSelectedIndex(0);
        } else {
            styleAdapter1.setLabels(product.getSku_info().get(0));
            styleAdapter1.setBadgeCounts(new ArrayList<>());
            styleAdapter1.setSelectedIndex(0);
        }
        // The second row takes its labels from sku_info[1] and starts with its first tag selected.
        if (styleAdapter2 == null) {
            styleAdapter2 = new TabAdapter(activity);
            style2Tags.setAdapter(styleAdapter2);
            styleAdapter2.setLabels(product.getSku_info().get(1));
            styleAdapter2.setSelectedIndex(0);
        } else {
            styleAdapter2.setLabels(product.getSku_info().get(1));
            styleAdapter2.setSelectedIndex(0);
        }
        style1Tags.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        // The three-dimension layout puts OneTagSelectListener on the first row, in place of
        // RootTagSelectListener used for two dimensions.
        style1Tags.setOnTagSelectListener(new OneTagSelectListener(this));
        style2Tags.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        style2Tags.setOnTagSelectListener(new TwoTagSelectListener(this));
    }

    public void createPopup() {
        contentView = activity.getLayoutInflater().inflate(R.layout.fragment_shopp_car_choose, null, false);
        // Full-width, content-height window, created focusable.
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // This second call overwrites the first, so the final soft input mode is ADJUST_RESIZE.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.OptionsPickerBottomDialog);
        // An empty BitmapDrawable background is set alongside setOutsideTouchable, so a tap
        // outside the popup closes it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
    }

    public void show(GoodsDetailBean.DataBean productData, View anchorView) {
        product = productData;
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Dims the activity to 0.7 alpha behind the popup; WindowAlphaResetListener sets it back
        // to 1 on dismiss.
        params.alpha = 0.7f;
        activity.getWindow().setAttributes(params);
        popupWindow.setOnDismissListener(new WindowAlphaResetListener(this));
        popupWindow.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Runs after the popup is on screen and fills its views for the new product.
        populateData();
    }

    public void setConfirmListener(CartActionCallback listener) {
        confirmListener = listener;
    }

    /**
     * Recomputes the first-row badges. For two dimensions each badge is the quantity sum over that
     * first value's group; for three it is the sum over every second-value group under that first
     * value.
     */
    public void updateNumbers() {
        Log.d("回调走了", "走了走了");
        if (product.getStyle_name().size() == 1) {
            int count = 0;
            for (int i = 0; i < skuList.size(); i++) {
                count += skuList.get(i).getNum();
            }
        } else if (product.getStyle_name().size() == 2) {
            int size = skusByStyle1.size();
            ArrayList<Integer> badgeCounts = new ArrayList<>();
            for (int i = 0; i < skusByStyle1.size(); i++) {
                int count = 0;
                for (int j = 0; j < skusByStyle1.get(i).size(); j++) {
                    // A compound += into an int truncates at each step. For example, quantities
                    // 1.0 and 2.5 give (int)(0+1.0)=1 and then (int)(1+2.5)=3.
                    count += skusByStyle1.get(i).get(j).getNum();
                }
                badgeCounts.add(count);
            }
            styleAdapter1.setBadgeCounts(badgeCounts);
        } else if (product.getStyle_name().size() == 3) {
            int size = skusByStyle1And2.size();
            ArrayList<Integer> badgeCounts = new ArrayList<>();
            for (int i = 0; i < skusByStyle1And2.size(); i++) {
                int count = 0;
                for (int j = 0; j < skusByStyle1And2.get(i).size(); j++) {
                    for (int k = 0; k < skusByStyle1And2.get(i).get(j).size(); k++) {
                        count += skusByStyle1And2.get(i).get(j).get(k).getNum();
                    }
                }
                badgeCounts.add(count);
            }
            // The second row gets no badges, because the totals are folded across all of its
            // values into the first row.
            styleAdapter1.setBadgeCounts(badgeCounts);
        }
    }
}
