/*
 * Called when the wheel picker's confirm button is tapped, and passed that button view.
 */
package com.gallevik.zxkj.zxerp.cart;

import android.view.View;

public interface WheelPickerCallback {
    public void onConfirm(View v);
}
