/*
 * Keeps the scan screen's state in plain flags and routes every code through deliver, which
 * records lastText and then calls the ScanCallback. Lifecycle calls only move the resumed and
 * destroyed flags. Destroyed is one-way, so after any destroy alias, onResume and continueScan
 * leave resumed false and both decode entry points return at once. Picture decoding downsamples
 * the file, turns it into luminance for ZXing, and reports failures through onScanError instead of
 * throwing. View calls only change the visibility of the views passed in, and any of those views
 * may be null.
 */
package com.gallevik.zxkj.zxerp.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;

/**
 * Barcode scanner of a scan screen. The camera scanner is a device and is not rebuilt here: no
 * camera is opened and the preview stays empty. Codes reach the ScanCallback in two ways:
 * onDecoded(String) hands over a code as if the camera had read it (a screen or a test calls it),
 * and decodeImage(String) really decodes a picture file with ZXing (the album button picks one
 * through openAlbum, which starts the picker with REQUEST_CODE_PICK_IMAGE).
 *
 * Several names stand for the same member because the screens call it so: resume/onResume/start,
 * pause/onPause/stop, destroy/onDestroy/release, openAlbum/pickImage, decodeImage/scanImage/
 * handleImagePath, continueScan/rescan/restartScan, and the "no code image in the bundle" flag
 * isBitmapHidden/isBitmapDisabled/hidesBarcodeBitmap/isImageHidden/isFromAlbum/isImageScan.
 */
public class CaptureManager {

    /** Request code of the album picker started by openAlbum; the screens handle 1111. */
    public static final int REQUEST_CODE_PICK_IMAGE = 1111;
    /** Bundle key of the compressed image of a code read by the camera (never set here). */
    public static final String EXTRA_BARCODE_BITMAP = "barcode_bitmap";
    /** Bundle key of the picture file a code was decoded from. */
    public static final String EXTRA_IMAGE_PATH = "image_path";

    /**
     * Used only by openAlbum, so the picker's answer arrives in this activity's onActivityResult.
     */
    private final Activity activity;
    private final View previewView;
    private final View frameView;
    private final View statusView;
    private final View torchView;
    /**
     * Stored and returned by getMode only; nothing here reads it.
     */
    private final int mode;
    private final ScanCallback callback;

    /**
     * True between a resume or continueScan and the next pause or destroy; it can never become
     * true again once destroyed is set.
     */
    private boolean resumed;
    private boolean destroyed;
    /**
     * Set by decodeImage before decoding, so it stays true even when the picture fails; onDecoded
     * and continueScan clear it.
     */
    private boolean fromImage;
    /**
     * Remembers hidePreview so switchInputMode does not show a preview the screen hid;
     * restartPreview clears it.
     */
    private boolean previewHidden;
    /**
     * Toggled by switchInputMode; while it is true, restartPreview leaves the preview hidden.
     */
    private boolean manualInput;
    private boolean continuous;
    /**
     * Set only in deliver, so a failed picture decode keeps the previous text.
     */
    private String lastText;

    /**
     * @param activity   the scan screen; the album picker is started from it
     * @param previewView the camera preview (stays empty)
     * @param frameView  the scan frame or panel around the preview
     * @param statusView a view showing the scan state or result
     * @param torchView  the torch button (no torch here)
     * @param mode       scanner options, kept as given
     * @param callback   receives the codes read
     */
    public CaptureManager(Activity activity, View previewView, View frameView, View statusView,
                          View torchView, int mode, ScanCallback callback) {
        this.activity = activity;
        this.previewView = previewView;
        this.frameView = frameView;
        this.statusView = statusView;
        this.torchView = torchView;
        this.mode = mode;
        this.callback = callback;
    }

    public int getMode() {
        return mode;
    }

    /** The text of the last code handed to the callback, or null. */
    public String getLastText() {
        return lastText;
    }

    public boolean isResumed() {
        return resumed;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    // ---- lifecycle ----

    public void onResume() {
        // Resuming after a destroy keeps resumed false, because destroyed is never cleared.
        resumed = !destroyed;
    }

    public void resume() {
        onResume();
    }

    public void onPause() {
        resumed = false;
    }

    public void pause() {
        onPause();
    }

    public void onDestroy() {
        resumed = false;
        // Both flags change together, so isResumed is false after a destroy even without an
        // earlier pause.
        destroyed = true;
    }

    public void destroy() {
        onDestroy();
    }

    public void release() {
        onDestroy();
    }

    /** Starts scanning (the scan page became visible). */
    public void start() {
        onResume();
    }

    /** Stops scanning (the scan page was left). */
    public void stop() {
        onPause();
    }

    /** Shows the preview again and gets ready for the next code. */
    public void restartPreview() {
        // While the user is typing a code the preview stays hidden, but previewHidden is still
        // cleared, so leaving manual input shows the preview again.
        if (previewView != null && !manualInput) {
            previewView.setVisibility(View.VISIBLE);
        }
        previewHidden = false;
        // Also clears fromImage and resumes again unless destroyed.
        continueScan();
    }

    // ---- codes ----

    /**
     * Hands a code to the callback as if the camera had read it (QR code format, no image in the
     * bundle). Does nothing once destroyed.
     */
    public void onDecoded(String text) {
        // A null text is dropped rather than delivered, so this path never sets lastText to null.
        if (destroyed || text == null) {
            return;
        }
        fromImage = false;
        // The Result carries no raw bytes or result points, and the empty bundle holds neither
        // EXTRA_BARCODE_BITMAP nor EXTRA_IMAGE_PATH, so callbacks cannot expect either one here.
        deliver(new Result(text, null, null, BarcodeFormat.QR_CODE), new Bundle());
    }

    /** Decodes the code in a picture file and hands it (or the failure) to the callback. */
    public void decodeImage(String path) {
        if (destroyed) {
            return;
        }
        // Set before decoding so that isFromAlbum already answers true inside the callback.
        fromImage = true;
        try {
            Result result = decodeFile(path);
            // The bundle carries the path so the callback can reach the picture again.
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_IMAGE_PATH, path);
            deliver(result, bundle);
        } catch (Exception e) {
            // Every failure, from a null path to no code found, goes to onScanError; with no
            // callback it is dropped silently.
            if (callback != null) {
                callback.onScanError(e);
            }
        }
    }

    public void scanImage(String path) {
        decodeImage(path);
    }

    public void handleImagePath(String path) {
        decodeImage(path);
    }

    /** Reads the code in a picture file with ZXing. */
    public static Result decodeFile(String path) throws Exception {
        if (path == null) {
            // A null path fails like an unreadable file, so the caller sees a single error route.
            throw new IOException("No picture");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds only the size is read and no pixels are loaded.
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        // Doubles the sample until the longer side is at most 1600: for 4000 x 3000, 4000 / 2 =
        // 2000 is still too large and 4000 / 4 = 1000 fits, so the sample is 4. A failed bounds
        // read leaves -1 sizes, so the sample stays 1.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > 1600) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Keeps every sample-th pixel in each direction, which cuts memory by the square of the
        // sample.
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A file that is not a decodable picture gives null, which becomes an IOException naming
        // the path.
        if (bitmap == null) {
            throw new IOException("Cannot read picture " + path);
        }
        return decodeBitmap(bitmap);
    }

    /** Reads the code in a bitmap with ZXing. */
    public static Result decodeBitmap(Bitmap bitmap) throws Exception {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, in rows of width entries, which is the layout RGBLuminanceSource
        // reads.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The luminance is thresholded in local blocks to produce the black-and-white image the
        // reader needs.
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        // TRY_HARDER trades speed for accuracy; when no code is found, decode throws
        // NotFoundException, which reaches onScanError through decodeImage.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // Byte-mode text in the code is read as UTF-8.
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        return new MultiFormatReader().decode(binary, hints);
    }

    private void deliver(Result result, Bundle bundle) {
        // lastText is set before the callback runs, so getLastText already returns this code
        // inside onScanResult.
        lastText = result.getText();
        if (callback != null) {
            callback.onScanResult(result, bundle);
        }
    }

    /** Starts the system picture picker; the screen gets the picture in onActivityResult. */
    public void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Limits the picker to images in the external media store.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // The picked Uri comes back to the activity's onActivityResult under this request code,
        // not to this class.
        activity.startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
    }

    public void pickImage() {
        openAlbum();
    }

    /** Ready for the next code after one was read. */
    public void continueScan() {
        // Clearing fromImage makes every picture flag false until the next decodeImage.
        fromImage = false;
        resumed = !destroyed;
    }

    public void rescan() {
        continueScan();
    }

    public void restartScan() {
        continueScan();
    }

    // ---- views and modes ----

    /** Hides the camera preview. */
    public void hidePreview() {
        // The flag is set even when there is no preview view, so switchInputMode still keeps the
        // preview hidden.
        previewHidden = true;
        if (previewView != null) {
            previewView.setVisibility(View.GONE);
        }
    }

    public boolean isPreviewHidden() {
        return previewHidden;
    }

    /** Switches between scanning and typing the code: the preview and frame hide while typing. */
    public void switchInputMode() {
        // Each call flips the mode, so two calls in a row return to scanning.
        manualInput = !manualInput;
        int visibility = manualInput ? View.GONE : View.VISIBLE;
        // A preview hidden by hidePreview stays hidden when leaving manual input; the frame has no
        // such guard.
        if (previewView != null && !previewHidden) {
            previewView.setVisibility(visibility);
        }
        if (frameView != null) {
            frameView.setVisibility(visibility);
        }
    }

    public boolean isManualInput() {
        return manualInput;
    }

    public void setContinuous(boolean continuous) {
        this.continuous = continuous;
    }

    /** Whether codes are read one after another without showing each: no, unless set. */
    public boolean isContinuousMode() {
        return continuous;
    }

    public boolean isContinuousScan() {
        return continuous;
    }

    /** Whether the last code came from a picture file rather than the camera. */
    public boolean isFromAlbum() {
        return fromImage;
    }

    public boolean isImageScan() {
        return fromImage;
    }

    /** Whether the result bundle carries no image of the code: true for codes read from a picture. */
    public boolean isBitmapHidden() {
        return fromImage;
    }

    public boolean isBitmapDisabled() {
        return fromImage;
    }

    public boolean hidesBarcodeBitmap() {
        return fromImage;
    }

    public boolean isImageHidden() {
        return fromImage;
    }

    public View getStatusView() {
        return statusView;
    }

    public View getTorchView() {
        return torchView;
    }
}
