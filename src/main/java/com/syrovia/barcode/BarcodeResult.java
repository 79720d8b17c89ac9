/*
 * Wraps the encoded module grid; of the constructor's arguments, only the BitMatrix is kept.
 */
package com.syrovia.barcode;

import com.google.zxing.common.BitMatrix;

public final class BarcodeResult {
    public final BitMatrix matrix;

    public BarcodeResult(BarcodeRequest request, int imgWidth, int imgHeight, int binWidth, int binHeight, BitMatrix matrix) {
        this.matrix = matrix;
    }
}
