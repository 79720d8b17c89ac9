package com.gallevik.zxkj.zxerp.adapter;

/**
 * Receives clicks from DeliveryAdapter2: rows by position, packages by row position and package
 * tag.
 */
public interface DeliveryListener {
    void onItemClick(int tag);
    void onExtItemClick(int position, int tag);
}
