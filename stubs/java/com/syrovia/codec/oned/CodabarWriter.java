// Stands in for the label printer SDK's Codabar writer (not served): hands on to ZXing's CodaBarWriter.
package com.syrovia.codec.oned;

import com.syrovia.codec.BarcodeFormat;

public class CodabarWriter extends OneDimensionalWriter {

    @Override
    public BarcodeFormat getFormat() {
        return BarcodeFormat.CODABAR;
    }

    @Override
    public boolean[] encode(String content) {
        return new com.google.zxing.oned.CodaBarWriter().encode(content);
    }
}
