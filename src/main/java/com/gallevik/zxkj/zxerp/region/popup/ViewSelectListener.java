/*
 * Called by the multi-select popup's confirm button with the clicked view.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.view.View;

public interface ViewSelectListener {
    void onSelect(View view);
}
