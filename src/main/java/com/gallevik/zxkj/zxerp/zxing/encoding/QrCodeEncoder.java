/*
 * Turns text into a QR bitmap in two steps: QRCodeWriter builds a module matrix scaled to the
 * requested size, then each matrix cell is copied as an opaque black or white ARGB pixel into a
 * new bitmap.
 */
package com.gallevik.zxkj.zxerp.zxing.encoding;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws text as a QR code bitmap with ZXing's QRCodeWriter.
 */
public final class QrCodeEncoder {

    private QrCodeEncoder() {
    }

    /**
     * A size x size bitmap of the QR code of content (UTF-8, one module of margin), black on white.
     *
     * @throws WriterException when the text cannot be encoded
     */
    public static Bitmap createQrCode(String content, int size) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A margin of 1 module leaves a quiet zone narrower than the writer's default border.
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        // The matrix can be wider than size when the code needs more modules than fit, so the
        // bitmap takes the matrix's own width and height.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                // Row-major index y * width + x, the layout that setPixels reads with stride
                // width.
                pixels[offset + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
