package com.gallevik.zxkj.zxerp.adapter;

/**
 * Receives clicks from DeliveryStatusAdapter: the action button and the row by position, packages
 * by row position and package tag.
 */
public interface DeliveryStatusListener {
    void onItemClick(int tag);
    void onRowClick(int tag);
    void onExtItemClick(int position, int tag);
}
