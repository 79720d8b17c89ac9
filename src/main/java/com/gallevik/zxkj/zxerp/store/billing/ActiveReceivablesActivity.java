/*
 * Scans or accepts a customer's payment code and submits it for the order named in the launching
 * intent. A CaptureManager, given this activity as its ScanCallback, drives the camera preview and
 * follows the activity's pause, resume and destroy calls. A decoded code reaching onScanResult is
 * posted as the auth code in a signed qrCodePay request. A handler and poll runnable are created
 * with the activity, and onDestroy removes any pending run. queryPayStatus asks for the status of
 * payOrderSn, answered through ActiveReceivablesPayStatusCallback.
 */
package com.gallevik.zxkj.zxerp.store.billing;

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

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.zxing.CaptureManager;
import com.gallevik.zxkj.zxerp.zxing.ScanCallback;
import com.gallevik.zxkj.zxerp.zxing.utils.UriPathResolver;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class ActiveReceivablesActivity extends BaseActivity implements
		View.OnClickListener, ScanCallback {

	EditText codeInput;
	String orderSn;
	String money;
	String payOrderSn;
	View progressView;
	String TAG = "ActiveReceivablesActivity";

	public static void start(Context context, String orderSn, String money) {
		Intent intent = new Intent();
		intent.putExtra("order_sn", orderSn);
		intent.putExtra("money", money);
		intent.setClass(context, ActiveReceivablesActivity.class);
		context.startActivity(intent);
	}

	final void queryPayStatus() {
		/**
		 * 签名字段
		 */
		TreeMap<String, String> param = new TreeMap<String, String>();
		// Sends whatever payOrderSn holds at call time, both in the sorted map used for signing
		// and as the posted form field.
		param.put("pay_order_sn", payOrderSn);
		String url = AppHelper.buildSignedUrlWithUser(param, k,
				"customer.shop.pay.payStatus", j);
		/**
		 * 请求提交参数
		 */
		OkHttpUtils.post().url(url).addParams("pay_order_sn", payOrderSn)
				.build().execute(new ActiveReceivablesPayStatusCallback(this));
	}

	Handler handler;
	Runnable pollRunnable;

	public ActiveReceivablesActivity() {
		// Handler() binds to the looper of the constructing thread, the main thread for an
		// activity, so runnables posted to it run there.
		this.handler = new Handler();
		this.pollRunnable = new ActiveReceivablesPollRunnable(this);
	}

	private CaptureManager captureManager;
	private SurfaceView previewView = null;
	private ImageView resultImage;
	private TextView resultText;

	void initViews() {
		ImageView backImg = (ImageView)findViewById(R.id.title_left_button);
		backImg.setOnClickListener(this);
		
		this.progressView = findViewById(R.id.progress_layout_view);

		previewView =  (SurfaceView) findViewById(R.id.scan_preview_view);

		View scanContainer = findViewById(R.id.capture_container);

		View scanCropView = findViewById(R.id.capture_crop_view);

		ImageView flashLightSwitchView = (ImageView) findViewById(R.id.capture_flash_light_switch_view);

		this.resultImage = (ImageView) findViewById(R.id.scan_result_image_view);

		this.resultText = (TextView) findViewById(R.id.scan_result_text);

		((TextView) findViewById(R.id.text_input_button))
				.setOnClickListener(this);

		this.captureManager = new CaptureManager(this, previewView,
				scanContainer, scanCropView, flashLightSwitchView,
				256, this);

		this.codeInput = (EditText) findViewById(R.id.code_input);
		this.codeInput.setOnEditorActionListener(new ActiveReceivablesEditorActionListener(
				this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keeps the display on while this window is showing, so the camera preview stays live
		// while waiting for a code.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		this.orderSn = getIntent().getStringExtra("order_sn");
		this.money = getIntent().getStringExtra("money");

		// initViews must follow this call, because its lookups and the CaptureManager setup need
		// the inflated layout.
		setContentView(R.layout.active_receivables_layout);

		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		this.handler.removeCallbacks(this.pollRunnable);
		this.captureManager.onDestroy();
	}

	@Override
	public void onScanResult(com.google.zxing.Result result, Bundle bundle) {
		// When the manager keeps bitmaps, the barcode image bytes from the bundle are decoded and
		// copied into a mutable ARGB_8888 bitmap; with no bytes, setImageBitmap(null) leaves the
		// view empty.
		if (!this.captureManager.isBitmapDisabled()) {
			this.resultImage.setVisibility(View.VISIBLE);
			byte[] barcodeBytes = bundle.getByteArray("barcode_bitmap");
			Bitmap barcode = null;
			if (null != barcodeBytes) {
				barcode = BitmapFactory.decodeByteArray(barcodeBytes, 0,
						barcodeBytes.length, null).copy(
						Bitmap.Config.ARGB_8888, true);
			}
			this.resultImage.setImageBitmap(barcode);
		}

		this.resultImage.setVisibility(View.VISIBLE);
		this.resultText.setVisibility(View.VISIBLE);

		// The decoded text is passed on unchanged as the auth code.
		String content = result.getText();

		submitAuthCode(content);
	}

	@Override
	public void onScanError(Exception e) {
		Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
		// Only messages starting with that prefix hide the preview; the null check covers
		// exceptions created without a message.
		if ((e.getMessage() != null) && (e.getMessage().startsWith("相机"))) {
			this.previewView.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		this.captureManager.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		this.captureManager.onResume();
		// Hides the last scan's image each time the screen comes back to the front.
		this.resultImage.setVisibility(View.GONE);
	}

	public void submitAuthCode(String authCode) {
		this.progressView.setVisibility(View.VISIBLE);

		String orderSn = this.orderSn;

		/**
		 * 签名字段
		 */
		TreeMap<String, String> param = new TreeMap<String, String>();
		param.put("order_sn", orderSn);
		param.put("auth_code", authCode);
		String url = AppHelper.buildSignedUrlWithUser(param, k,
				"customer.shop.pay.qrCodePay", j);
		/**
		 * 请求提交参数
		 */
		OkHttpUtils.post().url(url).addParams("order_sn", orderSn)
				.addParams("auth_code", authCode).build()
				.execute(new ActiveReceivablesQrCodeCallback(this));
	}

	final int REQUEST_CODE_PICK_IMAGE = 1111;

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful pick-image result is handled. The file path comes from the MediaStore
		// DATA column of the first row, and UriPathResolver derives it from the URI when that
		// column is null. With no row nothing is decoded, but the cursor is still closed.
		if (resultCode == RESULT_OK)
			switch (requestCode) {
			case REQUEST_CODE_PICK_IMAGE:
				String[] imgs = { MediaStore.Images.Media.DATA };// 将图片URI转换成存储路径
				Cursor cursor = this.getContentResolver().query(
						data.getData(), imgs, null, null, null);
				if (cursor.moveToFirst()) {

					int index = cursor
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					String path = cursor.getString(index);

					if (path == null) {
						path = UriPathResolver.getPath(getApplicationContext(),
								data.getData());
					}

					captureManager.decodeImage(path);
				}
				cursor.close();
				break;

			default:
				break;
			}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_left_button:// 返回
			finish();
			break;
		case R.id.text_input_button:
			// Lets the manager toggle between camera scanning and typed entry, which goes through
			// codeInput's editor action listener.
			this.captureManager.switchInputMode();
			break;
		}
	}

}
