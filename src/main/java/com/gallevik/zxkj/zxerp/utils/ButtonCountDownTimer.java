/*
 * Turns a TextView into a timed lockout button. Each tick disables it and shows the remaining
 * whole seconds with the first two characters in red. onFinish restores the 提交 label, clickability
 * and the normal background.
 */
package com.gallevik.zxkj.zxerp.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;

/**
 * 描述：自定义布局时间控制
 */

public class ButtonCountDownTimer extends CountDownTimer {

    private TextView button;

    public ButtonCountDownTimer(TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        button = view;
    }

    @Override
    public void onFinish() {
        button.setText("提交");
        button.setClickable(true);
        button.setBackgroundResource(R.drawable.button_bian);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setClickable(false);
        // Integer division truncates, so 59,400 ms left shows 59.
        button.setText(millisUntilFinished / 1000 + "秒后可重新提交");
        button.setBackgroundResource(R.drawable.button_bian_kjg);

        /**
         * 只改变button中的数字颜色
         */
        SpannableString spanString = new SpannableString(button.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        // The span covers characters 0 and 1, and both of those are digits only while two digits
        // of seconds remain.
        spanString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        button.setText(spanString);
    }
}
