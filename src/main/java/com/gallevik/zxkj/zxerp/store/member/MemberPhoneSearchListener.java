/*
 * When the search key is pressed in the phone field, the handler reads the input. It warns with a
 * toast if the input is empty and otherwise starts loadUserInfo with the text.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

class MemberPhoneSearchListener implements TextView.OnEditorActionListener {
    final MemberBalanceTwoActivity activity;
    MemberPhoneSearchListener(MemberBalanceTwoActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_SEARCH){  // 判断是否为搜索键
            String phoneStr = activity.phoneInput.getText().toString(); // 获取编辑框中的内容

            if(phoneStr.equals(""))     // 判断内容是否为空
                Toast.makeText(activity, "请输入手机号", Toast.LENGTH_SHORT).show();
            else    // 不为空，处理搜索内容

                activity.loadUserInfo(phoneStr);
        }
        // Returning false lets the default IME action handling run as well, even after a search.
        return false;
    }
}
