package com.gallevik.zxkj.zxerp.adapter;

import android.view.View;

/**
 * Callback that receives the guide page view that was clicked.
 */
public interface PageClickCallback {
    void onPageClick(View view);
}
