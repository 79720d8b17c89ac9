/*
 * Callback that receives the MyRadioGroup and the id of its newly checked button.
 */
package com.gallevik.zxkj.zxerp.utils;

public interface OnRadioCheckedListener {
    void onCheckedChanged(MyRadioGroup group, int checkedId);
}
