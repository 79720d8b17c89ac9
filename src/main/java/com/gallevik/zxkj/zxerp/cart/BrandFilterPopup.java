/*
 * A popup on the right side for filtering by product tags and by brands, each shown in a
 * multi-select FlowTagLayout. The constructor calls initView, which builds the window once.
 * showFilter fills the tag layouts, wires the listeners, shows the window and dims the activity.
 * The tag selections and the confirm and reset buttons reach a BrandFilterCallback through small
 * listener classes that read this object's package-private fields, so setCallback must be called
 * before the user touches the popup. When the window closes, BrandFilterDismissListener restores
 * full opacity.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adapter.BrandIndexAdapter;
import com.gallevik.zxkj.zxerp.adapter.ProductTagAdapter;
import com.gallevik.zxkj.zxerp.bean.CommodityBrandListBean;
import com.gallevik.zxkj.zxerp.library.FlowTagLayout;

public class BrandFilterPopup {

    public View maskView;
    BrandFilterCallback callback;
    /**
     * Created on the first showFilter call whose data has brands, then reused. Data passed in
     * later calls does not replace this adapter's items.
     */
    BrandIndexAdapter brandAdapter;
    /**
     * Same lifecycle as brandAdapter. It stays null until a showFilter call arrives with product
     * tags.
     */
    ProductTagAdapter productTagAdapter;
    public PopupWindow popupWindow;
    Activity activity;
    private TextView brandTagTitle;
    private TextView productTagTitle;
    private FlowTagLayout brandTagLayout;
    private FlowTagLayout productTagLayout;
    private TextView resetButton;
    private TextView confirmButton;

    public BrandFilterPopup(Activity activity) {

        this.activity = activity;
        initView();
    }

    public void initView() {
        View view = activity.getLayoutInflater().inflate(R.layout.view_brand_tag_layout, null, false);
        maskView = view.findViewById(R.id.blank_mask);
        productTagTitle = view.findViewById(R.id.tv_product_tag_title);
        brandTagLayout = view.findViewById(R.id.brand_tag_layout);
        // multi-select mode
        brandTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        brandTagTitle = view.findViewById(R.id.tv_brand_tag_title);
        productTagLayout = view.findViewById(R.id.product_tag_layout);
        productTagLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        resetButton = view.findViewById(R.id.tv_reset);
        confirmButton = view.findViewById(R.id.tv_filter_confirm);
        // Passing true makes the window focusable, so it takes input in front of the activity.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.BrandFilter);
        // The empty BitmapDrawable gives the window a background. Older PopupWindow versions need
        // one before outside touches or the back key will dismiss the window.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
    }

    /**
     * Precondition: data, its product-tag map and its brand map and their lists are all non-null.
     * An empty list hides that section's title and tag layout.
     */
    public void showFilter(View view, CommodityBrandListBean.DataBeanXX data) {
        if (data.getProductTagMap().getData().size() > 0) {
            productTagLayout.setVisibility(View.VISIBLE);
            productTagTitle.setVisibility(View.VISIBLE);
            // Only the first call that has tags creates and attaches the adapter. Later calls keep
            // that adapter and do not refresh it.
            if (productTagAdapter == null) {
                productTagAdapter = new ProductTagAdapter(activity, data.getProductTagMap().getData());
                productTagLayout.setAdapter(productTagAdapter);
                productTagAdapter.notifyDataSetChanged();
            }
        } else {
            productTagLayout.setVisibility(View.GONE);
            productTagTitle.setVisibility(View.GONE);
        }
        if (data.getBrandIndexMap().getData().size() > 0){
            brandTagLayout.setVisibility(View.VISIBLE);
            brandTagTitle.setVisibility(View.VISIBLE);
            if (brandAdapter == null){
                brandAdapter = new BrandIndexAdapter(activity,data.getBrandIndexMap().getData());
                brandTagLayout.setAdapter(brandAdapter);
                brandAdapter.notifyDataSetChanged();
            }
        } else {
            brandTagLayout.setVisibility(View.GONE);
            brandTagTitle.setVisibility(View.GONE);
        }
        // New listener objects are made on every showFilter call.
        productTagLayout.setOnTagSelectListener(new ProductTagSelectListener(this));
        brandTagLayout.setOnTagSelectListener(new BrandTagSelectListener(this));
        confirmButton.setOnClickListener(new BrandFilterConfirmListener(this));
        resetButton.setOnClickListener(new BrandFilterResetListener(this));
        // Gravity.RIGHT with zero offsets places the popup against the right edge of the window
        // that holds the given view.
        popupWindow.showAtLocation(view, Gravity.RIGHT, 0, 0);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Dims the activity to 70% opacity while the popup is open. BrandFilterDismissListener
        // sets it back to 1.0.
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new BrandFilterDismissListener(this));
    }

    /**
     * Every listener calls this callback with no null check, so it must be set before the popup is
     * used.
     */
    public void setCallback(BrandFilterCallback callback) {
        this.callback = callback;
    }
}
