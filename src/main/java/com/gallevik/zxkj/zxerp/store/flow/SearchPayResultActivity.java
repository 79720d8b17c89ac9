/*
 * Scans a barcode for a payment lookup, either live through the camera or from a picture picked in
 * the gallery, and opens the pay status screen with the decoded text. onCreate keeps the screen on
 * and builds the views. initViews hands the preview, crop, status and torch views to a
 * CaptureManager, which reports back through onScanResult and onScanError. The activity forwards
 * onPause, onResume and onDestroy to that manager. A gallery pick comes back through
 * onActivityResult, which turns the picked image into a file path and asks the manager to scan it,
 * while the text field takes typed entry through PayResultEditorListener.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.Result;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.zxing.CaptureManager;
import com.gallevik.zxkj.zxerp.zxing.ScanCallback;
import com.gallevik.zxkj.zxerp.zxing.utils.UriPathResolver;

public class SearchPayResultActivity extends BaseActivity implements View.OnClickListener, ScanCallback {

    EditText searchInput;

    String logTag = "MemberActivity";

    private CaptureManager captureManager;
    private SurfaceView cameraPreview = null;
    private ImageView barcodeImage;
    private TextView statusText;

    /**
     * Only activity results with this request code are scanned. It must stay a final int set from
     * a literal, because that makes it a compile-time constant, which the switch case in
     * onActivityResult needs.
     */
    final int galleryRequestCode = 1111;

    /**
     * 初始化
     */
    void initViews() {
        ImageView backBtn = (ImageView) findViewById(R.id.nav_back_btn);
        backBtn.setOnClickListener(this);

        cameraPreview = (SurfaceView) findViewById(R.id.capture_preview);
        View scanCropView = findViewById(R.id.capture_crop_view);
        View statusView = findViewById(R.id.capture_status_view);
        ImageView torchView = (ImageView) findViewById(R.id.capture_flashlight);
        barcodeImage = (ImageView) findViewById(R.id.barcode_image_view);
        statusText = (TextView) findViewById(R.id.capture_status_text);

        TextView galleryBtn = (TextView) findViewById(R.id.open_gallery);
        galleryBtn.setOnClickListener(this);

        // The manager is built once per activity, and its last argument registers this activity as
        // the ScanCallback that receives results and errors.
        captureManager = new CaptureManager(this, cameraPreview, scanCropView, statusView, torchView, 256, this);

        searchInput = (EditText) findViewById(R.id.wm);
        searchInput.setOnEditorActionListener(new PayResultEditorListener(this));
    }

    @Override
    public void onScanResult(Result rawResult, Bundle bundle) {
        // In single-scan mode the captured barcode image is shown. It arrives as encoded bytes
        // under the barcode_bitmap key and is decoded, then copied into a mutable ARGB_8888
        // bitmap. With no bytes, bmp stays null and the image view is cleared.
        if (!captureManager.isContinuousScan())
        {
            barcodeImage.setVisibility(View.VISIBLE);
            Bitmap bmp = null;
            final byte[] barcodeBytes = bundle.getByteArray("barcode_bitmap");
            if(barcodeBytes != null)
            {
                bmp = BitmapFactory.decodeByteArray(barcodeBytes, 0, barcodeBytes.length, null);
                bmp = bmp.copy(Bitmap.Config.ARGB_8888, true);
            }
            barcodeImage.setImageBitmap(bmp);
        }

        // These views are shown in continuous mode too; onResume hides the image again when the
        // screen comes back to the foreground.
        barcodeImage.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);

        String scanResult = rawResult.getText();

        // Every result, in either mode, opens PayStatusActivity with the raw decoded text.
        PayStatusActivity.start(this, scanResult);
    }

    @Override
    public void onScanError(Exception e) {
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        // The null check covers exceptions that carry no message. Only messages starting with the
        // fixed prefix hide the camera preview; any other error just shows the toast.
        if (e.getMessage() != null && e.getMessage().startsWith("相机"))
        {
            cameraPreview.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick returns a code other than RESULT_OK and is ignored, so data is read
        // only for successful results.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode) {
                case galleryRequestCode:
                    String[] proj = {MediaStore.Images.Media.DATA};

                    // 获取选中图片的路径
                    Cursor cursor = getContentResolver().query(
                            data.getData(), proj, null, null, null);

                    // The path comes from the DATA column of the first row for the picked URI, and
                    // when the cursor has no row nothing is scanned. If that column is null,
                    // UriPathResolver derives a path from the URI instead, and whichever path
                    // results is passed to scanImage.
                    if (cursor.moveToFirst())
                    {
                        int column_index = cursor
                                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        String photo_path = cursor.getString(column_index);
                        if (photo_path == null) {
                            photo_path = UriPathResolver.getPath(getApplicationContext(), data.getData());
                        }
                        captureManager.scanImage(photo_path);
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_back_btn:
                finish();
                break;
            case R.id.open_gallery:
                captureManager.openAlbum();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_scan_pay);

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
        // Hiding the barcode image here clears the last captured frame each time the screen
        // returns to the foreground, after the manager has been resumed.
        barcodeImage.setVisibility(View.GONE);
    }
}
