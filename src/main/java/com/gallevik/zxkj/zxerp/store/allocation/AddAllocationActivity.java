/*
 * Camera scanning screen that looks up a product by barcode for an allocation. A CaptureManager
 * runs the preview and decoding, and also decodes album images, reporting back through this
 * activity's ScanCallback methods. Each decoded barcode is sent in a signed request whose reply
 * goes to ScanCodeCallback. onPause, onResume and onDestroy are forwarded to the manager. The info
 * button always closes the screen with result code 1, and back does the same when more than one
 * activity is tracked.
 */
package com.gallevik.zxkj.zxerp.store.allocation;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.Result;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.global.MyApplication;
import com.gallevik.zxkj.zxerp.zxing.CaptureManager;
import com.gallevik.zxkj.zxerp.zxing.ScanCallback;
import com.gallevik.zxkj.zxerp.zxing.utils.UriPathResolver;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class AddAllocationActivity extends BaseActivity implements View.OnClickListener, ScanCallback {

    /**
     * Request code that onActivityResult treats as an album image pick.
     */
    final int REQUEST_PICK_IMAGE = 1111;
    String TAG = "MemberActivity";


    private SurfaceView previewView = null;

    private CaptureManager captureManager;

    View scanLayout;
    /**
     * 扫码结果
     **/
    private TextView resultText;
    /**
     * 扫描生成截取的二维码图片
     **/
    private ImageView barcodeImage;

    EditText barcodeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while the camera preview runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_add_allocation);
        initViews();
    }

    void initViews() {
        ((ImageView) findViewById(R.id.infoImg)).setOnClickListener(this);
        previewView = (SurfaceView) findViewById(R.id.preview_view);
        scanLayout = findViewById(R.id.sweep_scan_layot);
        View submitBtn = findViewById(R.id.sweep_scan_confirm_btn);
        ImageView scanLine = (ImageView) findViewById(R.id.sweep_scan_line);
        barcodeImage = (ImageView) findViewById(R.id.barcode_bitmap);
        resultText = (TextView) findViewById(R.id.result_text);
        ((TextView) findViewById(R.id.selectImg)).setOnClickListener(this);
        // This activity is passed as the ScanCallback, so the manager's results arrive in
        // onScanResult and onScanError.
        captureManager = new CaptureManager(this, previewView, scanLayout, submitBtn, scanLine,
                256, this);
        barcodeInput = (EditText) findViewById(R.id.sweep_scan_edit);
        barcodeInput.setOnEditorActionListener(new KeyboardSearchListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Counts the activities the application tracks. Back is always consumed, but the screen
        // only finishes when it is not the only tracked activity, so with one left, back does
        // nothing.
        MyApplication app = (MyApplication) MyApplication.getInstance();
        int size = app.getActivities().size();
        boolean goBack;
        // A repeat count of 0 ignores auto-repeat events from a held back key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (size != 1) {
                setResult(1, new Intent());
                finish();
            }
            goBack = true;
        } else {
            goBack = super.onKeyDown(keyCode, event);
        }

        return goBack;
    }

    @Override
    public void onScanResult(Result rawResult, Bundle bundle) {

        Bitmap barcode;
        // When the manager keeps the captured bitmap, it is decoded from the bundle's compressed
        // bytes and copied to a mutable ARGB_8888 bitmap. If there are no bytes, the image view is
        // given null.
        if (!captureManager.isBitmapHidden()) {
            barcodeImage.setVisibility(View.VISIBLE);
            byte[] compressedBitmap = bundle.getByteArray("barcode_bitmap");
            barcode = null;
            if (compressedBitmap != null) {
                barcode = BitmapFactory.decodeByteArray(compressedBitmap, 0, compressedBitmap.length, null);
                barcode = barcode.copy(Bitmap.Config.ARGB_8888, true);
            }
            barcodeImage.setImageBitmap(barcode);
        }
        barcodeImage.setVisibility(View.VISIBLE);
        resultText.setVisibility(View.VISIBLE);
        // The decoded text is shown after a fixed label and passed unchanged to the barcode
        // lookup.
        resultText.setText("\u7ed3\u679c\uff1a" + rawResult.getText());
        searchByBarcode(rawResult.getText());

    }

    @Override
    public void onScanError(Exception e) {
        Toast toast = Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG);
        toast.show();
        // Every error is shown as a toast first. The message is null-checked before startsWith,
        // and a message with the matching prefix also hides the camera preview.
        if (e.getMessage() != null && e.getMessage().startsWith("\u76f8\u673a")) {
            previewView.setVisibility(View.INVISIBLE);
        }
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
        // Hides the captured barcode image each time the screen comes back to the foreground,
        // until the next scan shows it again.
        barcodeImage.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    public void searchByBarcode(String barcode) {
        // Comma-separated response fields. The same string goes into the signed parameters and the
        // posted form body.
        String fields = "market_price,cost_price,whole_price,product_name,product_id,sale_num,product_code,main_pic,pur_price,stock_num,step_price,sku_list";
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put("fields", fields);
        params.put("barcode", barcode);

        // The TreeMap keeps the parameters sorted for signing. The same two values are posted
        // again as form params below, so the two sets must change together.
        String url = AppHelper.buildSignedUrlWithUser(params, userId,
                "customer.shop.product.getByBarcode", token);
        OkHttpUtils.post()
                .url(url)
                .addParams("fields", fields)
                .addParams("barcode", barcode)
                .build()
                .execute(new ScanCodeCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled, so a cancelled album pick does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case REQUEST_PICK_IMAGE:
                    String[] proj = {MediaStore.Images.Media.DATA};

                    // Asks the content resolver for the DATA column of the picked URI to get a
                    // file path.
                    Cursor cursor = getContentResolver().query(data.getData(),
                            proj, null, null, null);

                    // An empty cursor skips decoding without any message.
                    if (cursor.moveToFirst()) {

                        int column_index = cursor
                                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                        String img_path = cursor.getString(column_index);
                        // Falls back to resolving the path from the URI when the DATA column holds
                        // null.
                        if (img_path == null)
                            img_path = UriPathResolver.getPath(getApplicationContext(), data.getData());
                        captureManager.decodeImage(img_path);

                    }
                    break;

            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.infoImg:
                // Uses the same result code 1 that the back key sends.
                setResult(1, new Intent());
                finish();
                break;

            case R.id.selectImg:

                captureManager.openAlbum();
                break;

        }
    }
}
