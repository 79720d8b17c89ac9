// Stands in for the label printer SDK's com.syrovia.common.StringUtils (not served): text from bytes
// and splitting of name lists.
package com.syrovia.common;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class StringUtils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private StringUtils() {
    }

    /** The bytes as UTF-8 text without trailing NULs, or null for bad arguments. */
    public static String fromBytes(byte[] data, int offset, int length) {
        if (data == null || offset < 0 || length < 0 || offset + length > data.length) {
            return null;
        }
        int end = offset + length;
        while (end > offset && data[end - 1] == 0) {
            end--;
        }
        return new String(data, offset, end - offset, UTF_8);
    }

    /** Splits a list at commas, semicolons, vertical bars and line breaks; empty parts are left out. */
    public static String[] split(String value) {
        List<String> parts = new ArrayList<String>();
        if (value != null) {
            for (String part : value.split("[,;|\\r\\n]")) {
                if (part.trim().length() > 0) {
                    parts.add(part.trim());
                }
            }
        }
        return parts.toArray(new String[0]);
    }
}
