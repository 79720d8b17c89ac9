/*
 * Same three-position callback as OnAddressPickListener, under another method name.
 */
package com.gallevik.zxkj.zxerp.view.pickerview;

/**
 * 地址选择框点击“确定”后回调省、市、区的位置（编辑地址界面用）
 */
public interface OptionsSelectListener {
    void onAddressSelected(int option1, int option2, int option3);
}
