// Stands in for the label printer SDK's UPC-E code (not served): its Writer hands on to ZXing's
// UPCEWriter.
package com.syrovia.codec.oned;

import com.google.zxing.oned.UPCEWriter;
import com.syrovia.codec.BarcodeFormat;

public final class UpcECode {

    private UpcECode() {
    }

    public static class Writer extends OneDimensionalWriter {

        @Override
        public BarcodeFormat getFormat() {
            return BarcodeFormat.UPC_E;
        }

        @Override
        public boolean[] encode(String content) {
            return new UPCEWriter().encode(digitsOf(content));
        }
    }
}
