/*
 * Called by WheelView once a scroll settles on a different item.
 */
package com.gallevik.zxkj.zxerp.view.pickerview.lib;

/**
 * 滚轮停下后回调选中的位置
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
