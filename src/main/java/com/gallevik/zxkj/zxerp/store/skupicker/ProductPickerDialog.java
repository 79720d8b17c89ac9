/*
 * Shows a full-width popup centred on the anchor's window that lists the scanned products, each as
 * a group of SKU rows, and opens it as soon as the object is constructed. show() inflates the
 * dialog layout and, for a non-empty list, attaches a ScanSkuListAdapter whose select listener and
 * group-click listener both point back to this object. A tapped SKU goes from the adapter's check
 * icon through ScanSkuPopupSelectListener to the callback held here, and then the popup closes.
 * The constructor already shows the popup, so setCallback must be called right after construction
 * and before the user taps a SKU.
 */
package com.gallevik.zxkj.zxerp.store.skupicker;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.ScanCodeBean;

import java.util.ArrayList;

public class ProductPickerDialog {

    /**
     * Fields are assigned before show() because show() reads all three of them.
     */
    public ProductPickerDialog(Activity activity, View anchorView, ArrayList<ScanCodeBean.DataBean.ListBean> productList) {
        this.activity = activity;
        this.productList = productList;
        this.anchorView = anchorView;
        show();
    }
    private Activity activity;
    private ArrayList<ScanCodeBean.DataBean.ListBean> productList;
    public PopupWindow popupWindow;
    public View emptyView;
    public View anchorView;
    public void show() {
        View contentView = activity.getLayoutInflater().inflate(R.layout.dialog_add_product, null, false);
        emptyView = contentView.findViewById(R.id.empty_view);
        RelativeLayout containerLayout = (RelativeLayout)contentView.findViewById(R.id.add_product_container);
        // With products present the list is filled and the container is hidden; with an empty list
        // no adapter is attached and only the container is shown.
        if(productList.size() > 0){
            ExpandableListView listView = (ExpandableListView)contentView.findViewById(R.id.products_listview);
            ScanSkuListAdapter listAdapter = new ScanSkuListAdapter(activity, productList);
            listAdapter.setListener(new ScanSkuPopupSelectListener(this));
            listView.setAdapter(listAdapter);
            listView.setGroupIndicator(null);
            listView.setOnGroupClickListener(new ScanSkuPopupGroupClickListener(this));
            // Every group is expanded here because group clicks are consumed, so the user has no
            // other way to open a group.
            for(int i = 0; i < listAdapter.getGroupCount(); i++){
                listView.expandGroup(i);
            }
            containerLayout.setVisibility(View.GONE);
        }else{
            containerLayout.setVisibility(View.VISIBLE);
        }
        // 一个自定义的布局，作为显示的内容
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        //设置可以点击
        popupWindow.setTouchable(true);
        //点击外部消失
        popupWindow.setOutsideTouchable(true);
        //进入退出的动画
        popupWindow.setAnimationStyle(R.style.dialog_slide_anim);
        //设置窗口的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
        // Gravity.CENTER with zero offsets places the popup in the middle of the anchor's window.
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    /**
     * Read only when a SKU is picked, so it may be set after the popup is already showing.
     */
    SkuPickListener2 callback;
    public void setCallback(SkuPickListener2 callback){
        this.callback = callback;
    }
}
