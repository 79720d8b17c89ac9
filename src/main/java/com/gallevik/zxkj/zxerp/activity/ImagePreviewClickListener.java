/*
 * On click, replaces the activity's shared imagePaths list with this row's single image URL and
 * opens the image pager at index 0, so the pager shows only that image.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;

class ImagePreviewClickListener implements View.OnClickListener
{
    final OfflineAccountAdapter adapter;
    final String url;
    
    ImagePreviewClickListener(OfflineAccountAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }
    
    @Override
    public void onClick(final View view) {
        adapter.activity.imagePaths.clear();
        adapter.activity.imagePaths.add(url);
        adapter.activity.openImagePager(0, adapter.activity.imagePaths, "");
    }
}
