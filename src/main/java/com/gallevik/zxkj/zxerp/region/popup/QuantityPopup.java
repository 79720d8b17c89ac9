/*
 * Shows a centered popup that edits one text value. show fills in a title and value, wires both
 * buttons and dims the activity. Confirm passes currentText to the OnTextConfirmListener and then
 * closes. Cancel closes without reporting.
 */
package com.gallevik.zxkj.zxerp.region.popup;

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

    private View rootView;
    PopupWindow popup;
    Activity activity;
    private View anchor;
    private TextView titleView;
    EditText input;
    private TextView cancelView;
    private TextView confirmView;
    private int counter = 0;
    OnTextConfirmListener listener;
    /**
     * The value sent on confirm. It is set by show, not read back from the EditText by the confirm
     * path.
     */
    String currentText = "";

    public QuantityPopup(Activity activity, View anchor){
        this.activity = activity;
        this.anchor = anchor;
        initPopup();
    }

    public void initPopup() {
        // Inflated with a null parent; the PopupWindow sizes it to full width and content height.
        rootView = activity.getLayoutInflater().inflate(R.layout.pop_account_quantity, null, false);
        popup = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        titleView = (TextView) rootView.findViewById(R.id.pop_quantity_title);

        input = (EditText) rootView.findViewById(R.id.pop_quantity_input);
        cancelView = (TextView) rootView.findViewById(R.id.pop_quantity_cancel);
        confirmView = (TextView) rootView.findViewById(R.id.pop_quantity_confirm);

        popup.setTouchable(true);
        popup.setOutsideTouchable(false);
        popup.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap)null));
    }

    public void setListener(OnTextConfirmListener listener){
        this.listener = listener;
    }

    public void show(String title, String value){
        currentText = value;
        titleView.setText(title);
        input.setText(value);
        // addTextChangedListener adds rather than replaces, so each show call attaches one more
        // watcher. It comes after setText, so the initial value does not pass through this call's
        // watcher.
        input.addTextChangedListener(new QuantityTextWatcher(this));
        cancelView.setOnClickListener(new CloseClickListener(this));
        confirmView.setOnClickListener(new SubmitClickListener(this));

        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        // Registered before showing so the dim above is undone however the window closes.
        popup.setOnDismissListener(new QuantityPopupDismissListener(this));
        popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
