/*
 * Item count and access by index, which is what a WheelView draws from.
 */
package com.gallevik.zxkj.zxerp.view.pickerview.adapter;

/**
 * 滚轮的数据
 */
public interface WheelAdapter {
    int getItemsCount();

    Object getItem(int index);
}
