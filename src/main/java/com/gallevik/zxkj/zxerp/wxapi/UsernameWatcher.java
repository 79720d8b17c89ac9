/*
 * Keeps the username box's leading icon and clear icon mutually exclusive: empty text shows the
 * icon and hides the clear button, and any text does the reverse.
 */
package com.gallevik.zxkj.zxerp.wxapi;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class UsernameWatcher implements TextWatcher {
    final WXEntryActivity activity;

    UsernameWatcher(WXEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable edit) {

        if (edit.toString().equals("")) {
            activity.usernameClearIcon.setVisibility(View.GONE);
            activity.usernameIcon.setVisibility(View.VISIBLE);
        } else {
            activity.usernameIcon.setVisibility(View.GONE);
            activity.usernameClearIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // The same rule runs here and in afterTextChanged, so each edit sets the icons twice with
        // the same result; for example, typing the first character shows the clear icon.
        if (s.toString().equals("")) {
            activity.usernameClearIcon.setVisibility(View.GONE);
            activity.usernameIcon.setVisibility(View.VISIBLE);
        } else {
            activity.usernameIcon.setVisibility(View.GONE);
            activity.usernameClearIcon.setVisibility(View.VISIBLE);
        }
    }

}
