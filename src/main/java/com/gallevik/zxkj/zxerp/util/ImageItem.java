/*
 * Serializable image entry with a file path and a selection flag. getBitmap loads the bitmap
 * through BitmapLoader on its first call and caches it.
 */
package com.gallevik.zxkj.zxerp.util;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.Serializable;

/**
 * 图片实体
 */
public class ImageItem implements Serializable {
    public String imagePath;
    private Bitmap bitmap;
    public boolean selected = false;// 图片是否被选中

    // 获取图片
    public Bitmap getBitmap() {
        if (bitmap == null) {
            try {
                // On IOException the field stays null, so this call returns null and the next call
                // tries the load again.
                bitmap = BitmapLoader.loadBitmap(imagePath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }


}
