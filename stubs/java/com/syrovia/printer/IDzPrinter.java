// Stands in for the label printer SDK's com.syrovia.printer.IDzPrinter (not served): a label
// printer. No printer is rebuilt: the Factory finds none and connecting fails.
package com.syrovia.printer;

import java.util.ArrayList;
import java.util.List;

public interface IDzPrinter {

    /** Connects to the printer; false when it cannot be reached. */
    boolean connect(PrinterAddress address);

    void disconnect();

    boolean isConnected();

    /** Where a printer is reached: its Bluetooth MAC address and the name it shows. */
    class PrinterAddress {
        public final String shownName;
        public final String macAddress;

        public PrinterAddress(String shownName, String macAddress) {
            this.shownName = shownName;
            this.macAddress = macAddress;
        }

        @Override
        public String toString() {
            return shownName + " (" + macAddress + ")";
        }
    }

    /** Finds printers and gives the printer instance. */
    final class Factory {

        private static final IDzPrinter INSTANCE = new DzPrinter();

        private Factory() {
        }

        public static IDzPrinter getInstance() {
            return INSTANCE;
        }

        /** The printers that can be reached: none. */
        public static List<PrinterAddress> getAllPrinters() {
            return new ArrayList<PrinterAddress>();
        }
    }
}
