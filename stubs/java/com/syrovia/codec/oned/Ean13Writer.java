// Stands in for the label printer SDK's EAN-13 writers (not served): EAN-13 hands on to ZXing's
// EAN13Writer (12 digits get their check digit added); ISBN writes an ISBN as its EAN-13 (a 10-digit
// ISBN gets the 978 prefix).
package com.syrovia.codec.oned;

import com.google.zxing.oned.EAN13Writer;
import com.syrovia.codec.BarcodeFormat;

public class Ean13Writer extends OneDimensionalWriter {

    @Override
    public BarcodeFormat getFormat() {
        return BarcodeFormat.EAN_13;
    }

    @Override
    public boolean[] encode(String content) {
        return new EAN13Writer().encode(digitsOf(content));
    }

    /** ISBN as EAN-13. */
    public static class IsbnWriter extends Ean13Writer {

        @Override
        public BarcodeFormat getFormat() {
            return BarcodeFormat.ISBN;
        }

        @Override
        public boolean[] encode(String content) {
            String digits = digitsOf(content);
            if (digits.length() == 9 || digits.length() == 10) {
                // ISBN-10 (its own check digit, possibly X, is dropped): 978 + the first 9 digits.
                digits = "978" + digits.substring(0, 9);
            }
            return new EAN13Writer().encode(digits);
        }
    }
}
