/*
 * Keeps the password box's leading icon and clear icon mutually exclusive: empty text shows the
 * icon and hides the clear button, and any text does the reverse.
 */
package com.gallevik.zxkj.zxerp.wxapi;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PasswordWatcher implements TextWatcher {
    final WXEntryActivity activity;

    PasswordWatcher(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable edit) {

        if (edit.toString().equals("")) {
            activity.passwordClearIcon.setVisibility(View.GONE);
            activity.passwordIcon.setVisibility(View.VISIBLE);
        } else {
            activity.passwordIcon.setVisibility(View.GONE);
            activity.passwordClearIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The same rule runs here and in afterTextChanged, so each edit sets the icons twice with
        // the same result; for example, deleting the last character hides the clear icon.
        if (s.toString().equals("")) {
            activity.passwordClearIcon.setVisibility(View.GONE);
            activity.passwordIcon.setVisibility(View.VISIBLE);

        } else {
            activity.passwordIcon.setVisibility(View.GONE);
            activity.passwordClearIcon.setVisibility(View.VISIBLE);
        }
    }

}
