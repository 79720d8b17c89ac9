/*
 * Scans a code with the camera, or decodes a picked image, through CaptureManager and returns the
 * text to the calling screen. CaptureManager is built in initViews with this activity as its
 * ScanCallback, and the onResume, onPause and onDestroy forwards drive it. On a decoded code,
 * onScanResult sets result code 100 with the text under "code"; on an error, onScanError sets 200
 * with no data. Either way the activity finishes, and CheckingStockActivity's onActivityResult
 * receives the outcome.
 */
package com.gallevik.zxkj.zxerp.store.stock;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.Result;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.zxing.CaptureManager;
import com.gallevik.zxkj.zxerp.zxing.ScanCallback;
import com.gallevik.zxkj.zxerp.zxing.utils.UriPathResolver;

public final class CheckingStockScanActivity extends Activity implements View.OnClickListener, ScanCallback {

    private SurfaceView surfaceView = null;
    private ImageView barcodeImage;
    private TextView resultText;
    private CaptureManager captureManager;
    final int pickImageRequestCode = 1111;

    void initViews() {
        ImageView backBtn = (ImageView) findViewById(R.id.btn_back);
        backBtn.setOnClickListener(this);

        surfaceView = (SurfaceView) findViewById(R.id.surface_view);
        View viewfinderView = findViewById(R.id.view_finder);
        View statusView = findViewById(R.id.status_view);
        ImageView flashView = (ImageView) findViewById(R.id.flash_light);
        barcodeImage = (ImageView) findViewById(R.id.barcode_bitmap);
        resultText = (TextView) findViewById(R.id.result);
        TextView picker = (TextView) findViewById(R.id.pick_image);
        picker.setOnClickListener(this);

        // Passes the camera surface, viewfinder, status and flash views; this activity receives
        // the scan callbacks.
        captureManager = new CaptureManager(this, surfaceView, viewfinderView, statusView, flashView, 256, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while the camera preview runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_scan);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
        // The barcode image is hidden on each resume until a new scan shows it.
        barcodeImage.setVisibility(View.GONE);
    }

    @Override
    public void onScanResult(Result rawResult, Bundle bundle) {
        // Unless CaptureManager says to hide it, the compressed image in the "barcode_bitmap"
        // entry is decoded and shown; a missing entry leaves the image empty.
        if (!captureManager.hidesBarcodeBitmap()) {
            barcodeImage.setVisibility(View.VISIBLE);
            Bitmap barcodeBitmap = null;
            byte[] compressedBitmap = bundle.getByteArray("barcode_bitmap");
            if (compressedBitmap != null) {
                barcodeBitmap = BitmapFactory.decodeByteArray(compressedBitmap, 0, compressedBitmap.length, null);
                // copy with true gives a mutable ARGB_8888 bitmap.
                barcodeBitmap = barcodeBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            barcodeImage.setImageBitmap(barcodeBitmap);
        }
        Intent data = new Intent();
        data.putExtra("code", rawResult.getText());
        // Result code 100 is what CheckingStockActivity matches before it reads the "code" extra.
        setResult(100, data);
        finish();
        // finish only schedules the close, so these view updates still run on the closing screen.
        barcodeImage.setVisibility(View.VISIBLE);
        resultText.setVisibility(View.VISIBLE);
        resultText.setText("结果：" + rawResult.getText());
    }

    @Override
    public void onScanError(Exception e) {
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        // A message starting with "相机" hides the camera surface before the screen closes.
        if (e.getMessage() != null && e.getMessage().startsWith("相机")) {
            surfaceView.setVisibility(View.INVISIBLE);
        }
        // 200 makes the calling screen show its scan-failure toast.
        setResult(200, new Intent());
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        switch (requestCode) {
            // A picked image becomes a file path, taken first from the media DATA column and, when
            // that is null, from UriPathResolver; a cursor with no rows decodes nothing.
            case pickImageRequestCode:
                if (resultCode != RESULT_OK) {
                    break;
                }
                String[] filePathColumn = { MediaStore.Images.Media.DATA };
                Cursor cursor = getContentResolver().query(imageReturnedIntent.getData(), filePathColumn, null, null,
                        null);
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(filePathColumn[0]);
                    String imagePath = cursor.getString(columnIndex);
                    if (imagePath == null) {
                        imagePath = UriPathResolver.getPath(getApplicationContext(),
                                imageReturnedIntent.getData());
                    }
                    captureManager.decodeImage(imagePath);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.pick_image:
                captureManager.pickImage();
                break;
            default:
                break;
        }
    }
}
