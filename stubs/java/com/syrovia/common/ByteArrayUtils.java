// Stands in for the label printer SDK's com.syrovia.common.ByteArrayUtils (not served): hex dump of a
// byte range.
package com.syrovia.common;

public final class ByteArrayUtils {

    private ByteArrayUtils() {
    }

    /** The bytes as upper-case hex pairs separated by spaces, e.g. "1F 02 A0". */
    public static String toHex(byte[] data, int offset, int length) {
        StringBuilder out = new StringBuilder();
        for (int i = offset; data != null && i < offset + length && i < data.length; i++) {
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(HexUtils.toHex(data[i], false));
        }
        return out.toString();
    }
}
