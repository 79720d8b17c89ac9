/*
 * Shows a bottom-anchored sheet with two labeled choice buttons and a cancel button, dimming the
 * activity while it is open. Each choice button closes the sheet and then calls the matching
 * TwoChoiceListener method, while cancel only closes it; DialogDismissListener restores opacity
 * after any dismissal. setListener must be called before a choice is tapped.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;

public class TwoChoicePopup {
    Activity activity;
    PopupWindow popupWindow;
    TwoChoiceListener listener;

    /**
     * first and second become the button labels, mapped in that order to onFirstOption and
     * onSecondOption.
     */
    public TwoChoicePopup(Activity activity, String first, String second) {
        this.activity = activity;

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View contentView = layoutInflater.inflate(R.layout.popup_two_choice, null, false);
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // Unlike the region picker, touches outside do not close this sheet, so it is normally
        // closed through one of its three buttons.
        popupWindow.setOutsideTouchable(false);
        popupWindow.setAnimationStyle(R.style.RegionPopupAnimation);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(), (Bitmap) null));

        TextView choice1Button = contentView.findViewById(R.id.choice1Button);
        choice1Button.setText(first);
        choice1Button.setOnClickListener(new FirstOptionClickListener(this));

        TextView choice2Button = contentView.findViewById(R.id.choice2Button);
        choice2Button.setText(second);
        choice2Button.setOnClickListener(new SecondOptionClickListener(this));

        TextView cancelButton = contentView.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new DialogCancelClickListener(this));
    }

    public void show(View v) {
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = 0.7f;
        activity.getWindow().setAttributes(params);
        // The dismiss listener is attached on every show call and resets the 0.7 dimming applied
        // just above.
        popupWindow.setOnDismissListener(new DialogDismissListener(this));
    }

    public void setListener(TwoChoiceListener listener) {
        this.listener = listener;
    }
}
