/*
 * Takes a customer's payment code and submits it with the order number as a
 * customer.shop.pay.qrCodePay request, whose reply goes to QrCodePayCallback. The code can come
 * from the camera scan, from an image picked from the gallery, or from the auth code field through
 * ReceivablesEditorActionListener. CaptureManager is created in initViews and follows the activity
 * lifecycle: onResume, onPause and onDestroy are forwarded to it, and it reports back through
 * onScanResult and onScanError. queryPayStatus and pollRunnable check customer.shop.pay.payStatus
 * by payOrderSn, and PayStatusCallback handles that reply.
 */
package com.gallevik.zxkj.zxerp.store.flow;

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
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class FlowReceivablesActivity extends BaseActivity implements View.OnClickListener, ScanCallback {


    /**
     * Created in initViews, so every lifecycle method that touches it relies on onCreate having
     * run first.
     */
    private CaptureManager captureManager;

    private ImageView resultImage;
    private TextView statusText;
    private SurfaceView previewView = null;
    EditText authCodeInput;
    String orderSn;
    /**
     * Sent as pay_order_sn by queryPayStatus. This class never assigns it, so it stays null unless
     * something outside the class sets it.
     */
    String payOrderSn;
    String TAG = "FlowReceivablesActivity";
    String money;
    View loadingView;
    public static void start(Context context, String orderSn, String money) {
        Intent intent = new Intent();
        intent.putExtra("order_sn", orderSn);
        intent.putExtra("money", money);
        intent.setClass(context, FlowReceivablesActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保持屏幕长亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        orderSn = getIntent().getStringExtra("order_sn");
        money = getIntent().getStringExtra("money");
        setContentView(R.layout.activity_flow_receivables);
        initViews();
    }

    /**
     * onActivityResult reads a content URI only for results that come back with this request code.
     */
    final int REQUEST_CODE_PICK_IMAGE = 1111;

    void initViews() {
        ImageView backView = (ImageView) findViewById(R.id.iv_back_white);
        backView.setOnClickListener(this);
        loadingView = findViewById(R.id.receivables_loading_view);
        previewView = (SurfaceView) findViewById(R.id.previewView);
        View valuePreviewFrame = findViewById(R.id.value_preview_frame);
        View maskview = findViewById(R.id.maskview);

        ImageView torchView = (ImageView) findViewById(R.id.iv_torch);
        resultImage = (ImageView) findViewById(R.id.capture_bitmap);
        statusText = (TextView) findViewById(R.id.capture_status);
        TextView selectView = (TextView) findViewById(R.id.select_img);
        selectView.setOnClickListener(this);
        // The manager gets the preview surface, the frame and mask views, the torch button, the
        // value 256, and this activity as its ScanCallback.
        captureManager = new CaptureManager(this, previewView, valuePreviewFrame, maskview, torchView, 256, this);
        authCodeInput = (EditText) findViewById(R.id.auth_code);
        // An editor action on the auth code field is handed to ReceivablesEditorActionListener
        // together with this activity.
        authCodeInput.setOnEditorActionListener(new ReceivablesEditorActionListener(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending checks are removed before the capture manager is released.
        handler.removeCallbacks(pollRunnable);
        captureManager.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        captureManager.onResume();
        // The last scan's bitmap is hidden on every resume, so returning to the screen starts
        // without an old result on show.
        resultImage.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    public void onScanResult(Result result, Bundle bundle) {
        // The compressed image arrives under "barcode_bitmap". It is decoded and copied as a
        // mutable ARGB_8888 bitmap. If the key is absent, barcode stays null and
        // setImageBitmap(null) clears the view.
        if (!captureManager.isBitmapHidden()) {
            resultImage.setVisibility(View.VISIBLE);
            Bitmap barcode = null;
            byte[] compressedBitmap = bundle.getByteArray("barcode_bitmap");
            if (compressedBitmap != null) {
                barcode = BitmapFactory.decodeByteArray(compressedBitmap, 0, compressedBitmap.length, null);
                barcode = barcode.copy(Bitmap.Config.ARGB_8888, true);
            }
            resultImage.setImageBitmap(barcode);
        }
        // The result view and status text are shown whether or not the bitmap was drawn.
        resultImage.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);

         // Every scan result is submitted at once as the payment code, so a second scan sends a
         // second request.
         handleAuthCode(result.getText());


    }

    @Override
    public void onScanError(Exception ex) {
        Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
        // The message is always shown as a toast. Only messages that start with the checked prefix
        // also hide the camera preview.
        if (ex.getMessage() != null && ex.getMessage().startsWith("相机")) {
            previewView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows the loading view and sends order_sn and auth_code both in the signed URL and as form
     * fields. The same method serves camera scans, picked images and typed codes.
     */
    public void handleAuthCode(String authcode){
        loadingView.setVisibility(View.VISIBLE);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("order_sn",orderSn);
        params.put("auth_code",authcode);
        String url = AppHelper.buildSignedUrlWithUser(params, accessUser, "customer.shop.pay.qrCodePay", accessToken);
        OkHttpUtils.post().url(url)
                .addParams("order_sn",orderSn)
                .addParams("auth_code",authcode)
                .build()
                .execute(new QrCodePayCallback(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Canceled or failed picks are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PICK_IMAGE:
                    String photo_path;
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // The path is looked up in the MediaStore DATA column first. If that column is
                    // null, UriPathResolver resolves the path instead. An empty cursor means
                    // nothing is decoded.
                    Cursor cursor = getContentResolver().query(data.getData(), proj, null, null, null);
                    if (cursor.moveToFirst()) {
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        photo_path = cursor.getString(column_index);
                        if (photo_path == null) {
                            photo_path = UriPathResolver.resolvePath(this.getApplicationContext(), data.getData());
                        }
                        // The decoded result is expected to come back through the ScanCallback
                        // methods of this activity, like a camera scan.
                        captureManager.decodeImage(photo_path);

                    }
                    break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_white:
                finish();
                break;
            case R.id.select_img:
                captureManager.pickImage();
                break;
        }
    }


    /**
     * Created with the activity on the main thread. onDestroy removes any pending pollRunnable
     * from this handler.
     */
    Handler handler = new Handler();
    Runnable pollRunnable = new ReceivablesPollRunnable(this);

    /**
     * Uses whatever payOrderSn holds at call time. The same value goes into the signature map and
     * the form field.
     */
    final void queryPayStatus() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("pay_order_sn", payOrderSn);
        String url = AppHelper.buildSignedUrlWithUser(params, accessUser, "customer.shop.pay.payStatus", accessToken);
        OkHttpUtils.post().url(url)
                .addParams("pay_order_sn", payOrderSn)
                .build()
                .execute(new PayStatusCallback(this));
    }
}
