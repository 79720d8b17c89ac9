/*
 * Static helpers that show two pickers: a time picker that reports a formatted date string, and a
 * full-screen popup with one wheel that reports the chosen index. The popup's behaviour comes from
 * package listeners. WheelConfirmListener sits on the confirm text, DismissClickListener on the
 * container, and OutsideTouchListener on the root view.
 */
package com.gallevik.zxkj.zxerp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.view.pickerview.TimePickerView;
import com.gallevik.zxkj.zxerp.view.pickerview.adapter.ArrayWheelAdapter;
import com.gallevik.zxkj.zxerp.view.pickerview.lib.WheelView;

import java.util.ArrayList;
import java.util.Date;

public class PickerUtils {

    /**
     * Opens a non-cyclic, cancelable time picker preset to now. On selection, DateSelectListener
     * formats the date with pattern and calls listener.
     */
    public static void showTimePicker(Context context, TimePickerView.Type type, String pattern, OnDateSelectListener listener) {
        TimePickerView timePickerView = new TimePickerView(context, type);
        timePickerView.setTime(new Date());
        timePickerView.setCyclic(false);
        timePickerView.setCancelable(true);
        timePickerView.setOnTimeSelectListener(new DateSelectListener(pattern, listener));
        timePickerView.setTextSize(16.0F);
        timePickerView.show();
    }

    public static void showWheelPicker(Context context, ArrayList<?> itemArrList, final OnWheelItemSelectedListener onItemSelectedListener) {
        final PopupWindow popupWindow = new PopupWindow();
        final View view = LayoutInflater.from(context).inflate(R.layout.layout_wheelpicker, null);
        TextView confirmTextView = (TextView) view.findViewById(R.id.tv_pickerview_confirm);

        final WheelView wheelView = (WheelView) view.findViewById(R.id.wheelview);
        // The wheel lists itemArrList in order from index 0, and the index given to the listener
        // refers to this list.
        wheelView.setAdapter(new ArrayWheelAdapter<>(itemArrList));
        wheelView.setCyclic(false);    // 是否可循环滚动
        wheelView.setCurrentItem(0);
        wheelView.setTextSize(13.0F);
        confirmTextView.setOnClickListener(new WheelConfirmListener(popupWindow, onItemSelectedListener, wheelView));
        view.findViewById(R.id.container).setOnClickListener(new DismissClickListener(popupWindow));
        view.setOnTouchListener(new OutsideTouchListener(popupWindow));
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Anchors the popup on the first child of the activity content view, so context must be an
        // Activity or the cast throws ClassCastException.
        popupWindow.showAtLocation(((ViewGroup) ((Activity) context).findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 0, 0);
    }
}
