/*
 * Shows a bottom popup listing texts with checkboxes and tracks which are chosen. The
 * selected-text list is the caller's own list object, edited in place by each checkbox click. The
 * positions set fills up as rows are bound or clicked. Confirm hands control to the
 * ViewSelectListener, which reads results through the getters; cancel only closes the window.
 * Showing dims the activity, and dismissing restores it.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;

import java.util.ArrayList;
import java.util.HashSet;

public class MultiSelectPopup {
    Activity activity;
    ArrayList<String> items;
    PopupWindow popup;
    private ListView listView;
    private TextView confirmView;
    private View contentView;
    private TextView cancelView;
    HashSet<String> selectedPositions;
    /**
     * Same object the constructor received, so the caller sees each change directly.
     */
    ArrayList<String> selectedItems;
    ViewSelectListener listener;

    public MultiSelectPopup(Activity activity, ArrayList<String> items, ArrayList<String> selectedItems){
        this.activity = activity;
        this.items = items;
        this.selectedItems = selectedItems;
        selectedPositions = new HashSet<>();
        initPopup();
    }

    public void initPopup() {
        contentView = activity.getLayoutInflater().inflate(R.layout.pop_multi_select, null, false);

        listView = (ListView) contentView.findViewById(R.id.pop_multi_select_list);
        confirmView = (TextView) contentView.findViewById(R.id.popup_comfirm);
        cancelView = (TextView) contentView.findViewById(R.id.popup_cancel);

        // Focusable, so touches and key events go to the popup while it is open.
        popup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setTouchable(true);
        popup.setOutsideTouchable(false);
        popup.setAnimationStyle(R.style.AnimBottom);
        popup.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap)null));

        confirmView.setOnClickListener(new ConfirmClickListener(this));
        cancelView.setOnClickListener(new CancelClickListener(this));
        listView.setAdapter(new SelectAdapter(this));
    }

    public void show(View anchor){
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Dims the activity to 70% opacity behind the popup; SpecPopupDismissListener resets it to
        // 1.
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        popup.setOnDismissListener(new SpecPopupDismissListener(this));
    }

    public void setListener(ViewSelectListener listener){
        this.listener = listener;
    }

    public void dismiss(){
        popup.dismiss();
    }

    /**
     * Returns a display string such as "[Red, Blue]", not the list.
     */
    public String getSelectedItems(){
        return selectedItems.toString();
    }

    /**
     * The live set, which holds only positions of rows already drawn or clicked.
     */
    public HashSet<String> getSelectedPositions(){
        return selectedPositions;
    }
}
