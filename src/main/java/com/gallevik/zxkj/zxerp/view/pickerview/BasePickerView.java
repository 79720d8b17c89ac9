/*
 * Builds a dialog pinned to the bottom of the screen, with a cancel/confirm bar above a horizontal
 * row of wheels. Subclasses fill the row by calling addWheel in their constructors. The cancel
 * listener only calls dismiss. The confirm listener calls dismiss and then the subclass's
 * onConfirm, which reads the wheels' current positions. The dialog is created once here and reused
 * by every show.
 */
package com.gallevik.zxkj.zxerp.view.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.view.pickerview.lib.WheelView;

/**
 * 底部弹出的滚轮选择框：上面是“取消”“确定”，下面并排放若干个滚轮。
 */
public abstract class BasePickerView {

    /**
     * Kept for subclasses and for addWheel, which needs it to create each WheelView.
     */
    final Context context;
    private final Dialog dialog;
    private final LinearLayout wheelLayout;

    BasePickerView(Context context) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        // Twelve density-independent units converted to pixels; for example, density 3 gives 36 px
        // of padding on every side of both buttons.
        int padding = (int) (12 * density);

        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(Color.WHITE);

        LinearLayout barLayout = new LinearLayout(context);
        barLayout.setOrientation(LinearLayout.HORIZONTAL);
        barLayout.setBackgroundColor(Color.parseColor("#f5f5f5"));
        TextView cancelButton = new TextView(context);
        cancelButton.setText("取消");
        cancelButton.setPadding(padding, padding, padding, padding);
        cancelButton.setOnClickListener(new PickerCancelListener(this));
        TextView confirmButton = new TextView(context);
        confirmButton.setText("确定");
        confirmButton.setTextColor(Color.parseColor("#057dff"));
        confirmButton.setPadding(padding, padding, padding, padding);
        confirmButton.setOnClickListener(new PickerConfirmListener(this));
        // Zero width with weight 1 gives the cancel button all spare width, which pushes the
        // confirm button to the right end of the bar.
        barLayout.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        barLayout.addView(confirmButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootLayout.addView(barLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheelLayout = new LinearLayout(context);
        wheelLayout.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.addView(wheelLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        // The window feature has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootLayout);
        Window window = dialog.getWindow();
        if (window != null) {
            // The dialog is pinned to the bottom edge and stretched to full width, and its content
            // decides its height.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    // 添加一个等宽的滚轮
    WheelView addWheel() {
        WheelView wheelView = new WheelView(context);
        // Zero width with weight 1 splits the row evenly among visible wheels. A wheel set to GONE
        // gives up its share, so three visible wheels each get a third.
        wheelLayout.addView(wheelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheelView;
    }

    // 点击外部或返回键是否关闭
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void show() {
        dialog.show();
    }

    /**
     * Package-private; the bar's cancel and confirm listeners call it.
     */
    void dismiss() {
        dialog.dismiss();
    }

    // 点击“确定”：回调选中的结果
    abstract void onConfirm();
}
