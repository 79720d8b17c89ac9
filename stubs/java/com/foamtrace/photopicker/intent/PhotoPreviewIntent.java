// Stands in for the foamtrace photo picker library (not served): the Intent that opens the plain
// preview screen com.foamtrace.photopicker.PhotoPreviewActivity. a(ArrayList) sets the paths and
// a(int) the image shown first (the app's obfuscated names for the setters).
package com.foamtrace.photopicker.intent;

import android.content.Context;
import android.content.Intent;

import com.foamtrace.photopicker.PhotoPreviewActivity;

import java.util.ArrayList;

public class PhotoPreviewIntent extends Intent {

    public PhotoPreviewIntent(Context context) {
        super(context, PhotoPreviewActivity.class);
    }

    public void setPhotoPaths(ArrayList<String> paths) {
        putStringArrayListExtra(PhotoPreviewActivity.EXTRA_PHOTOS, paths);
    }

    public void setCurrentItem(int position) {
        putExtra(PhotoPreviewActivity.EXTRA_CURRENT_ITEM, position);
    }

    public void a(ArrayList<String> paths) {
        setPhotoPaths(paths);
    }

    public void a(int position) {
        setCurrentItem(position);
    }
}
