/*
 * On the keyboard's Done action in MemberActivity's search field, hides the soft keyboard and
 * opens a member detail screen for the typed code. The activity's origin string decides which
 * detail screen opens.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/**
 * 会员查询搜索栏事件监听
 */
class MemberSearchActionListener implements TextView.OnEditorActionListener {
    private MemberActivity activity;

    MemberSearchActionListener(MemberActivity activity) {
        this.activity = activity;
    }

    //点击软键盘的完成按钮
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action is consumed by returning true. Every other action returns false, so
        // the editor's default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
            }
            Log.d(activity.tag, "点击消失软键盘");
            String code = activity.etMemberCode.getText().toString();
            // StoreSettlementActivity leads to MemberDetailsActivity and StoreActivity leads to
            // MemberDetailsStoreActivity. For any other origin the keyboard is hidden and nothing
            // opens. The code is passed on as typed, even when it is empty.
            if (activity.origin.equals("StoreSettlementActivity")) {
                MemberDetailsActivity.start(activity, code);
            } else if (activity.origin.equals("StoreActivity")) {
                MemberDetailsStoreActivity.start(activity, code);
            }
            return true;
        }
        return false;
    }
}
