/*
 * Switches both password fields on the add customer screen between plain and masked text,
 * following a compound button's checked state. The two fields are always set to the same mode.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;

class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final AddCustomerActivity activity;

    PasswordVisibilityListener(AddCustomerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        // When checked, HideReturnsTransformationMethod shows the characters. When unchecked,
        // PasswordTransformationMethod masks them again. Both methods are shared instances from
        // getInstance.
        if (isChecked) {
            activity.passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            activity.confirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            activity.passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            activity.confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

    }
}
