/*
 * Finds a product by barcode and returns its prices to the screen that started it. A code can come
 * from a live camera scan or a picked album image, both handled through CaptureManager, or be
 * typed into the search field. Each source sets scannedCode and calls fetchProductByBarcode, with
 * the level id received in the launching intent. SearchScanCallback then finishes with result 200
 * or shows a SKU popup. The back button finishes with 300 instead.
 */
package com.gallevik.zxkj.zxerp.store.tab;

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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.zxing.CaptureManager;
import com.gallevik.zxkj.zxerp.zxing.ScanCallback;
import com.gallevik.zxkj.zxerp.zxing.utils.UriPathResolver;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

/**
 * 扫码出签
 */
public class SearchTableActivity extends BaseActivity implements View.OnClickListener, ScanCallback {
    final int requestCode = 1111;
    String logTag = SearchTableActivity.class.getSimpleName();
    /**
     * Filled by onScanResult or by typed input through SearchEditorActionListener, then sent as
     * the barcode on lookup.
     */
    String scannedCode;
    private SurfaceView previewSurface = null;
    private ImageView barcodeImage;
    private TextView resultText;
    private CaptureManager captureManager;
    EditText searchInput;
    View container;
    String marketPrice = "";
    String customerPrice = "";
    String vipPrice = "";
    /**
     * Set from the launching intent's level_id extra, which is null when that extra is absent.
     */
    private String levelId = "";

    void initViews() {
        ImageView backBtn = findViewById(R.id.iv_title_back);
        backBtn.setOnClickListener(this);
        previewSurface = (SurfaceView) findViewById(R.id.preview_surface);
        container = findViewById(R.id.layout_search);
        View finder = findViewById(R.id.finder);
        ImageView flashLight = (ImageView) findViewById(R.id.flash_light);
        // 扫描结果
        barcodeImage = (ImageView) findViewById(R.id.barcode_image);
        resultText = (TextView) findViewById(R.id.auto_zoom_text);
        TextView albumBtn = (TextView) findViewById(R.id.btn_album);
        albumBtn.setOnClickListener(this);
        // The activity is passed as the ScanCallback, so onScanResult and onScanError receive the
        // capture outcomes.
        captureManager = new CaptureManager(this, previewSurface, container, finder, flashLight, 256, this);
        searchInput = findViewById(R.id.et_search_input);
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    @Override
    public void onScanResult(com.google.zxing.Result result, Bundle scanState) {
        if (!captureManager.isImageHidden()) {
            barcodeImage.setVisibility(View.VISIBLE);
            Bitmap barcodeBitmap = null;
            // The preview arrives compressed in the scan state under barcode_bitmap; when it is
            // absent the view is given null and shows no image.
            byte[] compressedBitmap = scanState.getByteArray("barcode_bitmap");
            if (compressedBitmap != null) {
                barcodeBitmap = BitmapFactory.decodeByteArray(compressedBitmap, 0, compressedBitmap.length, null);
                // copy yields a mutable ARGB_8888 bitmap for the view.
                barcodeBitmap = barcodeBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            barcodeImage.setImageBitmap(barcodeBitmap);
        }
        barcodeImage.setVisibility(View.VISIBLE);
        resultText.setVisibility(View.VISIBLE);
        // The decoded text becomes the barcode for the lookup, whose reply SearchScanCallback
        // handles.
        scannedCode = result.getText();
        fetchProductByBarcode();
    }

    @Override
    public void onScanError(Exception e) {
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        // The null check keeps startsWith from running on an exception without a message; only
        // messages with this prefix also hide the preview.
        if ((e.getMessage() != null) && e.getMessage().startsWith("相机")) {
            previewSurface.setVisibility(View.INVISIBLE);
        }
    }

    public void fetchProductByBarcode() {
        TreeMap<String, String> relationParams = new TreeMap<>();
        final String fields = "market_price,cost_price,whole_price,product_name,product_id,sale_num,product_code,main_pic,pur_price,stock_num,step_price,sku_list";
        relationParams.put("fields", fields);
        relationParams.put("is_show_soldout_product", "1");
        // The barcode comes from scannedCode, and levelId is the value the print screen passed in.
        relationParams.put("barcode", scannedCode);
        relationParams.put("level_id", levelId);
        String getProudUrl = AppHelper.buildSignedUrlWithUser(relationParams, userId, "customer.shop.product.getByBarcode", token);
        OkHttpUtils
                .post()
                .url(getProudUrl)
                .addParams("fields", fields)
                .addParams("is_show_soldout_product", "1")
                .addParams("barcode", scannedCode)
                .addParams("level_id", levelId)
                .build()
                .execute(new SearchScanCallback(this));

    }

    // 从相册选图后识别其中的条码
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled album pick does nothing; only a successful one with request code 1111 is
        // decoded.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1111: {
                    // The DATA column gives the chosen image's file path; when it is null,
                    // UriPathResolver derives a path from the URI instead.
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(data.getData(), proj, null, null, null);
                    // An empty cursor skips decoding.
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        String imgPath = cursor.getString(columnIndex);
                        if (imgPath == null) {
                            imgPath = UriPathResolver.getPath(getApplicationContext(), data.getData());
                        }
                        captureManager.decodeImage(imgPath);
                    }

                    break;
                }
                default:
                    break;
            }

        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back: {
                // 300 falls through the print screen's switch, so nothing there changes.
                setResult(300, new Intent());
                SearchTableActivity.this.finish();
                break;
            }
            case R.id.btn_album: {
                captureManager.openAlbum();
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while the camera is scanning.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Intent intent = getIntent();
        String level_id = intent.getStringExtra("level_id");
        levelId = level_id;

        setContentView(R.layout.activity_scan_out);
        initViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The camera follows the lifecycle: resumed in onResume, paused in onPause and released
        // here.
        captureManager.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.resume();
        // Hides the previous barcode preview each time the screen returns to the foreground.
        barcodeImage.setVisibility(View.GONE);
    }

}
