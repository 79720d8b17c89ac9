/*
 * Links a wheel to the next level of an AddressPickerView. Level 1 triggers updateSecond, and any
 * other level value triggers updateThird. The passed index is ignored.
 */
package com.gallevik.zxkj.zxerp.view.pickerview;

import com.gallevik.zxkj.zxerp.view.pickerview.lib.OnItemSelectedListener;

/**
 * 省或市的滚轮停下后，更新下一级的滚轮
 */
class OptionsLinkageListener implements OnItemSelectedListener {
    final AddressPickerView picker;
    // 1 省，2 市
    final int level;

    OptionsLinkageListener(AddressPickerView picker, int level) {
        this.picker = picker;
        this.level = level;
    }

    @Override
    public void onItemSelected(int index) {
        if (level == 1) {
            picker.updateSecond();
        } else {
            picker.updateThird();
        }
    }
}
