/*
 * Parses aString as a double and returns the product in String.valueOf form; 3 and "2.5" give
 * "7.5". A non-numeric string throws NumberFormatException.
 */
package com.gallevik.zxkj.zxerp.utils;

public class NumberUtil {
    public static String multiplyToString(int multiplicand, String aString) {
        Double multiplier = Double.parseDouble(aString);
        return String.valueOf(multiplicand * multiplier);
    }
}
