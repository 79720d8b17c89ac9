/*
 * Builds its whole view in code: a white vertical panel holding the title, a single-line input of
 * the given input type, and two equal-width buttons. Subclasses supply onConfirm and call
 * showWithText to open the popup centred over anchorView. Cancel and confirm clicks go to listener
 * objects that get this instance. confirm rejects blank input before onConfirm is called, and it
 * does not close the popup itself.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 居中弹出的单行输入框：标题、输入框、“取消”“确定”。点“确定”时把输入交给子类。
 */
abstract class EditPopup {
    final Activity activity;
    private final View anchorView;
    final PopupWindow popupWindow;
    final EditText input;

    /**
     * inputType is passed straight to the EditText, so a subclass chooses the keyboard kind, such
     * as numeric, through this argument.
     */
    EditPopup(Activity activity, View anchorView, String title, int inputType) {
        this.activity = activity;
        this.anchorView = anchorView;
        float density = activity.getResources().getDisplayMetrics().density;
        // Sizes are in dp turned into pixels: at density 2.0 the padding is 16 × 2 = 32 px, and
        // the buttons get half that, 16 px, top and bottom.
        int padding = (int) (16 * density);

        LinearLayout contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);
        contentView.setPadding(padding, padding, padding, padding);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextSize(16);
        contentView.addView(titleView);
        input = new EditText(activity);
        input.setSingleLine(true);
        input.setInputType(inputType);
        contentView.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout buttonLayout = new LinearLayout(activity);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancelButton = new TextView(activity);
        cancelButton.setText("取消");
        cancelButton.setGravity(Gravity.CENTER);
        cancelButton.setPadding(padding, padding / 2, padding, padding / 2);
        cancelButton.setOnClickListener(new EditPopupCancelListener(this));
        TextView confirmButton = new TextView(activity);
        confirmButton.setText("确定");
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setTextColor(Color.parseColor("#ff5000"));
        confirmButton.setPadding(padding, padding / 2, padding, padding / 2);
        confirmButton.setOnClickListener(new EditPopupConfirmListener(this));
        // Width 0 with weight 1 on both buttons splits the row evenly, so each button takes half
        // the width whatever its text.
        buttonLayout.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttonLayout.addView(confirmButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        contentView.addView(buttonLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Fixed at 280 dp wide, for example 560 px at density 2.0. The last argument makes the
        // popup focusable, which the EditText needs in order to take keyboard input.
        popupWindow = new PopupWindow(contentView, (int) (280 * density), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    // 以 text 为初始内容显示
    void showWithText(String text) {
        input.setText(text == null ? "" : text);
        // Places the cursor after the preset text, so typing appends to it rather than inserting
        // at the start.
        input.setSelection(input.getText().length());
        popupWindow.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        // Focus is requested after the popup is shown, because the input is only attached to a
        // window by then.
        input.requestFocus();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    // 点“确定”：空输入只提示
    void confirm() {
        // Leading and trailing spaces are trimmed first, so input of only spaces counts as empty,
        // and onConfirm never sees surrounding spaces.
        String text = input.getText().toString().trim();
        if (text.equals("")) {
            Toast.makeText(activity, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // The popup stays open here; each subclass calls dismiss when it accepts the text.
        onConfirm(text);
    }

    /**
     * Receives trimmed text that is never empty.
     */
    abstract void onConfirm(String text);
}
