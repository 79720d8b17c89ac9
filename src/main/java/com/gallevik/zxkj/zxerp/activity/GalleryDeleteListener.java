/*
 * Click handler that deletes the image now shown from the gallery preview and from the shared
 * BitmapLoader selection. It keeps the count label on the finish button in step.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Intent;
import android.view.View;

import com.gallevik.zxkj.zxerp.util.ActivityStack;
import com.gallevik.zxkj.zxerp.util.BitmapLoader;
import com.gallevik.zxkj.zxerp.util.ResourceHelper;

class GalleryDeleteListener implements View.OnClickListener {

    final GalleryActivity activity;

    GalleryDeleteListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Deleting the last image left clears the whole selection and resets the count to 0. It
        // then broadcasts data.broadcast.action and closes the gallery, so no empty pager is left.
        if (activity.imagePaths.size() == 1) {
            BitmapLoader.selectedImages.clear();
            BitmapLoader.selectedCount = 0;
            activity.finishButton.setText(ResourceHelper.getString("finish") + "(" + BitmapLoader.selectedImages.size() + "/" + ActivityStack.limit + ")");
            Intent intent = new Intent("data.broadcast.action");
            activity.sendBroadcast(intent);
            activity.finish();
        } else {
            BitmapLoader.selectedImages.remove(activity.currentPosition);
            BitmapLoader.selectedCount--;
            // The views are removed and the path list is shortened before the adapter gets the new
            // list; POSITION_NONE then makes notifyDataSetChanged rebuild the pages.
            activity.viewContainer.removeAllViews();
            activity.imagePaths.remove(activity.currentPosition);
            activity.pagerAdapter.setViews(activity.imagePaths);
            activity.finishButton.setText(ResourceHelper.getString("finish") + "(" + BitmapLoader.selectedImages.size() + "/" + ActivityStack.limit + ")");
            activity.pagerAdapter.notifyDataSetChanged();
        }
    }
}
