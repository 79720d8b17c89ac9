// Stands in for the label printer SDK's com.syrovia.codec.string.StringDecoder (not served): the
// stand-in's strings are stored plain, so decoding gives the text back ("" for null).
package com.syrovia.codec.string;

public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String encoded) {
        return encoded == null ? "" : encoded;
    }
}
