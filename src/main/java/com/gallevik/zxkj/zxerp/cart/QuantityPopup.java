/*
 * A centred popup for editing one item's quantity, with minus and plus buttons, a text box, and
 * confirm and cancel buttons. initView builds the window once. show stores the item's stock and
 * id, fills the box, opens the window, wires the button listeners and dims the activity. The
 * listener classes share this object's package-private fields, and confirm reports through the
 * OnResultListener, so setCallback must be called before a confirm click.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;

public class QuantityPopup {

    PopupWindow popupWindow;
    Activity activity;
    private View contentView;
    TextView quantityInput;
    private TextView decreaseButton;
    private TextView increaseButton;
    private TextView titleView;
    private TextView cancelButton;
    private TextView confirmButton;
    private View anchorView;
    /**
     * Kept as a string and parsed by the listeners on each click, so it must hold an integer.
     */
    String stock;
    String itemId;
    /**
     * Kept in step with the input field by QuantitySyncWatcher, so confirm sees typed values too.
     */
    int quantity =0;
    OnResultListener callback;

    /**
     * The contentView parameter is the view the popup is shown over and is stored as anchorView.
     * The field with the same name holds the inflated popup layout instead.
     */
    public QuantityPopup(Activity activity,View contentView) {
        this.activity = activity;
        this.anchorView = contentView;
        initView();
    }

    public void initView() {
        contentView = activity.getLayoutInflater().inflate(R.layout.view_quantity_popup, null, false);
        popupWindow = new PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        decreaseButton = contentView.findViewById(R.id.tv_quantity_decrease);
        titleView = contentView.findViewById(R.id.tv_quantity_title);
        increaseButton = contentView.findViewById(R.id.tv_quantity_increase);
        // The explicit cast means the layout's et_quantity view must be an EditText.
        quantityInput = (EditText) contentView.findViewById(R.id.et_quantity);
        quantityInput.addTextChangedListener(new QuantitySyncWatcher(this));
        cancelButton = contentView.findViewById(R.id.tv_quantity_cancel);
        confirmButton = contentView.findViewById(R.id.tv_quantity_confirm);
        popupWindow.setTouchable(true);
        // Touches outside the popup do not close it.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));
    }

    public void setCallback(OnResultListener callback) {
        this.callback = callback;
    }

    public void show(String productQuantity,String itemStock,String productId) {
            stock = itemStock;
            itemId = productId;
        quantityInput.requestFocus();
        // Setting the text fires every watcher already added to the box, including those from
        // earlier show calls.
        quantityInput.setText(productQuantity);
        popupWindow.showAtLocation(anchorView,Gravity.CENTER, 0, 0);
        // The click listeners replace earlier ones on each show.
        increaseButton.setOnClickListener(new QuantityIncreaseListener2(this));
        decreaseButton.setOnClickListener(new QuantityDecreaseListener2(this));
        cancelButton.setOnClickListener(new QuantityCancelListener2(this));
        confirmButton.setOnClickListener(new QuantityConfirmListener2(this));
        // addTextChangedListener adds to the box's watcher list rather than replacing it, so each
        // show call registers one more StockLimitWatcher. It is added after setText, so it does
        // not see this call's initial text.
        quantityInput.addTextChangedListener(new StockLimitWatcher(this));
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Dims the activity to 70% opacity while the popup is open.
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);

        // setOnDismissListener replaces any dismiss listener set by an earlier show.
        popupWindow.setOnDismissListener(new WindowAlphaResetListener(this));
    }
}
