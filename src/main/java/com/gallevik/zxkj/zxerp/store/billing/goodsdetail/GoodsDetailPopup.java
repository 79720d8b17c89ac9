/*
 * Shows a bottom popup for one product: image, name and code, up to two promotion rows, tiered or
 * ranged prices, style selector tags and a list of in-stock SKUs bound to a SkuAdapter. The
 * constructor inflates the layout and looks up the fixed views once. show() then stores the goods,
 * makes the root layout visible, slides the scroll view up and calls fillGoodsData to populate it.
 * The number of style names picks the SKU layout: a flat list, one group per first-style value in
 * skuGroups, or a grid per first and second value in skuGroups3, where the selected indices choose
 * which group is listed. Tag and touch listeners receive this instance and work on its fields.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adapter.TabAdapter;
import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;
import com.gallevik.zxkj.zxerp.library.FlowTagLayout;
import com.gallevik.zxkj.zxerp.store.adapter.ActivityDetailAdapter;
import com.gallevik.zxkj.zxerp.store.shopcart.CartChangeListener;
import com.gallevik.zxkj.zxerp.utils.PriceTextUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailPopup implements CartChangeListener {
    /**
     * Host activity; it inflates the layout and is the context for Picasso, the tab adapters and
     * the SKU adapter.
     */
    Activity activity;

    RefreshCallback listener;
    ListView skuListView;
    /**
     * popup视图
     */
    private View contentView;
    /**
     * popup
     */
    PopupWindow popupWindow;
    /**
     * The panel that both slide animations move; its touches go to ConsumeTouchListener.
     */
    ScrollView scrollView;
    /**
     * Caller-supplied layout that show() makes visible each time the popup opens.
     */
    RelativeLayout rootLayout;
    /**
     * 型号列表
     */
    List<GoodsDetailBean.DataBean.SkuListBean> skuList;
    /**
     * Product currently shown, replaced on every show() and read throughout fillGoodsData and the
     * tag setup methods, so those must not run before show().
     */
    GoodsDetailBean.DataBean goods;

    TextView emptyText;


    /**
     * 活动标签
     */
    private List<String> labels;
    /**
     * 活动信息中的限制活动列表,传给sku列表适配器
     */
    private List<GoodsDetailBean.DataBean.LimitActivity> limitActivities;


    /**
     * 一个sku有多个关联活动时,默认选中的活动
     */
    private String activityUniqueId = "";

    /**
     * 购物车及促销活动
     */

    private TextView cartCountText;
    private ImageView cartIcon;
    private RelativeLayout activityRow1;
    private RelativeLayout activityRow2;
    private TextView activityLabel1;
    private TextView activityDesc1;
    private RelativeLayout activityRow3;
    private TextView activityLabel2;
    private TextView activityDesc2;
    private LinearLayout activityMoreRow;
    private TextView cartButton;
    /**
     * 商品基本消息
     */

    private TextView nameText;
    private TextView codeText;
    private TextView infoText;


    /**
     * 规格处理
     */
    private RelativeLayout style1Row;
    private RelativeLayout style2Row;
    private View style1Divider;
    private View style2Divider;
    private FlowTagLayout style1Tags;
    private FlowTagLayout style2Tags;
    TabAdapter styleAdapter1;
    TabAdapter styleAdapter2;
    private LinearLayout skuPanel;
    /**
     * 商品图
     */
    ImageView productImage;
    ArrayList<GoodsDetailBean.DataBean.ActivityDetail> activityDetails;
    /**
     * 规格标签行
     */

    private TextView style1Label;
    private TextView style2Label;
    private TextView style3Label;
    private FlowTagLayout activityTagLayout;

    /**
     * Index into skuGroups for two-style goods; fillGoodsData resets it to 0 so the first style
     * value's SKUs are listed first.
     */
    int selectedStyleIndex;

    /**
     * Row index into skuGroups3 for three-style goods; together with selectedStyle2Index it is
     * reset to 0 by fillGoodsData.
     */
    int selectedStyle1Index;
    int selectedStyle2Index;
    /**
     * One SKU list per entry of sku_info[0], in the same order, so a tag position maps straight to
     * a group.
     */
    ArrayList<ArrayList<GoodsDetailBean.DataBean.SkuListBean>> skuGroups;
    /**
     * skuGroups3[i][j] holds the SKUs whose first style equals sku_info[0][i] and whose second
     * style equals sku_info[1][j].
     */
    ArrayList<ArrayList<ArrayList<GoodsDetailBean.DataBean.SkuListBean>>> skuGroups3;

    /**
     * Replaced by a new adapter on every bindSkuList call.
     */
    SkuAdapter skuAdapter;

    /**
     * createPopup must run before bindViews, because bindViews finds every view inside the
     * inflated contentView.
     */
    public GoodsDetailPopup(Activity activity, RelativeLayout root) {
        this.activity = activity;
        this.rootLayout = root;
        createPopup();
        bindViews();
    }

    /**
     * 自定义动画 平移
     */
    private void showPopup(int duration, View view) {
        // The window is placed at the bottom first; then scrollView moves from 1000 pixels below
        // its resting place back to 0, giving the slide-up. The duration is in milliseconds, 300
        // when called from show().
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        ObjectAnimator translationY = ObjectAnimator.ofFloat(scrollView, "translationY", 1000, 0).setDuration(duration);
        animatorSet.playTogether(translationY);//设置动画
        animatorSet.start();
    }

    /**
     * Each call builds a fresh adapter from the product id and name, the labels, the preselected
     * activity id and limitActivities, registers this popup as its cart view and adds a
     * SkuCountUpdater for count changes. An empty list hides the ListView and shows emptyText
     * instead, for example when every SKU in the chosen group has stock "0".
     */
    private void bindSkuList(final ArrayList<GoodsDetailBean.DataBean.SkuListBean> list, List<String> labels, String activityUniqueId) {
        skuAdapter = new SkuAdapter(activity, list, goods.getProduct_id(), this, goods.getProduct_name(), labels, activityUniqueId, limitActivities);
        skuAdapter.setCartView(this);
        skuAdapter.setChangeListener(new SkuCountUpdater(this));
        skuListView.setAdapter(skuAdapter);
        if (list.size() > 0) {
            skuListView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        } else {
            skuListView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fixed views are resolved once here; the close icon's listener is attached later, in
     * fillGoodsData, on each show.
     */
    private void bindViews() {
        cartCountText = contentView.findViewById(R.id.shop_cart_count);
        cartIcon = contentView.findViewById(R.id.shopping_cart);
        activityTagLayout = contentView.findViewById(R.id.activity_flow_layout);
        cartButton = contentView.findViewById(R.id.first_add_shop_cart);
        cartButton.setOnClickListener(new CartButtonClickListener(this));
        /**
         * 促销活动
         */
        activityRow1 = contentView.findViewById(R.id.activity_row1);

        activityRow2 = contentView.findViewById(R.id.activity_row2);
        activityLabel1 = contentView.findViewById(R.id.goods_manzeng1_tag);
        activityDesc1 = contentView.findViewById(R.id.activity_desc1);
        activityRow3 = contentView.findViewById(R.id.activity_row3);
        activityLabel2 = contentView.findViewById(R.id.goods_manzeng2_tag);
        activityDesc2 = contentView.findViewById(R.id.activity_desc2);
        activityMoreRow = contentView.findViewById(R.id.more_activity_row);

        ((FrameLayout) contentView.findViewById(R.id.choose_goods_looking_for)).setOnClickListener(new PanelToggleClickListener(this));

        /**
         * 商品图及基本信息
         */
        productImage = contentView.findViewById(R.id.order_product_detail);
        nameText = (TextView) contentView.findViewById(R.id.goods_name);
        codeText = (TextView) contentView.findViewById(R.id.product_id);
        infoText = (TextView) contentView.findViewById(R.id.product_detail);

        /**
         * 规格信息
         */
        style1Divider = contentView.findViewById(R.id.style1_divider);
        style2Divider = contentView.findViewById(R.id.style2_divider);
        style1Row = (RelativeLayout) contentView.findViewById(R.id.style1_row);
        style1Label = (TextView) contentView.findViewById(R.id.style1_name);
        style1Tags = (com.gallevik.zxkj.zxerp.library.FlowTagLayout) contentView.findViewById(R.id.fl_tag1);


        style2Row = (RelativeLayout) contentView.findViewById(R.id.style2_row);
        style2Label = (TextView) contentView.findViewById(R.id.style2_name);
        style2Tags = (com.gallevik.zxkj.zxerp.library.FlowTagLayout) contentView.findViewById(R.id.fl_tag2);
        style3Label = (TextView) contentView.findViewById(R.id.style3_name);

        emptyText = (TextView) contentView.findViewById(R.id.empty_text);
        emptyText.setVisibility(View.GONE);

        scrollView = (ScrollView) contentView.findViewById(R.id.scrollView);
        scrollView.setOnTouchListener(new ConsumeTouchListener(this));

        skuListView = (ListView) contentView.findViewById(R.id.sku_listview);
        skuListView.setOnTouchListener(new InterceptTouchListener(this));


        skuPanel = (LinearLayout) contentView.findViewById(R.id.sku_layout);
        // Only one promotion tag can be checked at a time.
        activityTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
    }

    /**
     * Reverse of showPopup: scrollView slides from 0 down to 1000 pixels. This method never calls
     * dismiss itself; the listener registered below reacts once the slide ends.
     */
    final void hidePopup(final int duration) {
        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        ObjectAnimator translationY = ObjectAnimator.ofFloat(scrollView, "translationY", 0, 1000).setDuration(duration);
        animatorSet.playTogether(translationY);//设置动画
        animatorSet.start();
        animatorSet.addListener(new DismissOnAnimationEndListener(this));
    }

    /**
     * popup数据加载
     */
    private void fillGoodsData() {
        // A fresh empty list stops the previous product's limits from carrying over when the new
        // product has no activity_info.
        limitActivities = new ArrayList<>();
        // Reset so the SKU list opens on the first style values, matching the setSelectedIndex(0)
        // calls on the tag adapters.
        selectedStyleIndex = 0;
        selectedStyle1Index = 0;
        selectedStyle2Index = 0;
        nameText.setText(goods.getProduct_name());
        codeText.setText("商品编码" + goods.getProduct_code());
        // getMain_pic() must not be null here; a null or empty path falls back to the bundled
        // image.
        String imgPath = goods.getMain_pic().getReal_path();

        if (!(imgPath == null || imgPath.equals(""))) {
            Picasso.with(activity)
                    .load(imgPath)
                    .placeholder(R.mipmap.mallgoodsdetail)
                    .error(R.mipmap.mallgoodsdetail)
                    .into(productImage);
        } else {
            // Cancelling first stops an earlier pending load into this ImageView from replacing
            // the default image after it is set.
            Picasso.with(activity).cancelRequest(productImage);
            productImage.setImageResource(R.mipmap.mallgoodsdetail);
        }
        ((ImageView) contentView.findViewById(R.id.close_popup_icon)).setOnClickListener(new AnchorClickListener(this));
        //促销活动
        GoodsDetailBean.DataBean.ActivityInfo activity_info = goods.getActivity_info();
        //活动
        if (activity_info != null) {
            activityDetails = activity_info.getDetail();
            limitActivities = activity_info.getLimit_activities();
            if (activityDetails != null && activityDetails.size() > 0) {
                // The first promotion's unique id becomes the default passed to the SKU adapter;
                // with no promotions the id is empty.
                activityUniqueId = activityDetails.get(0).getUnique_id();
            } else {
                activityUniqueId = "";
            }
            if (activity_info != null && activityDetails != null) {
                // Rows depend on the count. More than two shows the first two promotions plus a
                // more row wired to MoreClickListener. Exactly one fills only label1 and desc1 and
                // hides row 3. Exactly two fills both without the more row. Zero hides all four.
                if (activityDetails.size() > 2) {
                    activityRow1.setVisibility(View.VISIBLE);
                    activityRow2.setVisibility(View.VISIBLE);
                    activityRow3.setVisibility(View.VISIBLE);
                    activityMoreRow.setVisibility(View.VISIBLE);
                    activityLabel1.setText(activityDetails.get(0).getLabel());
                    activityDesc1.setText(activityDetails.get(0).getDesc());
                    activityLabel2.setText(activityDetails.get(1).getLabel());
                    activityDesc2.setText(activityDetails.get(1).getDesc());
                    activityMoreRow.setOnClickListener(new MoreClickListener(this));
                } else if (activityDetails.size() > 0 && activityDetails.size() == 1) {
                    activityRow1.setVisibility(View.VISIBLE);
                    activityRow2.setVisibility(View.VISIBLE);
                    activityRow3.setVisibility(View.GONE);
                    activityMoreRow.setVisibility(View.GONE);
                    activityLabel1.setText(activityDetails.get(0).getLabel());
                    activityDesc1.setText(activityDetails.get(0).getDesc());
                } else if (activityDetails.size() == 2) {
                    activityRow1.setVisibility(View.VISIBLE);
                    activityRow2.setVisibility(View.VISIBLE);
                    activityRow3.setVisibility(View.VISIBLE);
                    activityMoreRow.setVisibility(View.GONE);
                    activityLabel1.setText(activityDetails.get(0).getLabel());
                    activityDesc1.setText(activityDetails.get(0).getDesc());
                    activityLabel2.setText(activityDetails.get(1).getLabel());
                    activityDesc2.setText(activityDetails.get(1).getDesc());
                } else {
                    activityRow1.setVisibility(View.GONE);
                    activityRow2.setVisibility(View.GONE);
                    activityRow3.setVisibility(View.GONE);
                    activityMoreRow.setVisibility(View.GONE);
                }
            }
            // labels is set here, and cleared below when activity_info is null.
            labels = activity_info.getLabels();
            // The tag layout lists every promotion, including those beyond the two rows, and gets
            // a new adapter for each product.
            ActivityDetailAdapter activityDetailAdapter = new ActivityDetailAdapter(activity, activityDetails);
            activityTagLayout.setAdapter(activityDetailAdapter);
            activityDetailAdapter.notifyDataSetChanged();
        } else {
            // Without activity_info, all promotion rows are hidden and the SKU adapter gets an
            // empty label list and id.
            activityUniqueId = "";
            labels = new ArrayList<>();
            activityRow1.setVisibility(View.GONE);
            activityRow2.setVisibility(View.GONE);
            activityRow3.setVisibility(View.GONE);
            activityMoreRow.setVisibility(View.GONE);
        }


        //价格
        if (goods.getStep_price() != null) {
            // Tier prices are strings, and a tier is unused only when its price is exactly "0".
            // The three-, two- and one-tier layouts are tried in that order.
            String step1_price = goods.getStep_price().getStep1_price();
            String step2_price = goods.getStep_price().getStep2_price();
            String step3_price = goods.getStep_price().getStep3_price();
            String step2_num = goods.getStep_price().getStep2_num();
            String step3_num = goods.getStep_price().getStep3_num();
            if (!step1_price.equals("0") && !step2_price.equals("0") && !step3_price.equals("0")) {
                (contentView.findViewById(R.id.price_layout_three)).setVisibility(View.VISIBLE);
                (contentView.findViewById(R.id.price_layout_second)).setVisibility(View.VISIBLE);
                ((TextView) contentView.findViewById(R.id.webview_price_first)).setText("¥" + step1_price);
                ((TextView) contentView.findViewById(R.id.webview_price_second)).setText("¥" + step2_price);
                ((TextView) contentView.findViewById(R.id.price_third)).setText("¥" + step3_price);
                // Counts may carry decimals, so only the part before the first dot is parsed.
                // Example: step2_num "10.00" and step3_num "20.00" give firstTierMax 9 and
                // secondTierMax 19, so the labels read "1-9件", "10-19件" and ">=20件".
                String[] step2Parts = step2_num.split("\\.");
                String step2Count = step2Parts[0];
                int firstTierMax = Integer.parseInt(step2Count) - 1;
                String[] step3Parts = step3_num.split("\\.");
                String step3Count = step3Parts[0];
                int secondTierMax = Integer.parseInt(step3Count) - 1;
                // Example: step2_num "2" gives firstTierMax = 1, so the label reads "1件" rather
                // than "1-1件".
                if (firstTierMax == 1) {
                    ((TextView) contentView.findViewById(R.id.left_price_second)).setText(firstTierMax + "件");
                } else {
                    ((TextView) contentView.findViewById(R.id.left_price_second)).setText("1-" + firstTierMax + "件");
                }
                ((TextView) contentView.findViewById(R.id.left_price_third)).setText(step2Count + "-" + secondTierMax + "件");
                ((TextView) contentView.findViewById(R.id.price_details_first)).setText(">=" + step3Count + "件");
            } else if (!step1_price.equals("0") && !step2_price.equals("0")) {
                (contentView.findViewById(R.id.price_layout_second)).setVisibility(View.VISIBLE);
                (contentView.findViewById(R.id.price_layout_three)).setVisibility(View.GONE);
                ((TextView) contentView.findViewById(R.id.webview_price_first)).setText("¥" + step1_price);
                ((TextView) contentView.findViewById(R.id.price_third)).setText("¥" + step2_price);
                // Two tiers: step2_num "5" gives "1-4件" for the first price and ">=5件" beside the
                // second price, which is shown in price_third.
                String[] step2Parts = step2_num.split("\\.");
                String step2Count = step2Parts[0];
                int firstTierMax = Integer.parseInt(step2Count) - 1;
                if (firstTierMax == 1) {
                    ((TextView) contentView.findViewById(R.id.left_price_second)).setText(firstTierMax + "件");
                } else {
                    ((TextView) contentView.findViewById(R.id.left_price_second)).setText("1-" + firstTierMax + "件");
                }
                ((TextView) contentView.findViewById(R.id.price_details_first)).setText(">=" + step2Count + "件");
            } else if (!step1_price.equals("0")) {
                (contentView.findViewById(R.id.price_layout_three)).setVisibility(View.GONE);
                (contentView.findViewById(R.id.price_layout_second)).setVisibility(View.GONE);
                ((TextView) contentView.findViewById(R.id.price_third)).setText("¥" + step1_price);
                ((TextView) contentView.findViewById(R.id.price_details_first)).setText(">= 1件");
            }
        } else {
            (contentView.findViewById(R.id.price_layout_three)).setVisibility(View.GONE);
            (contentView.findViewById(R.id.price_layout_second)).setVisibility(View.GONE);
            ((TextView) contentView.findViewById(R.id.price_details_first)).setText(">= 1件");
            // Without step prices, the purchase price range is shown instead; getPur_price() must
            // not be null.
            String minPrice = goods.getPur_price().getMin_price();
            String maxPrice = goods.getPur_price().getMax_price();
            PriceTextUtil.setPriceRange(minPrice, maxPrice, ((TextView) contentView.findViewById(R.id.price_third)), ((TextView) contentView.findViewById(R.id.price_range_second)), ((TextView) contentView.findViewById(R.id.price_range_third)), ((TextView) contentView.findViewById(R.id.price_range_fourth)));
        }
        //规格
        if (goods.getStyle_name().size() == 1) {
            style1Row.setVisibility(View.GONE);
            style2Row.setVisibility(View.GONE);
            style1Divider.setVisibility(View.GONE);
            style2Divider.setVisibility(View.GONE);
            style3Label.setText(goods.getStyle_name().get(0));
            ArrayList<GoodsDetailBean.DataBean.SkuListBean> tempSkuList = new ArrayList<>();
            skuList = goods.getSku_list();
            for (int i = 0; i < skuList.size(); i++) {
                // Only SKUs whose stock is not the string "0" are listed.
                if (!(skuList.get(i).getStock().equals("0"))) {
                    tempSkuList.add(skuList.get(i));
                }
            }

            bindSkuList(tempSkuList, labels, activityUniqueId);
            skuPanel.setVisibility(View.VISIBLE);
        } else if (goods.getStyle_name().size() == 2) {
            style1Label.setText(goods.getStyle_name().get(0));
            style1Row.setVisibility(View.VISIBLE);
            style1Divider.setVisibility(View.VISIBLE);
            style2Row.setVisibility(View.GONE);
            style2Divider.setVisibility(View.GONE);
            style3Label.setText(goods.getStyle_name().get(1));

            setupStyle1Tags();

            skuGroups = new ArrayList<>();
            // Example: sku_info[0] = [red, blue] gives skuGroups[0] with the red SKUs and
            // skuGroups[1] with the blue ones. A SKU whose style1_value matches no entry lands in
            // no group.
            for (int i = 0; i < goods.getSku_info().get(0).size(); i++) {
                ArrayList<GoodsDetailBean.DataBean.SkuListBean> newSkuList = new ArrayList<>();
                for (GoodsDetailBean.DataBean.SkuListBean bean : goods.getSku_list()) {
                    if (bean.getStyle1_value().equals(goods.getSku_info().get(0).get(i))) {
                        // The quantity is reset on the shared bean itself, so every grouped SKU
                        // starts at zero.
                        bean.setNum(0.0);
                        newSkuList.add(bean);
                    }
                }
                skuGroups.add(newSkuList);
            }

            ArrayList<GoodsDetailBean.DataBean.SkuListBean> tempSkuList = new ArrayList<>();
            // The selected group is filtered for stock before binding. An empty sku_info[0] leaves
            // skuGroups empty, and this get throws IndexOutOfBoundsException.
            ArrayList<GoodsDetailBean.DataBean.SkuListBean> newSkuList = skuGroups.get(selectedStyleIndex);
            for (int i = 0; i < newSkuList.size(); i++) {
                if (!(newSkuList.get(i).getStock().equals("0"))) {
                    tempSkuList.add(newSkuList.get(i));
                }
            }
            bindSkuList(tempSkuList, labels, activityUniqueId);

            skuPanel.setVisibility(View.VISIBLE);
        } else if (goods.getStyle_name().size() == 3) {
            style1Label.setText(goods.getStyle_name().get(0));
            style1Row.setVisibility(View.VISIBLE);
            style1Divider.setVisibility(View.VISIBLE);
            style2Label.setText(goods.getStyle_name().get(1));
            style2Row.setVisibility(View.VISIBLE);
            style2Divider.setVisibility(View.VISIBLE);
            style3Label.setText(goods.getStyle_name().get(2));

            setupStyle2Tags();

            // Same grouping one level deeper. For example, 2 first values and 3 second values give
            // 2 lists of 3 groups each, with every matched bean's num reset to 0.0.
            skuGroups3 = new ArrayList<>();

            for (int i = 0; i < goods.getSku_info().get(0).size(); i++) {
                ArrayList<ArrayList<GoodsDetailBean.DataBean.SkuListBean>> newSkuList = new ArrayList<>();
                for (int j = 0; j < goods.getSku_info().get(1).size(); j++) {
                    ArrayList<GoodsDetailBean.DataBean.SkuListBean> newSku = new ArrayList<>();
                    for (GoodsDetailBean.DataBean.SkuListBean bean : goods.getSku_list()) {
                        if (bean.getStyle1_value().equals(goods.getSku_info().get(0).get(i)) && bean.getStyle2_value().equals(goods.getSku_info().get(1).get(j))) {
                            bean.setNum(0.0);
                            newSku.add(bean);
                        }
                    }
                    newSkuList.add(newSku);
                }
                skuGroups3.add(newSkuList);
            }

            ArrayList<GoodsDetailBean.DataBean.SkuListBean> tempSkuList = new ArrayList<>();
            // With both indices at 0, the in-stock SKUs of the first combination are bound.
            ArrayList<GoodsDetailBean.DataBean.SkuListBean> newSkuList = skuGroups3.get(selectedStyle1Index).get(selectedStyle2Index);
            for (int i = 0; i < newSkuList.size(); i++) {
                if (!(newSkuList.get(i).getStock().equals("0"))) {
                    tempSkuList.add(newSkuList.get(i));
                }
            }
            bindSkuList(tempSkuList, labels, activityUniqueId);
            skuPanel.setVisibility(View.VISIBLE);
        } else {
            skuPanel.setVisibility(View.GONE);
        }
    }

    /**
     * 设置规格1标签
     */
    private void setupStyle1Tags() {
        // The adapter is created and attached once; later shows only change its labels. Selection
        // returns to the first tag, and a new StyleTagSelectListener replaces the old one.
        if (styleAdapter1 == null) {
            styleAdapter1 = new TabAdapter(activity);
            style1Tags.setAdapter(styleAdapter1);
            styleAdapter1.setLabels(goods.getSku_info().get(0));
        } else {
            styleAdapter1.setLabels(goods.getSku_info().get(0));
        }
        styleAdapter1.setSelectedIndex(0);
        style1Tags.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        style1Tags.setOnTagSelectListener(new StyleTagSelectListener(this));
    }

    /**
     * 设置规格1、规格2标签
     */
    private void setupStyle2Tags() {
        // Both adapters follow the same create-once pattern. For three-style goods, style1Tags
        // gets Style2TagSelectListener instead of StyleTagSelectListener, so its listener depends
        // on the last product's style count. style2Tags gets SpecTagListener.
        if (styleAdapter1 == null) {
            styleAdapter1 = new TabAdapter(activity);
            style1Tags.setAdapter(styleAdapter1);
            styleAdapter1.setLabels(goods.getSku_info().get(0));
        } else {
            styleAdapter1.setLabels(goods.getSku_info().get(0));
        }
        styleAdapter1.setSelectedIndex(0);
        if (styleAdapter2 == null) {
            styleAdapter2 = new TabAdapter(activity);
            style2Tags.setAdapter(styleAdapter2);
            styleAdapter2.setLabels(goods.getSku_info().get(1));
        } else {
            styleAdapter2.setLabels(goods.getSku_info().get(1));
        }
        styleAdapter2.setSelectedIndex(0);

        style1Tags.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        style1Tags.setOnTagSelectListener(new Style2TagSelectListener(this));
        style2Tags.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        style2Tags.setOnTagSelectListener(new SpecTagListener(this));
    }


    /**
     * 创建popup,并声明部分结构
     */
    public void createPopup() {
        // Inflated without a parent so the popup holds the view. The window spans the full width,
        // wraps its height and takes focus.
        contentView = activity.getLayoutInflater().inflate(R.layout.choose_goods,
                null, false);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // This second call replaces the mode set just above, so ADJUST_RESIZE is the one in
        // effect.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(this.activity.getResources(), (Bitmap) null));
    }


    /**
     * A positive count shows the badge and the alternate button background; zero or less hides the
     * badge and restores the default background.
     */
    public void setCartCount(int count) {
        if (count > 0) {
            cartCountText.setVisibility(View.VISIBLE);
            cartCountText.setText("" + count);
            cartButton.setBackgroundResource(R.drawable.add_shopping_cart_left);
        } else {
            cartCountText.setVisibility(View.GONE);
            cartCountText.setText(""+count);
            cartButton.setBackgroundResource(R.drawable.add_shopping_cart);
        }
    }

    /**
     * goods must be set before fillGoodsData reads it. The dismiss listener is reattached on each
     * show, and the slide-in starts before the views are filled.
     */
    public void show(GoodsDetailBean.DataBean data, View parent) {
        this.goods = data;
        this.rootLayout.setVisibility(View.VISIBLE);
        popupWindow.setOnDismissListener(new DismissVisibilityListener(this));
        showPopup(300, parent);
        fillGoodsData();
    }

    public void setListener(RefreshCallback listener) {
        this.listener = listener;
    }

    /**
     * Plays a 500 ms pop on the cart icon, scaling it on both axes from 60% to full size with an
     * accelerating curve.
     */
    @Override
    public void onCartChanged() {
        ObjectAnimator animatorX = new ObjectAnimator();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(cartIcon, "scaleX", 0.6f, 1f);
        ObjectAnimator animatorY = new ObjectAnimator();
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(cartIcon, "scaleY", 0.6f, 1f);
        scaleX.setInterpolator(new AccelerateInterpolator());
        scaleY.setInterpolator(new AccelerateInterpolator());
        AnimatorSet set = new AnimatorSet();
        set.play(scaleX).with(scaleY);
        set.setDuration(500);
        set.start();
    }
}
