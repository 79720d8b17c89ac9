// Stands in for the label printer SDK's com.syrovia.printer.DzPrinter (not served): the printer
// instance; there is no device, so connecting always fails.
package com.syrovia.printer;

public class DzPrinter implements IDzPrinter {

    /** Whether printers reached over LSPP are looked for: no. */
    public static boolean supportsLspp() {
        return false;
    }

    @Override
    public boolean connect(PrinterAddress address) {
        return false;
    }

    @Override
    public void disconnect() {
    }

    @Override
    public boolean isConnected() {
        return false;
    }
}
