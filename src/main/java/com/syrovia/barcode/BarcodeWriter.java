/*
 * Base for barcode encoders: subclasses turn content into a BarcodeResult through encode, and
 * static helpers handle rendering and resource lookup around that. The bitmap helpers draw a
 * BitMatrix as black-and-white pixels, change a bitmap's pixel config and rotate it, and return
 * null instead of throwing when memory runs out. The resource helpers read through the Context
 * held by GlobalContext and return null when no context is set or the lookup fails.
 */
package com.syrovia.barcode;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;

import com.google.zxing.common.BitMatrix;
import com.syrovia.common.Booleans;
import com.syrovia.common.GlobalContext;
import com.syrovia.common.Rotation;

public abstract class BarcodeWriter {
    public abstract BarcodeResult encode(String content, int width, int height);

    public BarcodeWriter() {
    }

    public static Resources getResources() {
        Context context = GlobalContext.getContext();
        return context == null ? null : context.getResources();
    }

    /**
     * Returns the same object when the config already matches, and otherwise a new bitmap of equal
     * size with the source drawn at the origin; null input or an OutOfMemoryError gives null.
     */
    public static Bitmap convertBitmapConfig(Bitmap bitmap, Bitmap.Config config) {
        Bitmap converted = null;
        if (bitmap != null) {
            if (bitmap.getConfig() != config) {
                try {
                    Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), config);
                    Paint paint = new Paint();
                    paint.setColor(Color.WHITE);
                    paint.setDither(false);
                    paint.setFilterBitmap(true);
                    new Canvas(result).drawBitmap(bitmap, 0.0f, 0.0f, paint);
                    converted = result;
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            } else {
                converted = bitmap;
            }
        }
        return converted;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, Rotation rotation) {
        Bitmap rotated = null;
        if (bitmap != null) {
            Matrix matrix = new Matrix();
            // Rotates about the centre, and createBitmap sizes the output to the rotated bounds,
            // so a 200x100 bitmap turned 90 degrees comes back 100x200; rotation must be non-null.
            matrix.setRotate(rotation.getDegrees(), ((float) bitmap.getWidth()) / 2.0f, ((float) bitmap.getHeight()) / 2.0f);
            try {
                rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        return rotated;
    }

    /**
     * One pixel per module: set bits become opaque black and clear bits white, with row y starting
     * at index y*width, so bit (2,1) of a 3-wide matrix is pixel 5.
     */
    public static Bitmap matrixToBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[(width * height)];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Every Throwable is caught, so a missing context (null Resources) and an unknown id both give
     * null.
     */
    public static String getString2(int id) {
        try {
            return getResources().getString(id);
        } catch (Throwable th) {
            return null;
        }
    }

    public static String getFormattedString(int id, Object... args) {
        try {
            return getResources().getString(id, args);
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * A null string from getString2 is passed on to Booleans.parse together with defVal.
     */
    public static boolean getBoolean(int id, boolean defVal) {
        return Booleans.parse(getString2(id), defVal);
    }

    public static String getFormattedText(int id, Object... args) {
        String text = getFormattedString(id, args);
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // Turns literal two-character escapes into control characters, so a resource holding a
        // backslash followed by n becomes a real line break.
        return text.replace("\\r", "\r").replace("\\n", "\n").replace("\\t", "\t");
    }
}
