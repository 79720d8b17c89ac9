// Stands in for the label printer SDK's com.syrovia.printer.PrinterStrings (not served): the names
// of printers reached over LSPP; the stand-in knows none.
package com.syrovia.printer;

public final class PrinterStrings {

    /** Comma separated printer names (plain text here; see StringDecoder). */
    public static String lsppNames = "";

    private PrinterStrings() {
    }
}
