// Stands in for the label printer SDK's 2-of-5 writers (not served): ITF hands on to ZXing's
// ITFWriter; ITF-14 adds the check digit to 13 digits; Industrial (standard) 2 of 5, Matrix 2 of 5
// and China Post 2 of 5, which ZXing lacks, are drawn here from the 2-of-5 digit table (one narrow
// module, wide = three).
package com.syrovia.codec.oned;

import com.google.zxing.oned.ITFWriter;
import com.syrovia.codec.BarcodeFormat;

public class ItfWriter extends OneDimensionalWriter {

    /** Wide (true) or narrow elements of each digit, 2 of 5 wide. */
    static final boolean[][] DIGITS = {
        {false, false, true, true, false}, {true, false, false, false, true},
        {false, true, false, false, true}, {true, true, false, false, false},
        {false, false, true, false, true}, {true, false, true, false, false},
        {false, true, true, false, false}, {false, false, false, true, true},
        {true, false, false, true, false}, {false, true, false, true, false}
    };
    static final int NARROW = 1;
    static final int WIDE = 3;

    @Override
    public BarcodeFormat getFormat() {
        return BarcodeFormat.ITF;
    }

    @Override
    public boolean[] encode(String content) {
        String digits = digitsOf(content);
        if (digits.length() % 2 != 0) {
            digits = "0" + digits;
        }
        return new ITFWriter().encode(digits);
    }

    /** The GS1 check digit of the given digits (weights 3, 1 from the right). */
    static int checkDigit(String digits) {
        int sum = 0;
        for (int i = digits.length() - 1, w = 3; i >= 0; i--, w = 4 - w) {
            sum += (digits.charAt(i) - '0') * w;
        }
        return (10 - sum % 10) % 10;
    }

    /** Draws elements given as widths, alternating bar and space, starting with a bar. */
    static boolean[] draw(int[] widths, int count) {
        int total = 0;
        for (int i = 0; i < count; i++) {
            total += widths[i];
        }
        boolean[] result = new boolean[total];
        int pos = 0;
        for (int i = 0; i < count; i++) {
            pos = append(result, pos, widths[i], i % 2 == 0);
        }
        return result;
    }

    /** ITF-14: 13 digits get their check digit, then ITF. */
    public static class Itf14Writer extends ItfWriter {

        @Override
        public BarcodeFormat getFormat() {
            return BarcodeFormat.ITF_14;
        }

        @Override
        public boolean[] encode(String content) {
            String digits = digitsOf(content);
            if (digits.length() == 13) {
                digits = digits + checkDigit(digits);
            }
            if (digits.length() != 14) {
                throw new IllegalArgumentException("ITF-14 needs 13 or 14 digits: " + content);
            }
            return new ITFWriter().encode(digits);
        }
    }

    /** Industrial (standard) 2 of 5: only the bars carry data, every space is narrow. */
    public static class Industrial25Writer extends ItfWriter {

        @Override
        public BarcodeFormat getFormat() {
            return BarcodeFormat.INDUSTRIAL_25;
        }

        @Override
        public boolean[] encode(String content) {
            String digits = digitsOf(content);
            int[] widths = new int[digits.length() * 10 + 12];
            int n = 0;
            // start: wide, wide, narrow bar
            int[] start = {WIDE, NARROW, WIDE, NARROW, NARROW, NARROW};
            for (int w : start) {
                widths[n++] = w;
            }
            for (int i = 0; i < digits.length(); i++) {
                for (boolean wide : DIGITS[digits.charAt(i) - '0']) {
                    widths[n++] = wide ? WIDE : NARROW;
                    widths[n++] = NARROW;
                }
            }
            // stop: wide, narrow, wide bar
            int[] stop = {WIDE, NARROW, NARROW, NARROW, WIDE};
            for (int w : stop) {
                widths[n++] = w;
            }
            return draw(widths, n);
        }
    }

    /** Matrix 2 of 5: each digit is three bars and two spaces, then a narrow space. */
    public static class Matrix25Writer extends ItfWriter {

        @Override
        public BarcodeFormat getFormat() {
            return BarcodeFormat.MATRIX_25;
        }

        @Override
        public boolean[] encode(String content) {
            String digits = digitsOf(content);
            int[] widths = new int[digits.length() * 6 + 12];
            int n = 0;
            int[] guard = {WIDE, NARROW, NARROW, NARROW, NARROW, NARROW};
            for (int w : guard) {
                widths[n++] = w;
            }
            for (int i = 0; i < digits.length(); i++) {
                for (boolean wide : DIGITS[digits.charAt(i) - '0']) {
                    widths[n++] = wide ? WIDE : NARROW;
                }
                widths[n++] = NARROW;
            }
            for (int i = 0; i < guard.length - 1; i++) {
                widths[n++] = guard[i];
            }
            return draw(widths, n);
        }
    }

    /** China Post 2 of 5: drawn here as Industrial 2 of 5. */
    public static class ChinaPostWriter extends Industrial25Writer {

        @Override
        public BarcodeFormat getFormat() {
            return BarcodeFormat.CHINA_POST;
        }
    }
}
