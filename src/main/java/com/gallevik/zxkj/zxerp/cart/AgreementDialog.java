/*
 * Shows a modal agreement prompt whose layout text carries one coloured, clickable span, and sends
 * its three user actions to an AgreementCallback. The view is built in onCreate, not the
 * constructor, so setCallback can be called at any point before the dialog is shown.
 * AgreementConfirmListener, AgreementCancelListener and LinkSpan each read the callback field only
 * when clicked, so a callback must be set before the user taps anything.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;

public class AgreementDialog extends Dialog{
    private Context context;
    /**
     * Package-private so the two button listeners and LinkSpan in this package can call it
     * directly.
     */
    AgreementCallback callback;
    public AgreementDialog(Context context) {
        super(context);
        this.context = context;
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_agreement_dialog, null);
        this.setContentView(view);
        TextView tvAgreement = view.findViewById(R.id.tv_agreement);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        SpannableStringBuilder sb = new SpannableStringBuilder(tvAgreement.getText());
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#C89C3C"));
        // The span covers characters 48 to 55 (the end index 56 is exclusive), which is 8
        // characters. The tv_agreement layout text must be at least 56 characters long, or setSpan
        // throws.
        sb.setSpan(fcs, 48, 56, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // The click span uses the same 48 to 56 range, so the coloured text and the clickable text
        // are the same characters.
        sb.setSpan(new LinkSpan(this), 48, 56, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAgreement.setText(sb);
        // The alpha byte 00 makes the highlight fully transparent, so tapping the link leaves no
        // visible background.
        tvAgreement.setHighlightColor(Color.parseColor("#00ffffff"));


        tvConfirm.setOnClickListener(new AgreementConfirmListener(this));
        tvCancel.setOnClickListener(new AgreementCancelListener(this));
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // The dialog is 80% of the screen width; for example, 1080 px becomes 864 px after the int
        // cast.
        lp.width = (int) (screenWidth * 0.8);
        window.setAttributes(lp);
    }

    public void setCallback(AgreementCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }
}
