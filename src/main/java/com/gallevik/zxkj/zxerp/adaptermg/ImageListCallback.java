/*
 * Receives lists of image path strings when images are selected or removed.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import java.util.ArrayList;

public interface ImageListCallback {
    public void onImagesSelected(ArrayList<String> imagePaths);
    public void onImagesRemoved(ArrayList<String> imagePaths);
}
