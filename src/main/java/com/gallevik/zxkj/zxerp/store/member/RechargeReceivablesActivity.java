/*
 * Takes a customer's payment code for a recharge order and submits it, with the order number, to
 * the qrCodePay method. The code can come from the live camera scanner or from a gallery image
 * returned under requestCodePick, and authCodeInput has its own editor-action listener. Every
 * request URL is signed by AppHelper from a TreeMap holding the same pairs that are posted as form
 * fields, together with appKey and token. The scanner follows the activity through onResume,
 * onPause and onDestroy. onDestroy also removes any pending pollRunnable from handler.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.SurfaceView;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.zxing.ScanCallback;
import com.gallevik.zxkj.zxerp.zxing.CaptureManager;
import com.gallevik.zxkj.zxerp.zxing.utils.UriPathResolver;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

/**
 * 会员充值之条形码扫码页面
 */
public class RechargeReceivablesActivity extends BaseActivity implements OnClickListener,
        ScanCallback {

    String tag = "RechargeReceivablesActivity";
    String orderSn;
    String money;
    /**
     * Key sent by queryPayStatus; it must be assigned before that method runs.
     */
    String payOrderSn;
    private SurfaceView previewView = null;
    private CaptureManager scanner;
    private ImageView resultImage;
    private TextView tipText;
    EditText authCodeInput;

    View scanLayout;
    /**
     * Matched in onActivityResult to recognise a gallery pick. It is final so it can serve as a
     * switch case label.
     */
    final int requestCodePick = 1111;
    /**
     * Created on the main thread along with the activity, so runnables posted to it run on the UI
     * thread.
     */
    Handler handler = new Handler();
    Runnable pollRunnable = new ReceivablesPollRunnable(this);

    /**
     * Launches this screen; onCreate reads the order_sn and money extras back.
     */
    public static void start(Context context, String orderSn,String money) {
        Intent starter = new Intent();
        starter.putExtra("order_sn", orderSn);
        starter.putExtra("money", money);
        starter.setClass(context, RechargeReceivablesActivity.class);
        context.startActivity(starter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while the camera waits for a code.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        orderSn = getIntent().getStringExtra("order_sn");
        money = getIntent().getStringExtra("money");
        setContentView(R.layout.activity_recharge_receivables);
        initViews();
    }

    /**
     * Signs payOrderSn into the payStatus URL and also posts it as a form field.
     * RechargeReceivablesStatusCallback handles the reply.
     */
    final void queryPayStatus() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("pay_order_sn", payOrderSn);
        String url = AppHelper.buildSignedUrlWithUser(params, appKey, "customer.shop.userAccountRecharge.payStatus", token);

        OkHttpUtils.post()
                .url(url)
                .addParams("pay_order_sn", payOrderSn)
                .build()
                .execute(new RechargeReceivablesStatusCallback(this));
    }

    void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(this);
        scanLayout = findViewById(R.id.scan_layout);
        previewView = (SurfaceView) findViewById(R.id.scanner_preview);
        View scanCropView = findViewById(R.id.scan_crop_view);
        View scanLine = findViewById(R.id.scan_line);
        ImageView scanLightView = (ImageView) findViewById(R.id.scan_light);
        resultImage = (ImageView) findViewById(R.id.result_image);
        tipText = (TextView) findViewById(R.id.tip_text);
        findViewById(R.id.result_text).setOnClickListener(this);
        // Passing this activity as the ScanCallback routes camera and image results back through
        // onScanResult and onScanError.
        scanner = new CaptureManager(this, previewView, scanCropView,
                scanLine, scanLightView, 256, this);

        authCodeInput = (EditText) findViewById(R.id.auth_code_input);
        authCodeInput.setOnEditorActionListener(new ReceivablesEditorListener(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the runnable stops a queued status query from running after the screen is
        // destroyed.
        handler.removeCallbacks(pollRunnable);
        scanner.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The scanner is paused with the activity and resumed with it. onResume also hides the
        // previous result image.
        scanner.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        scanner.onResume();
        resultImage.setVisibility(View.GONE);
    }

    //查看相册 获得Path
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns early, so data is only read when the result is
        // RESULT_OK.
        if (resultCode != RESULT_OK) {
            // When access gallery fails.
            return;
        }
        String picturePath = null;
        switch (requestCode) {
            case requestCodePick:
                String[] pointsProjection = { MediaStore.Images.Media.DATA };
                // Queries the DATA column for the picked URI. When moveToFirst finds no row, no
                // scan runs.
                Cursor cursor = getContentResolver().query(data.getData(), pointsProjection, null, null,
                        null);
                if (cursor.moveToFirst()) {
                    int pic = cursor.getColumnIndexOrThrow(pointsProjection[0]);
                    picturePath = cursor.getString(pic);
                    // When the media store gives no file path for the row, UriPathResolver derives
                    // one from the URI before scanning.
                    if (picturePath == null) {
                        picturePath = UriPathResolver.getPath(getApplicationContext(),
                                data.getData());
                    }

                    scanner.scanImage(picturePath);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.result_text:
                // Tapping the result text starts camera scanning again after a result has been
                // shown.
                scanner.restartScan();
                break;
        }
    }


    @Override
    public void onScanResult(com.google.zxing.Result rawResult,
                                 Bundle bundle) {
        Bitmap barcodeBitmap = null;
        // For a camera scan, the decoded frame arrives as compressed bytes under barcode_bitmap
        // and is copied into a mutable ARGB_8888 bitmap. If the bytes are absent, a null bitmap is
        // set and the image view is cleared. Image scans skip this block.
        if (!scanner.isImageScan()) {
            resultImage.setVisibility(View.VISIBLE);
            byte[] compressedBitmap = bundle
                    .getByteArray("barcode_bitmap");
            if (compressedBitmap != null) {
                Bitmap originalBitmap = BitmapFactory.decodeByteArray(compressedBitmap, 0,
                        compressedBitmap.length, null);
                barcodeBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            resultImage.setImageBitmap(barcodeBitmap);
        }
        // Both scan sources show the result image and tip, then send the decoded text as the
        // payment code.
        resultImage.setVisibility(View.VISIBLE);
        tipText.setVisibility(View.VISIBLE);
        //付款码支付
        requestQrCodePay(rawResult.getText());
    }

    @Override
    public void onScanError(Exception e) {
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        // Every error message is toasted. Only a message beginning with the checked prefix also
        // hides the preview surface.
        if ((e.getMessage() != null) && e.getMessage().startsWith("相机")) {
            previewView.setVisibility(View.INVISIBLE);
        }
    }

    //付款码支付
    public void requestQrCodePay(String barcode) {
        // Shows scanLayout, then signs order_sn and auth_code into the URL and posts the same pair
        // as form fields. ReceivablesQrCodeCallback handles the reply.
        scanLayout.setVisibility(View.VISIBLE);

        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn", orderSn);
        params.put("auth_code", barcode);
        String url = AppHelper.buildSignedUrlWithUser(params, appKey, "customer.shop.userAccountRecharge.qrCodePay", token);

        OkHttpUtils.post()
                .url(url)
                .addParams("order_sn", orderSn)
                .addParams("auth_code", barcode)
                .build()
                .execute(new ReceivablesQrCodeCallback(this));
    }

}
