/*
 * Callback that receives the clicked view and the index of the chosen wheel item.
 */
package com.gallevik.zxkj.zxerp.utils;

import android.view.View;

public interface OnWheelItemSelectedListener {
    void onItemSelected(View view, int position);
}
