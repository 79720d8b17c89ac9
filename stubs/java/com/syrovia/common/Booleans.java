// Stands in for the label printer SDK's com.syrovia.common.Booleans (not served): lenient boolean parsing.
package com.syrovia.common;

public final class Booleans {

    private Booleans() {
    }

    /** true/yes/on/1 and false/no/off/0, ignoring case and blanks; anything else gives defVal. */
    public static boolean parse(String value, boolean defVal) {
        if (value == null) {
            return defVal;
        }
        String s = value.trim();
        if (s.equalsIgnoreCase("true") || s.equalsIgnoreCase("yes") || s.equalsIgnoreCase("on") || s.equals("1")) {
            return true;
        }
        if (s.equalsIgnoreCase("false") || s.equalsIgnoreCase("no") || s.equalsIgnoreCase("off") || s.equals("0")) {
            return false;
        }
        return defVal;
    }
}
