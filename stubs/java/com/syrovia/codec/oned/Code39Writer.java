// Stands in for the label printer SDK's Code 39 writers (not served): Code 39 and Code 93 hand on to
// ZXing's writers; extended (full ASCII) Code 39, which ZXing 3.3 lacks, maps each character to its
// Code 39 pair first.
package com.syrovia.codec.oned;

import com.syrovia.codec.BarcodeFormat;

import java.util.Locale;

public class Code39Writer extends OneDimensionalWriter {

    @Override
    public BarcodeFormat getFormat() {
        return BarcodeFormat.CODE_39;
    }

    @Override
    public boolean[] encode(String content) {
        return new com.google.zxing.oned.Code39Writer().encode(content.toUpperCase(Locale.US));
    }

    /** Code 93, through ZXing's Code93Writer. */
    public static class Code93Writer extends OneDimensionalWriter {

        @Override
        public BarcodeFormat getFormat() {
            return BarcodeFormat.CODE_93;
        }

        @Override
        public boolean[] encode(String content) {
            return new com.google.zxing.oned.Code93Writer().encode(content.toUpperCase(Locale.US));
        }
    }

    /** Full ASCII Code 39: each character outside Code 39's set becomes a $, %, / or + pair. */
    public static class ExtendedCode39Writer extends OneDimensionalWriter {

        @Override
        public BarcodeFormat getFormat() {
            return BarcodeFormat.ECODE_39;
        }

        @Override
        public boolean[] encode(String content) {
            return new com.google.zxing.oned.Code39Writer().encode(toCode39(content));
        }

        static String toCode39(String content) {
            StringBuilder out = new StringBuilder();
            for (int i = 0; i < content.length(); i++) {
                char c = content.charAt(i);
                if (c > 127) {
                    throw new IllegalArgumentException("Not ASCII: " + c);
                }
                if ((c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z') || c == ' ' || c == '-' || c == '.') {
                    out.append(c);
                } else if (c == 0) {
                    out.append("%U");
                } else if (c <= 26) {
                    out.append('$').append((char) ('A' + c - 1));
                } else if (c <= 31) {
                    out.append('%').append((char) ('A' + c - 27));
                } else if (c <= ',' || c == '/') {
                    out.append('/').append((char) ('A' + c - '!'));
                } else if (c == ':') {
                    out.append("/Z");
                } else if (c <= '?') {
                    out.append('%').append((char) ('F' + c - ';'));
                } else if (c == '@') {
                    out.append("%V");
                } else if (c <= '_') {
                    out.append('%').append((char) ('K' + c - '['));
                } else if (c == '`') {
                    out.append("%W");
                } else if (c <= 'z') {
                    out.append('+').append((char) ('A' + c - 'a'));
                } else {
                    out.append('%').append((char) ('P' + c - '{'));
                }
            }
            return out.toString();
        }
    }
}
