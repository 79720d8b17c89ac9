/*
 * Shows or hides the text of both the password field and the confirm field of
 * ModifyCustomerPwActivity together, following the button's checked state.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordVisibilityListener2 implements CompoundButton.OnCheckedChangeListener {
    final ModifyCustomerPwActivity activity;

    PasswordVisibilityListener2(ModifyCustomerPwActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked swaps in HideReturnsTransformationMethod, so the characters show plainly;
        // unchecked restores PasswordTransformationMethod masking. Both fields are switched in one
        // call, so they never disagree.
        if (isChecked) {
            // 显示密码
            activity.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            activity.confirmEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // 隐藏密码
            activity.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            activity.confirmEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
