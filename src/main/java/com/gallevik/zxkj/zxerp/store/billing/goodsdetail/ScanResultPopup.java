/*
 * Shows scan results in a plain list inside a full-width popup centred over the anchor view, or a
 * no-data layout when the list is empty. The constructor shows the popup immediately, and the
 * caller then sets a SkuConfirmListener. When a row is tapped, PopupSkuSelectListener calls that
 * listener and then dismisses the window.
 */
package com.gallevik.zxkj.zxerp.store.billing.goodsdetail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.ScanCodeBean;

import java.util.ArrayList;

public class ScanResultPopup {

    public ScanResultPopup(Activity activity, View anchor, ArrayList<ScanCodeBean.DataBean.ListBean> items) {
        this.activity = activity;
        this.items = items;
        this.anchor = anchor;
        // The popup is on screen before the constructor returns, so a listener can only be
        // attached afterwards through setListener.
        show();
    }
    private Activity activity;
    private ArrayList<ScanCodeBean.DataBean.ListBean> items;
     public  View anchor;
    public View contentView;

    public void show() {
        View view = activity.getLayoutInflater().inflate(R.layout.popup_scan_result,null,false);
        contentView = view.findViewById(R.id.lucency);
        RelativeLayout none = (RelativeLayout) view.findViewById(R.id.nodata);
        // Only a non-empty list gets an adapter; with no items the no-data layout is shown
        // instead.
        if(items.size() > 0 ) {
            ListView listView = (ListView) view.findViewById(R.id.resultlist);
            ScanCodeAdapter scanCodeAdapter = new ScanCodeAdapter(activity, items);
            scanCodeAdapter.setListener(new PopupSkuSelectListener(this));
            listView.setAdapter(scanCodeAdapter);
            none.setVisibility(View.GONE);

        } else {
            none.setVisibility(View.VISIBLE);
        }
        // Full width, height wrapped to content, and focusable; with outside touch on and the
        // empty background drawable set below, a tap outside closes the window.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.ScanResultPopupAnimation);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(),(Bitmap) null));
        // With Gravity.CENTER and zero offsets the window is centred on screen, and the anchor
        // view supplies the window it attaches to.
        popupWindow.showAtLocation(anchor, Gravity.CENTER,0,0);

    }
    public PopupWindow popupWindow;
    /**
     * Assigned through setListener after construction; PopupSkuSelectListener reads it directly.
     */
    SkuConfirmListener listener;
    public void setListener(SkuConfirmListener listener) {
        this.listener = listener;
    }

}
