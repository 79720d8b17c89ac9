// Stands in for the label printer SDK's com.syrovia.lpapi.LPAPI (not served): the printing API a web
// page reaches through the JavaScript interface "LPAPI" that Factory.createInstance(WebView) adds.
// No printer is found or opened; a job's page (its drawn items) is kept in memory when committed,
// and can be read back with getPrintedPages().
package com.syrovia.lpapi;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LPAPI {

    /** Name of the JavaScript interface added to the WebView. */
    public static final String JS_NAME = "LPAPI";

    private static final List<Page> PRINTED = new ArrayList<Page>();

    private final WebView webView;
    private Page currentPage;

    LPAPI(WebView webView) {
        this.webView = webView;
    }

    public static final class Factory {

        private Factory() {
        }

        public static LPAPI createInstance() {
            return new LPAPI(null);
        }

        /** An instance reachable from the WebView's pages as window.LPAPI. */
        public static LPAPI createInstance(WebView webView) {
            LPAPI api = new LPAPI(webView);
            if (webView != null) {
                webView.addJavascriptInterface(api, JS_NAME);
            }
            return api;
        }
    }

    /** A label page: its size in millimetres and what was drawn on it, one line per item. */
    public static final class Page {
        public final double width;
        public final double height;
        public final int orientation;
        public final List<String> items = new ArrayList<String>();

        Page(double width, double height, int orientation) {
            this.width = width;
            this.height = height;
            this.orientation = orientation;
        }

        @Override
        public String toString() {
            return "Page " + width + "x" + height + " " + items;
        }
    }

    /** The pages committed so far, oldest first. */
    public static List<Page> getPrintedPages() {
        synchronized (PRINTED) {
            return Collections.unmodifiableList(new ArrayList<Page>(PRINTED));
        }
    }

    public static void clearPrintedPages() {
        synchronized (PRINTED) {
            PRINTED.clear();
        }
    }

    /** Names of the printers found, comma separated: none. */
    @JavascriptInterface
    public String getAllPrinters() {
        return "";
    }

    @JavascriptInterface
    public boolean openPrinter(String name) {
        return false;
    }

    @JavascriptInterface
    public boolean isPrinterOpened() {
        return false;
    }

    @JavascriptInterface
    public void closePrinter() {
    }

    @JavascriptInterface
    public boolean startJob(double width, double height, int orientation) {
        currentPage = new Page(width, height, orientation);
        return true;
    }

    @JavascriptInterface
    public void abortJob() {
        currentPage = null;
    }

    /** Keeps the page in memory; true when a job was started. */
    @JavascriptInterface
    public boolean commitJob() {
        if (currentPage == null) {
            return false;
        }
        synchronized (PRINTED) {
            PRINTED.add(currentPage);
        }
        currentPage = null;
        return true;
    }

    @JavascriptInterface
    public boolean drawText(String text, double x, double y, double width, double height, double fontHeight) {
        return add("text", text, x, y, width, height);
    }

    @JavascriptInterface
    public boolean draw1DBarcode(String text, double x, double y, double width, double height, double textHeight) {
        return add("barcode", text, x, y, width, height);
    }

    @JavascriptInterface
    public boolean draw2DQRCode(String text, double x, double y, double width) {
        return add("qrcode", text, x, y, width, width);
    }

    @JavascriptInterface
    public boolean drawRectangle(double x, double y, double width, double height, double lineWidth) {
        return add("rect", "", x, y, width, height);
    }

    @JavascriptInterface
    public boolean drawLine(double x1, double y1, double x2, double y2, double lineWidth) {
        return add("line", "", x1, y1, x2 - x1, y2 - y1);
    }

    private boolean add(String kind, String text, double x, double y, double width, double height) {
        if (currentPage == null) {
            return false;
        }
        currentPage.items.add(kind + " " + text + " @" + x + "," + y + " " + width + "x" + height);
        return true;
    }

    /** Releases the instance: the WebView no longer reaches it. */
    public void quit() {
        currentPage = null;
        if (webView != null) {
            webView.removeJavascriptInterface(JS_NAME);
        }
    }
}
