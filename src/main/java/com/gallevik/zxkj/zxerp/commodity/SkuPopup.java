/*
 * Shows a bottom popup in which one product's SKUs are picked, grouped by up to three style
 * levels. initPopup must run first: it inflates the layout, configures the PopupWindow and binds
 * every view. showProduct then stores the product, price range and wholesale flag and calls
 * fillAndShow, which dims the activity, shows the window, and builds the tag rows and SKU list for
 * one, two or three style names. The grouped SKU lists, selected indices, adapters and several
 * views are package-private so the tag-select and touch listeners in this package can read and
 * update them after a tap. refreshSkuNums turns each SKU's getNum value into badge counts on the
 * first tag row.
 */
package com.gallevik.zxkj.zxerp.commodity;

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
import com.gallevik.zxkj.zxerp.adapter.TabAdapter;
import com.gallevik.zxkj.zxerp.adapter.SkuListAdapter2;
import com.gallevik.zxkj.zxerp.bean.AddCartMyBean;
import com.gallevik.zxkj.zxerp.bean.CommodityDetailBean;
import com.gallevik.zxkj.zxerp.fragment.FragmentPager;
import com.gallevik.zxkj.zxerp.library.FlowTagLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SkuPopup {

    private View popupView;
    private View overlayView;
    /**
     * Created in initPopup, so showProduct and dismiss need initPopup to have run first.
     */
    PopupWindow popupWindow;
    private RelativeLayout secondStyleLayout;
    private RelativeLayout thirdStyleLayout;
    private View firstDivider;
    private View secondDivider;
    private LinearLayout skuContainer;
    private LinearLayout priceLabelContainer;
    ImageView productImage;
    private TextView productNameView;
    private TextView priceLabel;
    private TextView wholePriceView;
    private TextView saleNumView;

    private TextView minPriceIntView;
    private TextView minPriceDecimalView;
    private TextView maxPriceIntView;
    private TextView maxPriceDecimalView;

    private TextView firstStyleNameView;
    private FlowTagLayout firstStyleTags;
    private TextView secondStyleNameView;
    private FlowTagLayout secondStyleTags;
    private TextView lastStyleNameView;
    ListView skuListView;
    TextView outOfStockView;
    TextView confirmButton;
    ScrollView scrollView;

    ArrayList<AddCartMyBean> cartList;

    /**
     * Boxed flag that fillAndShow unboxes in an if, so a null value throws NullPointerException.
     */
    private Boolean wholesale;

    private CommodityDetailBean.DataBean productData;
    /**
     * Set only when the product has one style name; refreshSkuNums reads it in that case.
     */
    private ArrayList<CommodityDetailBean.DataBean.SkuListBean> skuList;
    /**
     * Two-style grouping built in fillAndShow. Entry i holds the SKUs whose first style value
     * equals the i-th value of getSku_info().get(0), in sku_list order.
     */
    ArrayList<ArrayList<CommodityDetailBean.DataBean.SkuListBean>> skuListByStyle1;
    /**
     * Three-style grouping. Entry [i][j] holds the SKUs whose first style value is the i-th value
     * of getSku_info().get(0) and whose second is the j-th value of getSku_info().get(1).
     */
    ArrayList<ArrayList<ArrayList<CommodityDetailBean.DataBean.SkuListBean>>> skuListByStyle2;

    /**
     * Adapter for the first tag row when there are two style names.
     */
    TabAdapter style1Adapter;
    /**
     * Adapter for the first tag row when there are three style names.
     */
    TabAdapter style2Adapter;
    /**
     * Adapter for the second tag row when there are three style names.
     */
    TabAdapter style3Adapter;
    /**
     * Recreated by fillAndShow in the one-, two- and three-style branches; the tag listeners only
     * replace its items.
     */
    SkuListAdapter2 skuListAdapter;

    /**
     * Selected first-row position in the two-style case; it indexes skuListByStyle1.
     */
    int selectedStyle1Index;
    /**
     * Selected first-row position in the three-style case; it is the first index into
     * skuListByStyle2.
     */
    int selectedStyle2Index;
    /**
     * Selected second-row position in the three-style case; it is the second index into
     * skuListByStyle2.
     */
    int selectedStyle3Index;

    FragmentPager pager;
    /**
     * Range passed to showProduct; setPriceRange shows it only when wholesale is true.
     */
    private String maxPrice;
    private String minPrice;

    /**
     * Set by fillAndShow to "2" in wholesale mode and "1" otherwise.
     */
    String priceMode;

    /**
     * Only keeps the pager. Its activity later supplies the window, the layout inflater and the
     * anchor view.
     */
    public SkuPopup(FragmentPager pager) {
        this.pager = pager;
    }

    /**
     * Splits a price string at its first '.' so the integer part and the fraction part can go into
     * separate views. For example, "12.50" becomes "¥12." and "50". A string with no dot goes into
     * the integer view alone, and the decimal view is cleared. When max equals
     * min, only the min views are filled, and the max views are cleared.
     */
    private void setPriceRange(String max, String min) {
        // The test compares text, so "12.5" and "12.50" count as different. They are shown as the
        // range ¥12.5~¥12.50, with "¥12." and "5" in the min views and "~¥12." and "50" in the max
        // views. A null max throws NullPointerException.
        if (max.equals(min)) {
            if (max.contains(".")) {
                String integerPart = max.substring(0, max.indexOf("."));
                minPriceIntView.setText("\u00a5" + integerPart + ".");
                // Takes everything after the first dot, so "12." yields an empty fraction and
                // "1.2.3" yields "2.3".
                String decimalPart = max.substring(max.indexOf(".") + 1, max.length());
                minPriceDecimalView.setText(decimalPart);
            } else {
                minPriceIntView.setText("\u00a5" + max);
                minPriceDecimalView.setText("");
            }
            maxPriceIntView.setText("");
            maxPriceDecimalView.setText("");

        } else {
            if (min.contains(".")) {
                String integerPart = min.substring(0, min.indexOf("."));
                minPriceIntView.setText("\u00a5" + integerPart + ".");
                String decimalPart = min.substring(min.indexOf(".") + 1, min.length());
                minPriceDecimalView.setText(decimalPart);
            } else {
                minPriceIntView.setText("\u00a5" + min);
                minPriceDecimalView.setText("");
            }
            if (max.contains(".")) {
                String integerPart = max.substring(0, max.indexOf("."));
                maxPriceIntView.setText("~\u00a5" + integerPart + ".");
                String decimalPart = max.substring(max.indexOf(".") + 1, max.length());
                maxPriceDecimalView.setText(decimalPart);
            } else {
                maxPriceIntView.setText("~\u00a5" + max);
                maxPriceDecimalView.setText("");
            }
        }
    }

    /**
     * Must run after popupView is inflated. initPopup calls it once, so the same bound views are
     * reused by every later show.
     */
    private void bindViews() {
        productImage = (ImageView) popupView.findViewById(R.id.iv_sku_img);
        productNameView = (TextView) popupView.findViewById(R.id.tv_sku_product_name);
        priceLabel = (TextView) popupView.findViewById(R.id.price_label);
        priceLabelContainer = (LinearLayout) popupView.findViewById(R.id.price_label_container);
        minPriceIntView = (TextView) popupView.findViewById(R.id.min_price_int_part);
        minPriceDecimalView = (TextView) popupView.findViewById(R.id.min_price_decimal_part);
        maxPriceIntView = (TextView) popupView.findViewById(R.id.max_price_int_part);
        maxPriceDecimalView = (TextView) popupView.findViewById(R.id.max_price_decimal_part);
        wholePriceView = (TextView) popupView.findViewById(R.id.tv_sku_window_wholesale_price);
        saleNumView = (TextView) popupView.findViewById(R.id.tv_sku_sales_num);


        firstDivider = popupView.findViewById(R.id.first_style_divider);
        secondDivider = popupView.findViewById(R.id.second_style_divider);

        secondStyleLayout = (RelativeLayout) popupView.findViewById(R.id.second_style_layout);
        firstStyleNameView = (TextView) popupView.findViewById(R.id.first_style_name);
        firstStyleTags = (FlowTagLayout) popupView.findViewById(R.id.first_style_tag_layout);

        thirdStyleLayout = (RelativeLayout) popupView.findViewById(R.id.last_style_layout);
        secondStyleNameView = (TextView) popupView.findViewById(R.id.second_style_name);
        secondStyleTags = (FlowTagLayout) popupView.findViewById(R.id.second_style_tag_layout);

        lastStyleNameView = (TextView) popupView.findViewById(R.id.last_style_name);
        skuListView = (ListView) popupView.findViewById(R.id.last_style_listview);
        outOfStockView = (TextView) popupView.findViewById(R.id.out_of_stock);
        // Stays hidden until fillAndShow finds that the selected SKU group has no stock.
        outOfStockView.setVisibility(View.GONE);


        confirmButton = (TextView) popupView.findViewById(R.id.tv_sku_window_btn);
        scrollView = (ScrollView) popupView.findViewById(R.id.sku_scrollview);
        // TouchBlocker returns true for every touch, so the scroll view's own touch handling does
        // not run.
        scrollView.setOnTouchListener(new TouchBlocker(this));
        skuContainer = (LinearLayout) popupView.findViewById(R.id.sku_container);
    }

    /**
     * Resets the selection, dims and shows the window, then fills the header and style rows for
     * the stored product. showProduct must have set productData, wholesale and the price range
     * first.
     */
    private void fillAndShow() {

        // Reset before the grouped lists are rebuilt, so the lookups below start at the new
        // product's first group rather than at a position left over from the previous product.
        selectedStyle1Index = 0;
        selectedStyle2Index = 0;
        selectedStyle3Index = 0;
        // Dims the whole activity window to 70% opacity behind the popup; DismissRestorer sets it
        // back to 1 when the popup closes.
        WindowManager.LayoutParams lp = pager.getActivity().getWindow().getAttributes();
        lp.alpha = 0.7f;
        pager.getActivity().getWindow().setAttributes(lp);
        // A new restorer replaces the previous listener on every show.
        popupWindow.setOnDismissListener(new DismissRestorer(this));

        // Anchored to the activity's commodity_mainview at the bottom, centred horizontally; that
        // view must exist in the current activity layout.
        popupWindow.showAtLocation((View) pager.getActivity().findViewById(R.id.commodity_mainview), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        String imageUrl = productData.getMain_pic().getReal_path();
        // With a null or empty path no load starts, so the image view keeps whatever it showed
        // before, which may be the previous product's picture.
        if (imageUrl != null && !imageUrl.equals("")) {
            Picasso.with(pager.getActivity()).load(imageUrl).placeholder(R.mipmap.default_image).error(R.mipmap.default_image).into(productImage);
        }
        productNameView.setText(productData.getProduct_name());
        // Wholesale mode shows the range passed to showProduct and hides the label container.
        // Otherwise the product's purchase-price range is shown and the container is visible.
        if (wholesale) {
            priceMode = "2";
            priceLabel.setText("批发价:");
            setPriceRange(maxPrice, minPrice);
            Log.d("我是批发价", wholesale + "");
            priceLabelContainer.setVisibility(View.GONE);
        } else {
            priceMode = "1";
            priceLabel.setText("进货价:");
            // getPur_price() must be non-null here, and setPriceRange needs both prices to be
            // non-null.
            setPriceRange(productData.getPur_price().getMax_price(), productData.getPur_price().getMin_price());
            Log.d("我是进货价", wholesale + "");
            priceLabelContainer.setVisibility(View.VISIBLE);
        }
        String whole_price = productData.getWhole_price();
        // Draws the whole price with a strike-through line.
        wholePriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        wholePriceView.setText("\u00a5" + whole_price);
        saleNumView.setText("已售" + productData.getSale_num() + "件");

        // The layout depends on how many style names the product has. One shows only the SKU list,
        // two add one tag row, and three add two; any other count hides the SKU area.
        if (productData.getStyle_name().size() == 1) {
            lastStyleNameView.setText(productData.getStyle_name().get(0));
            secondStyleLayout.setVisibility(View.GONE);
            thirdStyleLayout.setVisibility(View.GONE);
            firstDivider.setVisibility(View.GONE);
            secondDivider.setVisibility(View.GONE);
            // Collects the in-stock SKUs. A SKU counts as out of stock only when its stock string
            // is exactly "0", so "00" or "0.0" still count as in stock.
            ArrayList<CommodityDetailBean.DataBean.SkuListBean> sharkList = new ArrayList<>();
            skuList = productData.getSku_list();

            for(int i = 0; i < skuList.size(); i++){
                if(!skuList.get(i).getStock().equals("0")){
                    sharkList.add(skuList.get(i));
                }
            }
            if (sharkList.size()>0){
                String stockLimit = productData.getShow_stock_num();
                // In the one-style case the adapter gets the full skuList, zero-stock SKUs
                // included. The filtered list only decides whether the list or the out-of-stock
                // notice is shown.
                skuListAdapter = new SkuListAdapter2(pager.getActivity(), skuList, productData.getProduct_id(), this, stockLimit,wholesale);
                skuListView.setAdapter(skuListAdapter);
                skuListView.setVisibility(View.VISIBLE);
                outOfStockView.setVisibility(View.GONE);
                // When stock exists the button gets an orange background and the confirm text. The
                // out-of-stock branch uses grey with the out-of-stock text.
                confirmButton.setBackgroundResource(R.color.com_ff6800);
                confirmButton.setText("确定");
            }else{
                String stockLimit = productData.getShow_stock_num();
                // The adapter is built in both branches, so skuListAdapter is non-null after any
                // one-, two- or three-style show.
                skuListAdapter = new SkuListAdapter2(pager.getActivity(), skuList, productData.getProduct_id(), this, stockLimit,wholesale);
                skuListView.setAdapter(skuListAdapter);
                skuListView.setVisibility(View.GONE);
                outOfStockView.setVisibility(View.VISIBLE);
                confirmButton.setBackgroundResource(R.color.com_a6a6a6);
                confirmButton.setText("缺货");
            }

            skuContainer.setVisibility(View.VISIBLE);

        } else if (productData.getStyle_name().size() == 2) {
            //第一个类别
            firstStyleNameView.setText(productData.getStyle_name().get(0));
            // The adapter is created only the first time. On later shows it is reattached and
            // reused, and its badge counts are cleared so the previous product's counts don't
            // carry over.
            if (style1Adapter == null) {
                style1Adapter = new TabAdapter(pager.getActivity());
                firstStyleTags.setAdapter(style1Adapter);
                style1Adapter.setLabels(productData.getSku_info().get(0));
            } else {
                firstStyleTags.setAdapter(style1Adapter);
                style1Adapter.setLabels(productData.getSku_info().get(0));
                style1Adapter.setBadgeCounts(new ArrayList<Integer>());
            }
            style1Adapter.setSelectedIndex(0);
            //最后一个类别
            lastStyleNameView.setText(productData.getStyle_name().get(1));
            secondStyleLayout.setVisibility(View.VISIBLE);
            thirdStyleLayout.setVisibility(View.GONE);
            firstDivider.setVisibility(View.VISIBLE);
            secondDivider.setVisibility(View.GONE);

            // Groups SKUs by their first style value. With values [Red, Blue] and SKUs Red/S,
            // Red/M and Blue/S, the result is [[Red/S, Red/M], [Blue/S]]. A SKU whose value
            // matches no label is left out. Group order follows tag order, so tag position i maps
            // to group i.
            skuListByStyle1 = new ArrayList<>();

            for (int i = 0; i < productData.getSku_info().get(0).size(); i++) {
                ArrayList<CommodityDetailBean.DataBean.SkuListBean> styleLast = new ArrayList<>();
                for (CommodityDetailBean.DataBean.SkuListBean bean : productData.getSku_list()) {
                    // equals is called on the SKU's own value, so a SKU with a null first style
                    // value throws NullPointerException.
                    if (bean.getStyle1_value().equals(productData.getSku_info().get(0).get(i))) {
                        styleLast.add(bean);
                    }
                }
                skuListByStyle1.add(styleLast);
            }

            ArrayList<CommodityDetailBean.DataBean.SkuListBean> sharkList = new ArrayList<>();
            // selectedStyle1Index is 0 here, so the first tag's group is shown. An empty first
            // sku_info row makes this get throw IndexOutOfBoundsException.
            ArrayList<CommodityDetailBean.DataBean.SkuListBean> show  = skuListByStyle1.get(selectedStyle1Index);
            for(int i=0;i<show.size();i++){
                if(!show.get(i).getStock().equals("0")){
                    sharkList.add(show.get(i));
                }
            }


            //当前列表最后一级的规格（一级显示的默认是0）
            if (sharkList.size()>0){
                String stockLimit = productData.getShow_stock_num();
                // Unlike the one-style case, the adapter here gets only the in-stock SKUs.
                skuListAdapter = new SkuListAdapter2(pager.getActivity(), sharkList, productData.getProduct_id(), this, stockLimit,wholesale);
                skuListView.setAdapter(skuListAdapter);
                skuListView.setVisibility(View.VISIBLE);
                outOfStockView.setVisibility(View.GONE);
                confirmButton.setBackgroundResource(R.color.com_ff6800);
                confirmButton.setText("确定");
            }else{
                String stockLimit = productData.getShow_stock_num();
                skuListAdapter = new SkuListAdapter2(pager.getActivity(), sharkList, productData.getProduct_id(), this, stockLimit,wholesale);
                skuListView.setAdapter(skuListAdapter);
                skuListView.setVisibility(View.GONE);
                outOfStockView.setVisibility(View.VISIBLE);
                confirmButton.setBackgroundResource(R.color.com_a6a6a6);
                confirmButton.setText("缺货");
            }




            // Uses single-select mode. A fresh Style1SelectListener is attached on every show and
            // reads this popup's fields when a tag is tapped.
            firstStyleTags.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
            firstStyleTags.setOnTagSelectListener(new Style1SelectListener(this));
            skuContainer.setVisibility(View.VISIBLE);
        } else if (productData.getStyle_name().size() == 3) {
            //第一个类别
            firstStyleNameView.setText(productData.getStyle_name().get(0));
            // Follows the same create-once, reuse-later pattern as style1Adapter, with a separate
            // adapter for the three-style layout.
            if (style2Adapter == null) {
                style2Adapter = new TabAdapter(pager.getActivity());
                firstStyleTags.setAdapter(style2Adapter);
                style2Adapter.setLabels(productData.getSku_info().get(0));
            } else {
                firstStyleTags.setAdapter(style2Adapter);
                style2Adapter.setLabels(productData.getSku_info().get(0));
                style2Adapter.setBadgeCounts(new ArrayList<Integer>());

            }
            style2Adapter.setSelectedIndex(0);
            //第二个类别
            secondStyleNameView.setText(productData.getStyle_name().get(1));
            // Created and attached on the first three-style show; later shows only replace its
            // labels.
            if (style3Adapter == null) {
                style3Adapter = new TabAdapter(pager.getActivity());
                secondStyleTags.setAdapter(style3Adapter);
                style3Adapter.setLabels(productData.getSku_info().get(1));
            } else {
                style3Adapter.setLabels(productData.getSku_info().get(1));
            }
            style3Adapter.setSelectedIndex(0);
            //最后一个类别
            lastStyleNameView.setText(productData.getStyle_name().get(2));
            secondStyleLayout.setVisibility(View.VISIBLE);
            thirdStyleLayout.setVisibility(View.VISIBLE);
            firstDivider.setVisibility(View.VISIBLE);
            secondDivider.setVisibility(View.VISIBLE);

            // Builds one list per pair of first and second values. With [Red, Blue] and [S, M],
            // entry [1][0] holds the Blue/S SKUs. Every list in the grid exists even when empty,
            // so any pair of tag positions within the label counts can be looked up.
            skuListByStyle2 = new ArrayList<>();
            for (int i = 0; i < productData.getSku_info().get(0).size(); i++) {
                ArrayList<ArrayList<CommodityDetailBean.DataBean.SkuListBean>> styleSecond = new ArrayList<>();
                for (int j = 0; j < productData.getSku_info().get(1).size(); j++) {
                    ArrayList<CommodityDetailBean.DataBean.SkuListBean> styleLast = new ArrayList<>();
                    // Rescans the full sku_list for every pair, so the cost grows with first
                    // labels × second labels × SKUs.
                    for (CommodityDetailBean.DataBean.SkuListBean bean : productData.getSku_list()) {
                        if (bean.getStyle1_value().equals(productData.getSku_info().get(0).get(i))) {
                            if (bean.getStyle2_value().equals(productData.getSku_info().get(1).get(j))) {
                                styleLast.add(bean);
                            }
                        }
                    }
                    styleSecond.add(styleLast);
                }
                skuListByStyle2.add(styleSecond);
            }

            // 当前选中的一、二级规格下的三级规格
            ArrayList<CommodityDetailBean.DataBean.SkuListBean> sharkList = new ArrayList<>();
            // Both indices are 0 here, so the first value of each row is shown.
            ArrayList<CommodityDetailBean.DataBean.SkuListBean> show  = skuListByStyle2.get(selectedStyle2Index).get(selectedStyle3Index);
            for(int i=0;i<show.size();i++){
                if(!show.get(i).getStock().equals("0")){
                    sharkList.add(show.get(i));
                }
            }

               if (sharkList.size()>0){
                   String stockLimit = productData.getShow_stock_num();
                   skuListAdapter = new SkuListAdapter2(pager.getActivity(), sharkList, productData.getProduct_id(), this, stockLimit,wholesale);
                   skuListView.setAdapter(skuListAdapter);
                   skuListView.setVisibility(View.VISIBLE);
                   outOfStockView.setVisibility(View.GONE);
                   confirmButton.setBackgroundResource(R.color.com_ff6800);
                   confirmButton.setText("确定");
               }else{
                   String stockLimit = productData.getShow_stock_num();
                   skuListAdapter = new SkuListAdapter2(pager.getActivity(), sharkList, productData.getProduct_id(), this, stockLimit,wholesale);
                   skuListView.setAdapter(skuListAdapter);
                   skuListView.setVisibility(View.GONE);
                   outOfStockView.setVisibility(View.VISIBLE);
                   confirmButton.setBackgroundResource(R.color.com_a6a6a6);
                   confirmButton.setText("缺货");
               }





            // The first row's listener changes selectedStyle2Index and the second row's changes
            // selectedStyle3Index. Each one re-reads the grid using the other row's current index.
            firstStyleTags.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
            firstStyleTags.setOnTagSelectListener(new Style2SelectListener(this));
            secondStyleTags.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
            secondStyleTags.setOnTagSelectListener(new Style3SelectListener(this));
            Log.d("skus",skuListByStyle2.size()+"");
            skuContainer.setVisibility(View.VISIBLE);
        } else {
            // For zero or more than three style names the SKU area is hidden, but the confirm and
            // close listeners below are still attached.
            skuContainer.setVisibility(View.GONE);
        }

        // Lets the SKU list scroll by itself inside the scroll view.
        skuListView.setOnTouchListener(new ScrollTouchListener(this));
        // Attached in every branch, including the out-of-stock one, so confirm taps reach
        // CartSubmitListener whatever the stock.
        confirmButton.setOnClickListener(new CartSubmitListener(this));

        //关闭按钮
        ImageView closeButton = (ImageView) popupView.findViewById(R.id.sku_close_btn);
        // The close button is looked up again and given a fresh DismissClickListener on each show.
        closeButton.setOnClickListener(new DismissClickListener(this));
    }

    /*
    构造弹出窗口并绑定控件，但不显示
     */
    public void initPopup() {
        // Inflated without a parent, so the window's size is set by the PopupWindow instead: full
        // width, with height wrapping the content.
        popupView = pager.getActivity().getLayoutInflater().inflate(R.layout.sku_popup, null, false);
        overlayView = popupView.findViewById(R.id.half_transparent_overlay);
        // The final true makes the window focusable, so it receives key events such as back.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // This call replaces the mode set just before it, leaving only ADJUST_RESIZE.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        // Sets a background that draws nothing. PopupWindow relies on a background being set to
        // close on outside touches on older Android releases.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(pager.getActivity().getResources(), (Bitmap) null));
        // Binding happens here, once, so every later showProduct reuses the same views.
        bindViews();
    }

    /**
     * Entry point for each show; initPopup must have been called first. The parameters come as min
     * then max, while setPriceRange takes max then min.
     */
    public void showProduct(CommodityDetailBean.DataBean product, String minPrice, String maxPrice, Boolean useWhole) {
        productData = product;
        wholesale = useWhole;
        this.maxPrice = maxPrice;
        this.minPrice = minPrice;
        fillAndShow();
    }

    public void dismiss() {
        // Dismissing fires DismissRestorer, which restores the activity's opacity.
        popupWindow.dismiss();
    }

    public void showOverlay() {
        overlayView.setVisibility(View.VISIBLE);
    }

    public void hideOverlay() {
        overlayView.setVisibility(View.GONE);
    }

    /**
     * Recomputes badge counts on the first tag row from each SKU's getNum value. fillAndShow must
     * already have built the grouping for the current product, since the lists read here come from
     * it.
     */
    public void refreshSkuNums() {
        Log.d("回调走了", "走了走了");
        if (productData.getStyle_name().size() == 1) {
            int totalNum = 0;
            int size = skuList.size();
            for (int i = 0; i < skuList.size(); i++) {
                totalNum += skuList.get(i).getNum();
            }
        } else if (productData.getStyle_name().size() == 2) {
            int size = skuListByStyle1.size();
            ArrayList<Integer> styleGroupNumList = new ArrayList<>();
            // Produces one count per first-row tag, in tag order: groups with nums [2, 1] and [0]
            // give badges [3, 0].
            for (int i = 0; i < skuListByStyle1.size(); i++) {
                //一个分组下的所有num求和
                int groupTotalNum = 0;
                for (int j = 0; j < skuListByStyle1.get(i).size(); j++) {
                    groupTotalNum += skuListByStyle1.get(i).get(j).getNum();
                }
                styleGroupNumList.add(groupTotalNum);
            }
            for (int k = 0; k < styleGroupNumList.size(); k++) {
                Log.d("num我去设置上面的规格的数量了", styleGroupNumList.get(k) + "");
            }
            // Replaces the whole badge list on the two-style adapter.
            style1Adapter.setBadgeCounts(styleGroupNumList);
        } else if (productData.getStyle_name().size() == 3) {
            int size = skuListByStyle2.size();
            ArrayList<Integer> styleGroupNumList = new ArrayList<>();
            //第一层循环遍历所有一级规格，skuListByStyle2.get(i)是该一级规格下的所有二级分组
            for (int i = 0; i < skuListByStyle2.size(); i++) {
                //一个一级规格下的所有num求和
                int groupTotalNum = 0;
                //第二层循环遍历二级分组，skuListByStyle2.get(i).get(j)是一个三级规格列表
                for (int j = 0; j < skuListByStyle2.get(i).size(); j++) {
                    //第三层循环遍历三级规格列表中的每一个sku
                    for (int k = 0; k < skuListByStyle2.get(i).get(j).size(); k++) {
                        // Sums over every second-level list, so a first-row badge totals all
                        // second-row values under it; lists [[1], [2]] under one value give 3.
                        groupTotalNum += skuListByStyle2.get(i).get(j).get(k).getNum();
                    }
                }
                styleGroupNumList.add(groupTotalNum);
            }
            for (int k = 0; k < styleGroupNumList.size(); k++) {
                Log.d("num+++++++++++++这行还是不行", styleGroupNumList.get(k) + "");
            }
            // In the three-style case only the first row gets badges; style3Adapter is left
            // unchanged.
            style2Adapter.setBadgeCounts(styleGroupNumList);
        }
    }
}
