/*
 * Centred quantity picker shown over an activity. The constructor inflates the layout and builds
 * the PopupWindow at once; show resets the input to "1", wires the buttons and dims the host
 * window. The plus, minus and confirm listeners share the input text and the quantity field.
 * Confirm hands a value of 1 or more to the callback, and dismissing by any route restores the
 * window alpha.
 */
package com.gallevik.zxkj.zxerp.store.billing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;

public class QuantityPopup {

    Activity activity;
    PopupWindow popupWindow;

    /**
     * Typed as TextView but holds the layout's EditText, which the listeners read and write as the
     * source of truth.
     */
    TextView quantityInput;

    private View anchorView;
    private View contentView;
    private TextView cancelButton;
    private TextView confirmButton;

    /**
     * Last value written by the plus, minus or confirm listeners; it starts at 0 and is not reset
     * by show.
     */
    int quantity = 0;

    private TextView increaseButton;
    private TextView decreaseButton;
    /**
     * Receives confirmed quantities; it is package-visible so QuantityConfirmListener can call it.
     */
    QuantityConfirmCallback callback;

    public QuantityPopup(Activity activity, View anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;
        createView();
    }

    public void createView() {
        contentView = activity.getLayoutInflater().inflate(R.layout.quantity_popup, null, false);
        // The final true makes the window focusable, so the quantity input can take keyboard
        // focus.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        decreaseButton = (TextView) contentView.findViewById(R.id.delete_less);
        increaseButton = (TextView) contentView.findViewById(R.id.bt_plus);
        quantityInput = (EditText) contentView.findViewById(R.id.view_cut_num);
        cancelButton = (TextView) contentView.findViewById(R.id.cancel_nopwd_bt);
        confirmButton = (TextView) contentView.findViewById(R.id.confirm_bt);

        popupWindow.setTouchable(true); // 设置PopupWindow可触摸
        popupWindow.setOutsideTouchable(false); // 设置非PopupWindow区域不可触摸
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
    }

    public void setCallback(QuantityConfirmCallback callback) {
        this.callback = callback;
    }

    public void show() {
        // Each show starts from "1", whatever value the previous showing left.
        quantityInput.setText("1");
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);

        // setOnClickListener replaces the earlier listener, so calling show again does not stack
        // click handlers.
        increaseButton.setOnClickListener(new QuantityIncreaseListener(this));

        decreaseButton.setOnClickListener(new QuantityDecreaseListener(this));

        cancelButton.setOnClickListener(new QuantityCancelListener(this));

        Log.d("num = ", "" + quantity);
        confirmButton.setOnClickListener(new QuantityConfirmListener(this));

        // addTextChangedListener adds rather than replaces, so each call to show registers one
        // more watcher on the same input.
        quantityInput.addTextChangedListener(new QuantityInputWatcher(this));

        // Dims the host window to half opacity; QuantityDismissListener sets it back to 1.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);

        popupWindow.setOnDismissListener(new QuantityDismissListener(this));
    }
}
