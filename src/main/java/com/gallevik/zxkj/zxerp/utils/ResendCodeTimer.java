/*
 * Countdown for a resend-code text. While running, the TextView is not clickable and shows the
 * seconds left with its first two characters in red. On finish it shows a resend prompt and is
 * clickable again.
 */
package com.gallevik.zxkj.zxerp.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class ResendCodeTimer extends CountDownTimer {
    private TextView textView;

    public ResendCodeTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取验证码");
        textView.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division truncates, e.g. 59400 ms shows 59. The red span covers characters 0 to
        // 2, so for a single-digit count like 5 it also colours the character after the digit.
        textView.setText(millisUntilFinished/1000 + "秒后可重新发送");
        SpannableString spanString = new SpannableString(textView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
        spanString.setSpan(span,0,2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spanString);
    }
}
