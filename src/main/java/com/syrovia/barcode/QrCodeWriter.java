/*
 * Encodes text as a QR code with the ZXing Encoder at error-correction level L, UTF-8 and a
 * zero-margin hint, then copies the module grid into a BitMatrix wrapped in a BarcodeResult. The
 * margin field and a scale factor decide where each dark module lands. Any failure gives a result
 * whose matrix is null.
 */
package com.syrovia.barcode;

import android.text.TextUtils;

import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;
import com.syrovia.codec.BarcodeFormat;

import java.util.HashMap;

public final class QrCodeWriter extends BarcodeWriter {
    private ErrorCorrectionLevel errorCorrection;
    private int margin;

    public QrCodeWriter() {
        this(ErrorCorrectionLevel.L, 0);
    }

    private QrCodeWriter(ErrorCorrectionLevel errorCorrection, int margin) {
        this.errorCorrection = errorCorrection;
        this.margin = 0;
    }

    @Override
    public final BarcodeResult encode(String content, int width, int height) {
        String nonEmptyContent;
        BarcodeResult result;
        if (TextUtils.isEmpty(content)) {
            // Null or empty input is replaced by a single space, so the encoder always receives at
            // least one character.
            nonEmptyContent = " ";
        } else {
            nonEmptyContent = content;
        }
        BarcodeRequest req = new BarcodeRequest(BarcodeFormat.QR_CODE, nonEmptyContent);
        String text = req.content;
        try {
            ErrorCorrectionLevel errorCorrectionLevel = this.errorCorrection;
            HashMap<EncodeHintType, Object> hints = new HashMap<>();
            // Any quiet zone comes from the margin field in the copy below, not from the encoder.
            hints.put(EncodeHintType.MARGIN, Integer.valueOf(0));
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            QRCode qrCode = Encoder.encode(text, errorCorrectionLevel, hints);
            if (qrCode == null) {
                return new BarcodeResult(req, 0, 0, 0, 0, null);
            }
            ByteMatrix bitMatrix = qrCode.getMatrix();
            int sourceWidth = bitMatrix.getWidth();
            int sourceHeight = bitMatrix.getHeight();
            // With margin 0, the totals equal the module grid; for example, a version 1 symbol
            // gives 21x21.
            int totalWidth = (this.margin << 1) + sourceWidth;
            int totalHeight = (this.margin << 1) + sourceHeight;
            // 0 / totalHeight is 0 for any positive height, so multiple evaluates to 1 and each
            // module maps to exactly one cell.
            int multiple = Math.max(1, 0 / totalHeight);
            int leftPadding = this.margin * multiple;
            int my = this.margin * multiple;
            BitMatrix matrix = new BitMatrix(totalWidth * multiple, totalHeight * multiple);
            for (int y = 0; y < sourceHeight; y++) {
                int mx = leftPadding;
                int x = 0;
                while (x < sourceWidth) {
                    // ByteMatrix cells are bytes, and only the value 1 is copied as a dark module.
                    if (bitMatrix.get(x, y) == 1) {
                        matrix.setRegion(mx, my, multiple, multiple);
                    }
                    x++;
                    mx += multiple;
                }
                my += multiple;
            }
            result = new BarcodeResult(req, 0, 0, totalWidth, totalHeight, matrix);
        } catch (Exception e) {
            e.printStackTrace();
            result = new BarcodeResult(req, 0, 0, 0, 0, null);
        }
        return result;
    }
}
