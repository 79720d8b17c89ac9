/*
 * Compresses a bitmap to JPEG in memory and returns the bytes as one Base64 string.
 */
package com.gallevik.zxkj.zxerp.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 把图片压成 JPEG 后转成 Base64 字符串
 */
public class ImageEncoder {
    // JPEG 质量
    private static final int QUALITY = 80;

    /**
     * 图片为 null 时返回空字符串
     */
    public String encode(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        // NO_WRAP keeps the output on a single line with no inserted line breaks.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
