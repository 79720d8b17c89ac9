/*
 * Callback that receives the position of a clicked list item.
 */
package com.gallevik.zxkj.zxerp.adapter;

public interface ItemClickCallback {
    void onItemClick(int position);
}
