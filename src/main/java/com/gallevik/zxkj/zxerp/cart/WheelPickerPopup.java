/*
 * A popup at the bottom of the screen with a title, a WheelView list of strings, and confirm and
 * cancel buttons. The constructor builds the view, wires both buttons and creates the window. show
 * fills the wheel from a set, opens the window, dims the activity and sets WheelDismissListener to
 * undo the dim. After confirm, the callback can fetch the centred entry with getSelectedItem.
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
import com.gallevik.zxkj.zxerp.view.WheelView;

import java.util.Set;

public class WheelPickerPopup {
    Activity activity;
    PopupWindow popupWindow;
    private View contentView;
    private WheelView wheelView;
    WheelPickerCallback callback;

    public WheelPickerPopup(Activity activity, String title) {
        this.activity = activity;
        contentView = activity.getLayoutInflater().inflate(R.layout.view_wheel_picker_popup, null, false);
        TextView titleView = contentView.findViewById(R.id.tv_title);
        titleView.setText(title);
        wheelView = contentView.findViewById(R.id.wheel_picker);
        TextView confirmButton = contentView.findViewById(R.id.tv_wheel_confirm);
        TextView cancelButton = contentView.findViewById(R.id.tv_wheel_cancel);
        confirmButton.setOnClickListener(new WheelConfirmListener(this));
        cancelButton.setOnClickListener(new WheelCancelListener(this));
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // Touches outside the popup do not close it.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.PopupBottom);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
    }

    public String getSelectedItem() {
        // The cast holds because show adds only Strings to the wheel.
        return (String) wheelView.getCenterItem();
    }

    public void setCallback(WheelPickerCallback callback) {
        this.callback = callback;
    }

    /**
     * The contentView parameter is the anchor for showAtLocation. It shadows the field of the same
     * name, which holds the popup layout.
     */
    public void show(Set<String> cities, View contentView) {
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // Entries are added in the Set's iteration order, which for a HashSet is unspecified.
        for (String city : cities) {
            wheelView.addItem(city);
        }
        // The wheel starts with index 0 centred.
        wheelView.setCenterItem(0);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Dims the activity to 70% opacity until WheelDismissListener restores it.
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);

        popupWindow.setOnDismissListener(new WheelDismissListener(this));
    }
}
