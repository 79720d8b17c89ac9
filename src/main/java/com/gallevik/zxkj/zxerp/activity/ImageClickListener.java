/*
 * Opens the activity's image pager on one image when an account row's remark is tapped. The shared
 * imageUrls list is emptied and refilled with this row's URL, so index 0 is that image.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
    final OfflinePayAccountAdapter adapter;
    final String imageUrl;

    ImageClickListener(OfflinePayAccountAdapter adapter, String imageUrl) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View v) {
        this.adapter.activity.imageUrls.clear();
        this.adapter.activity.imageUrls.add(this.imageUrl);
        this.adapter.activity.openImagePager(0, this.adapter.activity.imageUrls, "");
    }
}
