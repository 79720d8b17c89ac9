/*
 * Builds and shows a bottom popup for picking SKU quantities for one commodity. createPopup must
 * run first: it inflates the layout, configures the PopupWindow and binds views. show then stores
 * the commodity and pricing arguments, finds the confirm button and calls bindData. bindData dims
 * the activity, shows the window and fills the header and price. It then uses the number of style
 * names (one, two or three) to group SKUs into skuGroups or skuGroups3 and passes SKUs to a
 * SkuCardAdapter. The package-private fields are shared with the tag-select listeners, which
 * change the selected indexes and refresh skuAdapter, confirmButton and the image; updateSkuNum
 * turns per-SKU num values into badge counts.
 */
package com.gallevik.zxkj.zxerp.commodity.sku;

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
import com.gallevik.zxkj.zxerp.activity.CommodityDetailActivity;
import com.gallevik.zxkj.zxerp.adapter.SkuCardAdapter;
import com.gallevik.zxkj.zxerp.adapter.TabAdapter;
import com.gallevik.zxkj.zxerp.bean.AddCartMyBean;
import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;
import com.gallevik.zxkj.zxerp.library.FlowTagLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SkuPopup {
    /**
     * skuGroups3[i][j] holds the SKUs whose style1 value equals label i of sku_info[0] and whose
     * style2 value equals label j of sku_info[1]; only the three-style branch of bindData builds
     * it.
     */
    ArrayList<ArrayList<ArrayList<CommodityDetailBean.DataBean.SkuListBean>>> skuGroups3;
    TextView noStockText;
    /**
     * Index into the second level of skuGroups3; bindData resets it to 0 on every show.
     */
    int selectedSecond;
    ScrollView scrollView;
    private View secondDivider;
    private RelativeLayout secondStyleLayout;
    private TextView secondStyleTitle;
    ArrayList<AddCartMyBean> cartItems;
    private View overlay;
    private LinearLayout priceRangeLayout;
    TextView confirmButton;
    SkuCardAdapter skuAdapter;
    ListView skuListView;
    CommodityDetailActivity activity;
    private String skuTag;
    /**
     * skuGroups[i] holds the SKUs whose style1 value equals label i of sku_info[0]; only the
     * two-style branch builds it.
     */
    ArrayList<ArrayList<CommodityDetailBean.DataBean.SkuListBean>> skuGroups;
    /**
     * Index into skuGroups; RootTagSelectListener sets it and bindData resets it to 0.
     */
    int selectedRoot;
    CommodityDetailBean.DataBean commodity;
    /**
     * Set only in the single-style branch, where it holds the commodity's whole SKU list.
     */
    private List<CommodityDetailBean.DataBean.SkuListBean> skuList;
    private TextView styleTitle;
    private FlowTagLayout firstTagLayout;
    private TextView rootStyleTitle;
    private LinearLayout selectorLayout;
    /**
     * bindData sets it to "2" for wholesale and to "1" otherwise.
     */
    String priceTypeCode;
    private FlowTagLayout secondTagLayout;
    PopupWindow popupWindow;
    private View firstDivider;
    /**
     * Must be non-null when bindData runs, since bindData unboxes it.
     */
    private Boolean wholesale;
    private String priceType;
    private RelativeLayout firstStyleLayout;
    private String minPrice;
    private TextView minPriceDecimal;
    /**
     * First-row tag adapter for two styles; it is created once, then relabelled on later shows,
     * and it receives badges from updateSkuNum.
     */
    TabAdapter rootTagAdapter;
    /**
     * First-row tag adapter for three styles; updateSkuNum sets its badge counts.
     */
    TabAdapter firstTagAdapter;
    /**
     * Index into the first level of skuGroups3; MiddleTagSelectListener sets it and bindData
     * resets it to 0.
     */
    int selectedFirst;
    /**
     * Second-row tag adapter for three styles; it gets labels but never badge counts.
     */
    TabAdapter secondTagAdapter;
    private View popupView;
    ImageView productImage;
    private TextView productName;
    private TextView soldText;
    private TextView priceLabel;
    private TextView originalPrice;
    private TextView minPriceText;
    private TextView maxPriceText;
    private TextView maxPriceDecimal;

    public SkuPopup(CommodityDetailActivity activity) {
        this.activity = activity;
    }

    // Shows the integer and decimal parts of each price in separate views
    private void setPriceRange(String rangePrice, String mainPrice) {
        // Equal values show one price: "12.50" becomes "¥12." plus "50", "12" becomes "¥12" with
        // the decimal view hidden, and both min views are hidden.
        if (rangePrice.equals(mainPrice)) {
            if (rangePrice.contains(".")) {
                String integerPart = rangePrice.substring(0, rangePrice.indexOf("."));
                this.maxPriceText.setText("¥" + integerPart + ".");
                String decimalPart = rangePrice.substring(rangePrice.indexOf(".") + 1, rangePrice.length());
                this.maxPriceDecimal.setText(decimalPart);
                this.maxPriceDecimal.setVisibility(View.VISIBLE);
            } else {
                this.maxPriceText.setText("¥" + rangePrice);
                this.maxPriceDecimal.setVisibility(View.GONE);
            }
            this.minPriceText.setVisibility(View.GONE);
            this.minPriceDecimal.setVisibility(View.GONE);
        } else {
            String decimalPart;
            String integerPart;
            // mainPrice fills the max views and rangePrice follows with a "~" prefix; bindData
            // passes min as mainPrice and max as rangePrice, so min "9.90" and max "15" read "¥9."
            // "90" "~¥15".
            if (mainPrice.contains(".")) {
                integerPart = mainPrice.substring(0, mainPrice.indexOf("."));
                this.maxPriceText.setText("¥" + integerPart + ".");
                decimalPart = mainPrice.substring(mainPrice.indexOf(".") + 1, mainPrice.length());
                this.maxPriceDecimal.setText(decimalPart);
                this.maxPriceDecimal.setVisibility(View.VISIBLE);
            } else {
                this.maxPriceText.setText("¥" + mainPrice);
                this.maxPriceDecimal.setVisibility(View.GONE);
            }
            if (rangePrice.contains(".")) {
                integerPart = rangePrice.substring(0, rangePrice.indexOf("."));
                this.minPriceText.setText("~¥" + integerPart + ".");
                this.minPriceText.setVisibility(View.VISIBLE);
                decimalPart = rangePrice.substring(rangePrice.indexOf(".") + 1, rangePrice.length());
                this.minPriceDecimal.setText(decimalPart);
                this.minPriceDecimal.setVisibility(View.VISIBLE);
                // The return skips the no-decimal branch below, which would otherwise overwrite
                // the min text.
                return;
            }
            this.minPriceText.setText("~¥" + rangePrice);
            this.minPriceText.setVisibility(View.VISIBLE);
            this.minPriceDecimal.setVisibility(View.GONE);
        }
    }

    /**
     * Finds every popup child view except the confirm button, which show looks up; popupView must
     * already be inflated, as createPopup ensures.
     */
    private void bindViews() {
        this.productImage = (ImageView) this.popupView.findViewById(R.id.product_image);
        this.productName = (TextView) this.popupView.findViewById(R.id.product_name);
        this.priceLabel = (TextView) this.popupView.findViewById(R.id.price_label);
        this.priceRangeLayout = (LinearLayout) this.popupView.findViewById(R.id.price_range_layout);
        this.maxPriceText = (TextView) this.popupView.findViewById(R.id.max_price_text);
        this.maxPriceDecimal = (TextView) this.popupView.findViewById(R.id.max_price_decimal);
        this.minPriceText = (TextView) this.popupView.findViewById(R.id.min_price_text);
        this.minPriceDecimal = (TextView) this.popupView.findViewById(R.id.min_price_decimal);
        this.originalPrice = (TextView) this.popupView.findViewById(R.id.original_price);
        this.soldText = (TextView) this.popupView.findViewById(R.id.sold_text);
        this.firstDivider = this.popupView.findViewById(R.id.first_divider);
        this.secondDivider = this.popupView.findViewById(R.id.second_divider);
        this.firstStyleLayout = (RelativeLayout) this.popupView.findViewById(R.id.root_layout);
        this.rootStyleTitle = (TextView) this.popupView.findViewById(R.id.roo_t_style_title);
        this.firstTagLayout = (FlowTagLayout) this.popupView.findViewById(R.id.first_tag);
        this.secondStyleLayout = (RelativeLayout) this.popupView.findViewById(R.id.one_layout);
        this.secondStyleTitle = (TextView) this.popupView.findViewById(R.id.one_style_title);
        this.secondTagLayout = (FlowTagLayout) this.popupView.findViewById(R.id.second_tag);
        this.styleTitle = (TextView) this.popupView.findViewById(R.id.style_title);
        this.skuListView = (ListView) this.popupView.findViewById(R.id.sku_list);
        this.noStockText = (TextView) this.popupView.findViewById(R.id.no_stock);
        // The no-stock text starts hidden; each branch of bindData then decides whether it shows.
        this.noStockText.setVisibility(View.GONE);
        this.scrollView = (ScrollView) this.popupView.findViewById(R.id.pop_scroll);
        // ConsumeTouchListener returns true for every touch, so the ScrollView's own touch
        // handling never runs and finger drags do not scroll it.
        this.scrollView.setOnTouchListener(new ConsumeTouchListener(this));
        this.selectorLayout = (LinearLayout) this.popupView.findViewById(R.id.selector_layout);
    }

    /**
     * Fills the popup from the fields that show set; commodity, wholesale, confirmButton and the
     * bound views must all be non-null.
     */
    private void bindData() {
        // Each show starts on the first tag, which matches the setSelectedIndex(0) calls below, so
        // listeners and adapters start at the same index.
        this.selectedRoot = 0;
        this.selectedFirst = 0;
        this.selectedSecond = 0;
        WindowManager.LayoutParams params = this.activity.getWindow().getAttributes();
        // Dims the activity behind the popup; PopupDismissListener sets alpha back to 1.0 on
        // dismiss.
        params.alpha = 0.7f;
        this.activity.getWindow().setAttributes(params);
        this.popupWindow.setOnDismissListener(new PopupDismissListener(this));
        // The window is anchored to the activity's product_body view, at the bottom centre with no
        // offset.
        this.popupWindow.showAtLocation((View) this.activity.findViewById(R.id.product_body), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        String imgUrl = this.commodity.getMain_pic().getReal_path();
        // With a null or empty main image URL, the image view keeps whatever it showed before.
        if (!(imgUrl == null || imgUrl.equals(""))) {
            Picasso.with(this.activity).load(imgUrl).placeholder(R.drawable.no_image).error(R.drawable.no_image).into(this.productImage);
        }
        this.productName.setText(this.commodity.getProduct_name());
        if (this.wholesale.booleanValue()) {
            this.priceTypeCode = "2";
            this.priceLabel.setText("批发价:");
            setPriceRange(this.priceType, this.minPrice);
            this.priceRangeLayout.setVisibility(View.GONE);
        } else {
            this.priceTypeCode = "1";
            this.priceLabel.setText("进货价:");
            // Max goes in as rangePrice and min as mainPrice, so the min price shows first and the
            // max follows the tilde.
            setPriceRange(this.commodity.getPur_price().getMax_price(), this.commodity.getPur_price().getMin_price());
            this.priceRangeLayout.setVisibility(View.VISIBLE);
        }
        String price = this.commodity.getWhole_price();
        // The whole price is shown struck through, beside the active price.
        this.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        this.originalPrice.setText("¥" + price);
        this.soldText.setText("已售" + this.commodity.getSale_num() + "件");
        ArrayList<CommodityDetailBean.DataBean.SkuListBean> group;
        // With one style, every SKU goes to the adapter, out-of-stock ones included. inStockList
        // only decides whether the list or the no-stock text shows.
        if (this.commodity.getStyle_name().size() == 1) {
            this.styleTitle.setText(this.commodity.getStyle_name().get(0));
            this.firstStyleLayout.setVisibility(View.GONE);
            this.secondStyleLayout.setVisibility(View.GONE);
            this.firstDivider.setVisibility(View.GONE);
            this.secondDivider.setVisibility(View.GONE);
            ArrayList<CommodityDetailBean.DataBean.SkuListBean> inStockList = new ArrayList();
            this.skuList = this.commodity.getSku_list();
            for (int i = 0; i < this.skuList.size(); i++) {
                if (!this.skuList.get(i).getStock().equals("0")) {
                    inStockList.add(this.skuList.get(i));
                }
            }
            if (inStockList.size() > 0) {
                String stock_num = this.commodity.getShow_stock_num();
                this.skuAdapter = new SkuCardAdapter(this.activity, this.skuList, this.commodity.getProduct_id(), this, stock_num, this.wholesale);
                this.skuListView.setAdapter(this.skuAdapter);
                this.skuListView.setVisibility(View.VISIBLE);
                this.noStockText.setVisibility(View.GONE);
                this.confirmButton.setBackgroundResource(R.color.have_stock_color);
                this.confirmButton.setText("确定");
            } else {
                String stock_num = this.commodity.getShow_stock_num();
                this.skuAdapter = new SkuCardAdapter(this.activity, this.skuList, this.commodity.getProduct_id(), this, stock_num, this.wholesale);
                this.skuListView.setAdapter(this.skuAdapter);
                this.skuListView.setVisibility(View.GONE);
                this.noStockText.setVisibility(View.VISIBLE);
                this.confirmButton.setBackgroundResource(R.color.no_stock_color);
                this.confirmButton.setText("缺货");
            }
            this.selectorLayout.setVisibility(View.VISIBLE);
        } else if (this.commodity.getStyle_name().size() == 2) {
            this.rootStyleTitle.setText(this.commodity.getStyle_name().get(0));
            // The adapter survives between shows, and passing an empty list as badge counts clears
            // the badges from an earlier show.
            if (this.rootTagAdapter == null) {
                this.rootTagAdapter = new TabAdapter(this.activity);
                this.firstTagLayout.setAdapter(this.rootTagAdapter);
                this.rootTagAdapter.setLabels(this.commodity.getSku_info().get(0));
                this.rootTagAdapter.setBadgeCounts(new ArrayList());
            } else {
                this.rootTagAdapter.setLabels(this.commodity.getSku_info().get(0));
                this.rootTagAdapter.setBadgeCounts(new ArrayList());
            }
            this.rootTagAdapter.setSelectedIndex(0);
            this.styleTitle.setText(this.commodity.getStyle_name().get(1));
            this.firstStyleLayout.setVisibility(View.VISIBLE);
            this.secondStyleLayout.setVisibility(View.GONE);
            this.firstDivider.setVisibility(View.VISIBLE);
            this.secondDivider.setVisibility(View.GONE);
            this.skuGroups = new ArrayList();
            // Each label gets one group in label order, so a tag index maps straight into
            // skuGroups; labels ["Red","Blue"] and SKUs with style1 Red, Blue, Red give
            // [[s0,s2],[s1]], and a SKU matching no label lands in no group.
            for (int i = 0; i < ((List) this.commodity.getSku_info().get(0)).size(); i++) {
                group = new ArrayList();
                for (CommodityDetailBean.DataBean.SkuListBean bean : this.commodity.getSku_list()) {
                    if (bean.getStyle1_value().equals(((List) this.commodity.getSku_info().get(0)).get(i))) {
                        // Grouped SKUs restart at quantity 0, so the next updateSkuNum call starts
                        // its badges from zero.
                        bean.setNum(0);
                        group.add(bean);
                    }
                }
                this.skuGroups.add(group);
            }
            ArrayList<CommodityDetailBean.DataBean.SkuListBean> inStockList = new ArrayList();
            ArrayList<CommodityDetailBean.DataBean.SkuListBean> list = (ArrayList) this.skuGroups.get(this.selectedRoot);
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).getStock().equals("0")) {
                    inStockList.add(list.get(i));
                }
            }
            if (inStockList.size() > 0) {
                String show_stock_num = this.commodity.getShow_stock_num();
                // Unlike the single-style path, only in-stock SKUs reach the adapter here.
                this.skuAdapter = new SkuCardAdapter(this.activity, inStockList, this.commodity.getProduct_id(), this, show_stock_num, this.wholesale);
                this.skuListView.setAdapter(this.skuAdapter);
                this.skuListView.setVisibility(View.VISIBLE);
                this.noStockText.setVisibility(View.GONE);
                this.confirmButton.setBackgroundResource(R.color.have_stock_color);
                this.confirmButton.setText("确定");
            } else {
                String show_stock_num = this.commodity.getShow_stock_num();
                this.skuAdapter = new SkuCardAdapter(this.activity, inStockList, this.commodity.getProduct_id(), this, show_stock_num, this.wholesale);
                this.skuListView.setAdapter(this.skuAdapter);
                this.skuListView.setVisibility(View.GONE);
                this.noStockText.setVisibility(View.VISIBLE);
                this.confirmButton.setBackgroundResource(R.color.no_stock_color);
                this.confirmButton.setText("缺货");
            }
            this.firstTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
            // The listener is set after skuAdapter exists, because it calls skuAdapter.updateData.
            this.firstTagLayout.setOnTagSelectListener(new RootTagSelectListener(this));
            this.selectorLayout.setVisibility(View.VISIBLE);
        } else if (this.commodity.getStyle_name().size() == 3) {
            this.rootStyleTitle.setText(this.commodity.getStyle_name().get(0));
            if (this.firstTagAdapter == null) {
                this.firstTagAdapter = new TabAdapter(this.activity);
                this.firstTagLayout.setAdapter(this.firstTagAdapter);
                this.firstTagAdapter.setLabels(this.commodity.getSku_info().get(0));
                this.firstTagAdapter.setBadgeCounts(new ArrayList());
            } else {
                this.firstTagAdapter.setLabels(this.commodity.getSku_info().get(0));
                this.firstTagAdapter.setBadgeCounts(new ArrayList());
            }
            this.firstTagAdapter.setSelectedIndex(0);
            this.secondStyleTitle.setText(this.commodity.getStyle_name().get(1));
            if (this.secondTagAdapter == null) {
                this.secondTagAdapter = new TabAdapter(this.activity);
                this.secondTagLayout.setAdapter(this.secondTagAdapter);
                this.secondTagAdapter.setLabels(this.commodity.getSku_info().get(1));
            } else {
                this.secondTagAdapter.setLabels(this.commodity.getSku_info().get(1));
            }
            this.secondTagAdapter.setSelectedIndex(0);
            this.styleTitle.setText(this.commodity.getStyle_name().get(2));
            this.firstStyleLayout.setVisibility(View.VISIBLE);
            this.secondStyleLayout.setVisibility(View.VISIBLE);
            this.firstDivider.setVisibility(View.VISIBLE);
            this.secondDivider.setVisibility(View.VISIBLE);
            this.skuGroups3 = new ArrayList();
            // Every pair of labels gets a group, even an empty one, so 2 labels by 3 labels give 6
            // groups reachable as skuGroups3[i][j].
            for (int i = 0; i < ((List) this.commodity.getSku_info().get(0)).size(); i++) {
                ArrayList<ArrayList<CommodityDetailBean.DataBean.SkuListBean>> level2List = new ArrayList();
                for (int j = 0; j < ((List) this.commodity.getSku_info().get(1)).size(); j++) {
                    group = new ArrayList();
                    for (CommodityDetailBean.DataBean.SkuListBean bean : this.commodity.getSku_list()) {
                        if (bean.getStyle1_value().equals(((List) this.commodity.getSku_info().get(0)).get(i))) {
                            if (bean.getStyle2_value().equals(((List) this.commodity.getSku_info().get(1)).get(j))) {
                                bean.setNum(0);
                                group.add(bean);
                            }
                        }
                    }
                    level2List.add(group);
                }
                this.skuGroups3.add(level2List);
            }
            ArrayList<CommodityDetailBean.DataBean.SkuListBean> inStockList = new ArrayList();
            ArrayList<CommodityDetailBean.DataBean.SkuListBean> list = (ArrayList) ((ArrayList) this.skuGroups3.get(this.selectedFirst)).get(this.selectedSecond);
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).getStock().equals("0")) {
                    inStockList.add(list.get(i));
                }
            }
            if (inStockList.size() > 0) {
                String show_stock_num = this.commodity.getShow_stock_num();
                this.skuAdapter = new SkuCardAdapter(this.activity, inStockList, this.commodity.getProduct_id(), this, show_stock_num, this.wholesale);
                this.skuListView.setAdapter(this.skuAdapter);
                this.skuListView.setVisibility(View.VISIBLE);
                this.noStockText.setVisibility(View.GONE);
                this.confirmButton.setBackgroundResource(R.color.have_stock_color);
                this.confirmButton.setText("确定");
            } else {
                String show_stock_num = this.commodity.getShow_stock_num();
                this.skuAdapter = new SkuCardAdapter(this.activity, inStockList, this.commodity.getProduct_id(), this, show_stock_num, this.wholesale);
                this.skuListView.setAdapter(this.skuAdapter);
                this.skuListView.setVisibility(View.GONE);
                this.noStockText.setVisibility(View.VISIBLE);
                this.confirmButton.setBackgroundResource(R.color.no_stock_color);
                this.confirmButton.setText("缺货");
            }
            this.firstTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
            // The first row updates selectedFirst through MiddleTagSelectListener, and the second
            // row gets its own listener.
            this.firstTagLayout.setOnTagSelectListener(new MiddleTagSelectListener(this));
            this.secondTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
            this.secondTagLayout.setOnTagSelectListener(new SkuTagSelectListener(this));
            Log.d("skus", skuGroups3.size() + "");
            this.selectorLayout.setVisibility(View.VISIBLE);
        } else {
            this.selectorLayout.setVisibility(View.GONE);
        }
        // These three listeners are attached whatever the style count.
        this.skuListView.setOnTouchListener(new SkuListTouchListener(this));
        this.confirmButton.setOnClickListener(new ConfirmClickListener(this));
        ((ImageView) this.popupView.findViewById(R.id.close)).setOnClickListener(new CloseClickListener(this));
    }

    /**
     * Must run once before show: it creates popupView, the window and the view references that
     * show and bindData use.
     */
    public void createPopup() {
        // With a null parent, the layout root's own layout parameters are not applied; the
        // PopupWindow's size arguments below set the size instead.
        this.popupView = this.activity.getLayoutInflater().inflate(R.layout.pop_layout, null, false);
        this.overlay = this.popupView.findViewById(R.id.overlay);
        this.popupWindow = new PopupWindow(this.popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.popupWindow.setTouchable(true);
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // setSoftInputMode sets the mode rather than adding to it, so adjust-resize from this
        // second call is the mode in effect.
        this.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        // Gives the window a non-null background with no bitmap; PopupWindow needs a background to
        // dismiss on outside touches on older platform versions.
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable(this.activity.getResources(), (Bitmap) null));
        // bindViews runs last because it looks views up in popupView.
        bindViews();
    }

    /**
     * createPopup must already have run, since popupView is used here.
     */
    public void show(CommodityDetailBean.DataBean commodity, String skuTag, Boolean wholesale, String priceType, String minPrice) {
        this.commodity = commodity;
        this.skuTag = skuTag;
        this.wholesale = wholesale;
        this.priceType = priceType;
        this.minPrice = minPrice;
        // The confirm button is found here rather than in bindViews, and it is tagged with skuTag
        // before bindData styles it and sets its listener.
        this.confirmButton = (TextView) this.popupView.findViewById(R.id.confirm_btn);
        this.confirmButton.setTag(skuTag);
        // bindData runs last because it reads every field set above.
        bindData();
    }

    public void dismiss() {
        // Dismissing fires the PopupDismissListener that bindData set, which restores the window
        // alpha.
        this.popupWindow.dismiss();
    }

    public void showOverlay() {
        // Shows the overlay view from the popup layout; no other shown code changes it except
        // hideOverlay.
        this.overlay.setVisibility(View.VISIBLE);
    }

    public void hideOverlay() {
        this.overlay.setVisibility(View.GONE);
    }

    /**
     * Recomputes the first-row badge counts from each SKU's num; bindData must already have built
     * the groups for the same style count.
     */
    public void updateSkuNum() {
        Log.d("回调走了", "走了走了");
        int i;
        // One style has no tag row, so there are no badges to update.
        if (this.commodity.getStyle_name().size() == 1) {
            int total = 0;
            for (i = 0; i < this.skuList.size(); i++) {
                total += this.skuList.get(i).getNum();
            }
            return;
        }
        if (this.commodity.getStyle_name().size() == 2) {
            ArrayList<Integer> badges = new ArrayList();
            // Badge i is the sum of num over skuGroups[i]; nums 2 and 3 in group 0 and none in
            // group 1 give [5, 0].
            for (i = 0; i < this.skuGroups.size(); i++) {
                int num = 0;
                for (int j = 0; j < ((ArrayList) this.skuGroups.get(i)).size(); j++) {
                    num += ((CommodityDetailBean.DataBean.SkuListBean) ((ArrayList) this.skuGroups.get(i)).get(j)).getNum();
                }
                badges.add(Integer.valueOf(num));
            }
            this.rootTagAdapter.setBadgeCounts(badges);
        } else if (this.commodity.getStyle_name().size() == 3) {
            ArrayList<Integer> badges = new ArrayList();
            // Sums over every second-level group under first index i, so each badge counts all
            // SKUs with that style1 value.
            for (i = 0; i < this.skuGroups3.size(); i++) {
                int num = 0;
                for (int j = 0; j < ((ArrayList) this.skuGroups3.get(i)).size(); j++) {
                    for (int k = 0; k < ((ArrayList) ((ArrayList) this.skuGroups3.get(i)).get(j)).size(); k++) {
                        num += ((CommodityDetailBean.DataBean.SkuListBean) ((ArrayList) ((ArrayList) this.skuGroups3.get(i)).get(j)).get(k)).getNum();
                    }
                }
                badges.add(Integer.valueOf(num));
            }
            this.firstTagAdapter.setBadgeCounts(badges);
        }
    }
}
