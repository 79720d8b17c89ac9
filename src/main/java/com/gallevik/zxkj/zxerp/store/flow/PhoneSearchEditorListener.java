/*
 * Handles the keyboard search action on the activity's phone field: an empty entry shows a prompt
 * toast, and any other text goes to the activity's searchUser.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

class PhoneSearchEditorListener implements TextView.OnEditorActionListener {
    final FlowMemberBalanceTwoActivity activity;

    PhoneSearchEditorListener(FlowMemberBalanceTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Other editor actions, such as Done or Next, are ignored here.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String phone = activity.phoneInput.getText().toString();
            if (phone.equals("")) {
                Toast.makeText(activity, "请输入手机号", Toast.LENGTH_SHORT).show();
            } else {
                activity.searchUser(phone);
            }
        }
        // Returns false even after a search, so the event is not marked as consumed.
        return false;
    }
}
