/*
 * The popup is built once in the constructor, and each show call rebuilds only the list contents,
 * so one instance can be shown again and again. show splits the flat category list by parent_id,
 * with "0" marking a top-level entry. It then clamps the remembered indexes, pushes both lists to
 * their adapters and opens the popup. Taps on each list go to separate listener objects that get
 * this instance. The dismiss listener is attached again on every show. setData and setCategories
 * only forward to show.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adaptermg.CommodityClassifyAdapter;
import com.gallevik.zxkj.zxerp.adaptermg.CommodityClassifyImageAdapter;
import com.gallevik.zxkj.zxerp.bean.CommodityClassifyBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down category picker: top-level categories on the left, the tapped one and its children on
 * the right. A tap on the right hands the category to the select listener. The chosen indexes are
 * kept between shows; parentLayout is shown only while the popup is open.
 */
public class CategoryPopupWindow {
    Activity activity;
    RelativeLayout parentLayout;
    PopupWindow popupWindow;
    private ListView mainList;
    private ListView subList;
    CommodityClassifyAdapter mainAdapter;
    CommodityClassifyImageAdapter subAdapter;
    CategorySelectListener categorySelectListener;
    // every category from the server, and the top-level ones among them
    List<CommodityClassifyBean.DataBean> allCategories = new ArrayList<>();
    private List<CommodityClassifyBean.DataBean> mainCategories = new ArrayList<>();
    // the right-hand list: the chosen parent first, then its children
    List<CommodityClassifyBean.DataBean> categoryCache = new ArrayList<>();
    /**
     * Kept across shows so the popup reopens on the last choice; show resets them when the new
     * data is too short.
     */
    int selectedMainIndex = 0;
    int selectedSubIndex = 0;

    public CategoryPopupWindow(Activity activity, RelativeLayout parentLayout) {
        this.activity = activity;
        this.parentLayout = parentLayout;
        initView();
    }

    private void initView() {
        View contentView = activity.getLayoutInflater().inflate(R.layout.view_category_popup, null, false);
        mainList = (ListView) contentView.findViewById(R.id.main_category_list);
        subList = (ListView) contentView.findViewById(R.id.sub_category_list);
        // The fourth argument makes the popup focusable, so the first tap outside it closes the
        // popup instead of reaching the screen behind.
        popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupTop);
        // A non-null background drawable lets outside touches dismiss the popup; the bitmap is
        // null, so nothing is drawn.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
        // The adapter gets the mainCategories object itself, which is why show clears and refills
        // that list in place instead of assigning a new one.
        mainAdapter = new CommodityClassifyAdapter(activity, mainCategories, selectedMainIndex);
        mainList.setAdapter(mainAdapter);
        subAdapter = new CommodityClassifyImageAdapter(activity, new ArrayList<CommodityClassifyBean.DataBean>(), selectedSubIndex);
        subList.setAdapter(subAdapter);
        mainList.setOnItemClickListener(new CategoryItemClickListener(this));
        subList.setOnItemClickListener(new CategoryPopupItemClickListener(this));
    }

    public void setCategorySelectListener(CategorySelectListener listener) {
        this.categorySelectListener = listener;
    }

    /**
     * Fills both lists from the full category list and opens the popup below anchor.
     */
    public void show(View anchor, List<CommodityClassifyBean.DataBean> categories) {
        // Holds the caller's list by reference, with no copy; later changes the caller makes to it
        // show up here.
        allCategories = categories;
        mainCategories.clear();
        for (CommodityClassifyBean.DataBean category : categories) {
            if ("0".equals(category.getParent_id())) {
                mainCategories.add(category);
            }
        }
        // The index can outrun a shorter list from the server: with 2 top-level entries and
        // selectedMainIndex 3, both indexes reset to 0. The sub index is reset too, because it
        // belonged to the old parent.
        if (selectedMainIndex >= mainCategories.size()) {
            selectedMainIndex = 0;
            selectedSubIndex = 0;
        }
        mainAdapter.setSelectedPosition(selectedMainIndex);
        mainAdapter.notifyDataSetChanged();
        // the right-hand list for the chosen top-level category
        categoryCache.clear();
        if (!mainCategories.isEmpty()) {
            CommodityClassifyBean.DataBean parent = mainCategories.get(selectedMainIndex);
            // A new object carrying only cat_id and cat_name stands in for the parent as the first
            // row. So choosing the first row means the whole parent category, and the object held
            // in mainCategories is not touched. Example: parents A (id 1) and B (id 2), with C
            // having parent_id 1; when A is chosen, the right list is [copy of A, C].
            CommodityClassifyBean.DataBean currentCategory = new CommodityClassifyBean.DataBean();
            currentCategory.setCat_id(parent.getCat_id());
            currentCategory.setCat_name(parent.getCat_name());
            categoryCache.add(currentCategory);
            for (CommodityClassifyBean.DataBean category : categories) {
                if (parent.getCat_id().equals(category.getParent_id())) {
                    categoryCache.add(category);
                }
            }
        }
        // Runs even when no top-level entry exists: categoryCache is then empty and the index
        // falls back to 0.
        if (selectedSubIndex >= categoryCache.size()) {
            selectedSubIndex = 0;
        }
        subAdapter.updateData(categoryCache, selectedSubIndex);
        subAdapter.notifyDataSetChanged();

        // The popup opens directly under anchor with no offset, and parentLayout becomes visible
        // at the same time.
        popupWindow.showAsDropDown(anchor, 0, 0);
        parentLayout.setVisibility(View.VISIBLE);
        // A new dismiss listener replaces the previous one each time, so only one is ever
        // attached.
        popupWindow.setOnDismissListener(new CategoryPopupDismissListener(this));
    }

    // 调用方用的其他名字，都是 show
    public void setData(View anchor, List<CommodityClassifyBean.DataBean> categories) {
        show(anchor, categories);
    }

    public void setCategories(View anchor, List<CommodityClassifyBean.DataBean> categories) {
        show(anchor, categories);
    }
}
