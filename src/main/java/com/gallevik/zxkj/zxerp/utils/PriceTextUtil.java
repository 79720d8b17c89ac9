/*
 * Splits price strings into a ¥-prefixed integer part and a decimal part, shown in separate
 * TextViews so the two can be styled apart. setPriceRange does the same for a minimum and a
 * maximum. It shows only the minimum when the two strings are equal, and otherwise prefixes the
 * maximum with ~.
 */
package com.gallevik.zxkj.zxerp.utils;

import android.widget.TextView;

public class PriceTextUtil {
    public static void setPrice(String price, TextView integerPart, TextView decimalPart) {
        // The dot stays with the integer part: "12.50" gives "¥12." and "50", while "12" gives
        // "¥12" and an empty decimal.
        if (price.contains(".")) {
            integerPart.setText("¥" + price.substring(0, price.indexOf(".")) + ".");
            decimalPart.setText(price.substring(price.indexOf(".") + 1, price.length()));
        } else {
            integerPart.setText("¥" + price);
            decimalPart.setText("");
        }
    }

    public static void setPriceRange(String minPrice, String maxPrice,
                                     TextView minIntegerPart, TextView minDecimalPart, TextView maxIntegerPart, TextView maxDecimalPart) {
        // Prices are compared as strings, so "10" and "10.00" count as different and show a range.
        if (minPrice.equals(maxPrice)) {
            if (minPrice.contains(".")) {
                minIntegerPart.setText("¥" + minPrice.substring(0, minPrice.indexOf(".")) + ".");
                minDecimalPart.setText(minPrice.substring(minPrice.indexOf(".") + 1, minPrice.length()));

                // The max views are blanked so that any earlier range text is removed.
                maxIntegerPart.setText("");
                maxDecimalPart.setText("");
            } else {
                minIntegerPart.setText("¥" + minPrice);
                minDecimalPart.setText("");

                maxIntegerPart.setText("");
                maxDecimalPart.setText("");
            }
        } else {
            if (minPrice.contains(".")) {
                minIntegerPart.setText("¥" + minPrice.substring(0, minPrice.indexOf(".")) + ".");
                minDecimalPart.setText(minPrice.substring(minPrice.indexOf(".") + 1, minPrice.length()));
            } else {
                minIntegerPart.setText("¥" + minPrice);
                minDecimalPart.setText("");
            }
            if (maxPrice.contains(".")) {
                // Example: "9.9" and "19" give "¥9.", "9", "~¥19" and an empty decimal.
                maxIntegerPart.setText("~¥" + maxPrice.substring(0, maxPrice.indexOf(".")) + ".");
                maxDecimalPart.setText(maxPrice.substring(maxPrice.indexOf(".") + 1, maxPrice.length()));
            } else {
                maxIntegerPart.setText("~¥" + maxPrice);
                maxDecimalPart.setText("");
            }
        }
    }
}
