// Stands in for the label printer SDK's UPC-A writer (not served): UPC-A is EAN-13 with a leading 0,
// written by ZXing's EAN13Writer (ZXing's UPCAWriter has no encode(String)).
package com.syrovia.codec.oned;

import com.google.zxing.oned.EAN13Writer;
import com.syrovia.codec.BarcodeFormat;

public class UpcAWriter extends OneDimensionalWriter {

    @Override
    public BarcodeFormat getFormat() {
        return BarcodeFormat.UPC_A;
    }

    @Override
    public boolean[] encode(String content) {
        return new EAN13Writer().encode("0" + digitsOf(content));
    }
}
