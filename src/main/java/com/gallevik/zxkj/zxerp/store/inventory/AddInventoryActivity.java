/*
 * Looks up a product by barcode, from one of three sources: a live camera scan, an image picked
 * from the gallery, or a code typed into the input field. A CaptureManager drives the camera
 * preview and decoding and reports back through onScanResult and onScanError. Every code,
 * whichever way it arrives, ends in searchByBarcode, which posts a signed request and leaves the
 * response to ScanCodeCallback. The activity's lifecycle callbacks are forwarded to the scanner so
 * the camera opens and is released with the screen. Leaving through the back button or the back
 * key sets result code 1 before finishing.
 */
package com.gallevik.zxkj.zxerp.store.inventory;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore.Images.Media;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.Result;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.global.MyApplication;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.zxing.CaptureManager;
import com.gallevik.zxkj.zxerp.zxing.ScanCallback;
import com.gallevik.zxkj.zxerp.zxing.utils.UriPathResolver;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.TreeMap;

public class AddInventoryActivity extends BaseActivity implements View.OnClickListener, ScanCallback {
	String logTag = "AddInventoryActivity";
	private SurfaceView previewSurface = null;
	View viewfinder;
	private ImageView resultImage;
	private Button toggleButton;
	EditText barcodeInput;
	private CaptureManager scanner;
	private TextView resultText;
	/**
	 * A final field with a constant initializer is a compile-time constant, which lets it serve as
	 * a case label in onActivityResult.
	 */
	final  int galleryRequestCode = 1111;
	
	@Override
	protected void onCreate(Bundle data) {
		super.onCreate(data);
		// Keeps the display awake while the camera preview is up.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_add_inventory);
		
		initViews();
	}
	

	void initViews(){
        ImageView backImg = (ImageView) findViewById(R.id.back_img);
        backImg.setOnClickListener(this);
        
	    // Prepare graphical elements
        previewSurface = (SurfaceView) findViewById(R.id.preview_surface);
        viewfinder = findViewById(R.id.viewfinder_view);
        View statusView = findViewById(R.id.status_view);
        ImageView flashButton = (ImageView) findViewById(R.id.flash_button);
        resultImage = (ImageView) findViewById(R.id.result_barcode_imageview);
        resultText = (TextView) findViewById(R.id.result_textview);
        
        TextView selectButton = (TextView) findViewById(R.id.sc_right_tv);
        selectButton.setOnClickListener(this);
        
        Button completeButton = (Button) findViewById(R.id.confirm_button);
        completeButton.setOnClickListener(this);
        // The confirm button doubles as the toggle that toggleScanner hides once the preview is
        // collapsed.
        toggleButton = completeButton;

        // Create instance of CaptureManager
        scanner = new CaptureManager(this,
                previewSurface, 
                viewfinder, 
                statusView, 
                flashButton,
                256,
                this);
        
        barcodeInput = (EditText) findViewById(R.id.barcode_input);
        // Pressing Done on this field sends the typed text to searchByBarcode through
        // BarcodeEditorListener.
        barcodeInput.setOnEditorActionListener(new BarcodeEditorListener(this));
	}
	
	
	/**
	 * 收起扫描界面
	 */
	private void toggleScanner() {
		// Acts only while the button is visible, and nothing in this class makes it visible again,
		// so the preview is collapsed at most once.
		int visible = toggleButton.getVisibility();
		if (visible == View.VISIBLE) {
			toggleButton.setVisibility(View.INVISIBLE);
			
			resultImage.setVisibility(View.GONE);
			// 收起预览界面
			scanner.hidePreview();
		}
	}
	
	/**
	 * Implementation of ScanCallback. As soon as scanning (decoding)
	 * was successful, a result is returned here.<br>
	 */
	@Override
	public void onScanResult(Result result, Bundle bundle){
		// The barcode thumbnail is decoded only while the preview is showing; if the bundle has no
		// "barcode_bitmap" bytes, the image view is set to null.
		if(!scanner.isPreviewHidden()){
			resultImage.setVisibility(View.VISIBLE);
	        // Get the image of the scanned barcode
	        byte[] byteArray = bundle.getByteArray("barcode_bitmap");
	        Bitmap bitmap = null;
	        if (byteArray != null) {
		        // The decoded image is copied into a mutable ARGB_8888 bitmap before it is shown.
		        bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, null).copy(Bitmap.Config.ARGB_8888, true);
	        }
	        resultImage.setImageBitmap(bitmap);

		}
        resultImage.setVisibility(View.VISIBLE); // just to be sure	        
        resultText.setVisibility(View.VISIBLE);
        // The result text is shown whether or not the preview is hidden.
        resultText.setText("结果：" + result.getText());
        
        // Every successful decode also starts a server lookup, so scanning the same code twice
        // sends two requests.
        searchByBarcode(result.getText());
	}

	/**
	 * 识别过程中的异常处理
	 */
	@Override
	public void onScanError(Exception e){
		Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
		// Only messages starting with "相机" hide the preview surface; any other error, including
		// one with no message, just shows a long toast.
		if(e.getMessage() != null && e.getMessage().startsWith("相机")){
			previewSurface.setVisibility(View.INVISIBLE);
		}
	}
	
	public void searchByBarcode(String barcode){
		// These requested fields are sent twice, once in the signed parameter map and once as POST
		// body parameters, so the two copies must be kept in step.
		String fields = "market_price,cost_price,whole_price,product_name,product_id,sale_num,product_code,main_pic,pur_price,stock_num,step_price,sku_list";
		TreeMap<String,String> params = new TreeMap<>();
		params.put("fields",fields);
		params.put("barcode",barcode);
		// userId and userToken come from BaseActivity; the method name and the sorted TreeMap of
		// parameters are passed in to build the URL.
		String urlPath = AppHelper.buildSignedUrlWithUser(params,userId,"customer.shop.product.getByBarcode",userToken);
		OkHttpUtils.post().url(urlPath)
				.addParams("fields",fields)
				.addParams("barcode",barcode)
				.build().execute(new ScanCodeCallback(this));
	}
	
	/*
		相册返回
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		String imagePath;
		// Cancelled or failed picks are ignored, and among successful ones only galleryRequestCode
		// is handled.
		if(resultCode == RESULT_OK){
			switch(requestCode){
				case galleryRequestCode:
					ContentResolver resolver = getContentResolver();
					// 照片的原始资源地址
					Uri originalUri = data.getData();
					// 查询图片的文件路径
					String[] proj = {Media.DATA};
					// Asks the content provider for the picked image's file path through the
					// Media.DATA column.
					Cursor cursor = resolver.query(originalUri, proj, null,
							null, null);
					// An empty cursor skips decoding, so nothing is scanned.
					if (cursor.moveToFirst()) {
						// 获得图片路径所在列的索引值
						int column_index = cursor.getColumnIndexOrThrow(Media.DATA);

						imagePath = cursor.getString(column_index);
						// 最后根据索引值获取图片路径

						if(imagePath == null){
							// Falls back to UriPathResolver when the provider has no path in the
							// DATA column.
							imagePath = UriPathResolver.getPath(getApplicationContext(), data.getData());
						}
						
						// Decodes the picked file with the same scanner that handles camera
						// frames.
						scanner.decodeImage(imagePath);
					}
					break;
				default:
					break;
			}
        }
	}

	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.back_img:
				Intent intent = new Intent();
				// Result code 1 falls to the default branch of
				// StoreCreateInventoryActivity.onActivityResult, which only acts on code 0, so
				// backing out adds nothing there.
				setResult(1, intent);
				finish();
				break;
			case R.id.sc_right_tv: // 点击" 选择 "按钮
				// Tapping "选择" lets the user pick a stored image instead of scanning with the
				// camera.
				scanner.pickImage();
				break;
			case R.id.confirm_button:
				toggleScanner();
				break;
			default:
				break;
		}
	}
	
	
	/**
	 * Forward the lifecycle to the CaptureManager.
	 */
	@Override
	public void onPause(){
		super.onPause();
      	// The scanner has to follow the activity's pause, resume and destroy calls so the camera
      	// is opened and released along with the screen.
      	scanner.onPause();
	}
	@Override
	public void onResume(){
	    super.onResume();
	    
	    scanner.onResume();
	    // Hides any thumbnail left over from an earlier scan each time the screen comes back.
	    resultImage.setVisibility(View.GONE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		//释放
		scanner.onDestroy();
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean bool = true;

		// Counts the activities that MyApplication tracks, to tell whether this is the last one
		// open.
		int activityNum = ((MyApplication) MyApplication.getInstance()).getActivities().size();
		if (keyCode == KeyEvent.KEYCODE_BACK	&& event.getRepeatCount() == 0) {
			// When this is the only tracked activity, the first back press is consumed without
			// finishing, so the app is not closed from here.
			if(activityNum != 1){
				Intent intent = new Intent();
				setResult(1, intent);
				finish();
			}
			return bool;
		} else {
			// Every other key, and repeated back presses, get the default handling.
			bool = super.onKeyDown(keyCode, event);
		}
		return bool;
	}
}
