// Stands in for the label printer SDK's EAN-8 writer (not served): hands on to ZXing's EAN8Writer.
package com.syrovia.codec.oned;

import com.google.zxing.oned.EAN8Writer;
import com.syrovia.codec.BarcodeFormat;

public class Ean8Writer extends OneDimensionalWriter {

    @Override
    public BarcodeFormat getFormat() {
        return BarcodeFormat.EAN_8;
    }

    @Override
    public boolean[] encode(String content) {
        return new EAN8Writer().encode(digitsOf(content));
    }
}
