/*
 * Decodes an image file into a Bitmap, sampling it down by a power of two until neither side
 * exceeds 1000 pixels. Also holds a static count and list of selected images, shared across the
 * app.
 */
package com.gallevik.zxkj.zxerp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class BitmapLoader {
    public static int selectedCount = 0;
    public static ArrayList<ImageItem> selectedImages = new ArrayList<ImageItem>();

    public static Bitmap loadBitmap(String path) throws IOException {
        BufferedInputStream bis = new BufferedInputStream(new FileInputStream(new File(path)));
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;// 确定jpeg解码的大概尺寸
        BitmapFactory.decodeStream(bis, null, opt);
        // The bounds pass uses up the stream, so a new stream is opened for the real decode.
        bis.close();
        int scale = 0;// 取样基数
        // Example, 3000x2000: a shift of 1 gives 1500x1000, still too wide; a shift of 2 gives
        // 750x500, so scale is 2.
        while ((opt.outWidth >> scale) > 1000 || (opt.outHeight >> scale) > 1000) {
            scale++;
        }
        bis = new BufferedInputStream(new FileInputStream(new File(path)));
        // inSampleSize is 2 to the power of scale, so scale 2 gives 4 and scale 0 gives 1, which
        // means full size.
        opt.inSampleSize = (int) Math.pow(2.0D, scale);
        opt.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeStream(bis, null, opt);
        return bitmap;
    }
}
