// Stands in for the label printer SDK's one-dimensional barcode writer base (com.syrovia.codec.oned,
// not served): prepare() normalises the content into a BarcodeRequest, encode() gives the modules
// (true = bar), as ZXing's OneDimensionalCodeWriter.encode(String) does; subclasses hand on to ZXing
// where it has the format.
package com.syrovia.codec.oned;

import com.syrovia.barcode.BarcodeRequest;
import com.syrovia.codec.BarcodeFormat;

public abstract class OneDimensionalWriter {

    /** The format this writer makes. */
    public abstract BarcodeFormat getFormat();

    /** The modules of the barcode, one per element, true for a bar. */
    public abstract boolean[] encode(String content);

    /** Wraps the content (trimmed) in a request for this writer's format. */
    public BarcodeRequest prepare(String content) {
        return new BarcodeRequest(getFormat(), content == null ? "" : content.trim());
    }

    /**
     * The digits of a numeric content, leaving out spaces and dashes (as in "978-7-111-21382-6").
     *
     * @throws IllegalArgumentException for any other character or no digit at all
     */
    static String digitsOf(String content) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; content != null && i < content.length(); i++) {
            char c = content.charAt(i);
            if (c >= '0' && c <= '9') {
                digits.append(c);
            } else if (c != ' ' && c != '-') {
                throw new IllegalArgumentException("Not numeric: " + content);
            }
        }
        if (digits.length() == 0) {
            throw new IllegalArgumentException("No digits: " + content);
        }
        return digits.toString();
    }

    /** Appends width modules of one colour at pos; returns the new position. */
    static int append(boolean[] target, int pos, int width, boolean bar) {
        for (int i = 0; i < width; i++) {
            target[pos++] = bar;
        }
        return pos;
    }
}
