/*
 * Receives a sub-category tap with its position and the adapter, so the chosen item can be read
 * from that adapter.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.widget.AdapterView;

import com.gallevik.zxkj.zxerp.adaptermg.CommodityClassifyImageAdapter;

public interface CategorySelectListener{
    public void onCategorySelected(AdapterView<?> parent, int position, CommodityClassifyImageAdapter adapter);
}
