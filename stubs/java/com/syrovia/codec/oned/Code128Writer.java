// Stands in for the label printer SDK's Code 128 writer (not served): hands on to ZXing's Code128Writer.
package com.syrovia.codec.oned;

import com.syrovia.codec.BarcodeFormat;

public class Code128Writer extends OneDimensionalWriter {

    @Override
    public BarcodeFormat getFormat() {
        return BarcodeFormat.CODE_128;
    }

    @Override
    public boolean[] encode(String content) {
        return new com.google.zxing.oned.Code128Writer().encode(content);
    }
}
