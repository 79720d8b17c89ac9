package com.gallevik.zxkj.zxerp.zxing;

import android.os.Bundle;

import com.google.zxing.Result;

/**
 * Receives what a CaptureManager reads: a decoded code with its extras, or the error that stopped
 * decoding.
 */
public interface ScanCallback {

    /**
     * A code was read. The bundle may hold the compressed image of the code under
     * CaptureManager.EXTRA_BARCODE_BITMAP ("barcode_bitmap"); without a camera it is absent.
     */
    void onScanResult(Result result, Bundle bundle);

    /** Reading failed, e.g. no code was found in a picked image. */
    void onScanError(Exception e);
}
