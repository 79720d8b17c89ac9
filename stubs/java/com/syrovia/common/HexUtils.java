// Stands in for the label printer SDK's com.syrovia.common.HexUtils (not served): hex digits of a byte.
package com.syrovia.common;

public final class HexUtils {

    private HexUtils() {
    }

    /** Two hex digits, lower case if asked, else upper case. */
    public static String toHex(byte value, boolean lowerCase) {
        String hex = String.format("%02X", value & 0xFF);
        return lowerCase ? hex.toLowerCase() : hex;
    }
}
