/*
 * Receives the tapped sort option with the standard item-click arguments. The position indexes
 * SortPopup's option array.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.view.View;
import android.widget.AdapterView;

public interface SortSelectListener {
    public void onSortSelected(AdapterView<?> parent, View view, int position, long id);
}
