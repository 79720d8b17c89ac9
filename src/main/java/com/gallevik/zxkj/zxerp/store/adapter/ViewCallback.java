/*
 * Single-method callback that hands a clicked View to its implementer.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.view.View;

public interface ViewCallback {
    public void onViewClick(View v);
}
