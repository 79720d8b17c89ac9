/*
 * Identifies a member by scanning a code with the camera, decoding a picture picked from the
 * album, or typing a code into the member code field. CaptureManager owns the camera preview and
 * decoding, follows this activity's pause, resume and destroy calls, and reports back through
 * onScanResult and onScanError. The scanned text is routed by the origin extra to one of two
 * member detail screens. The text field's editor action goes to MemberSearchActionListener, and
 * the add-member link opens AddMemberActivity.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.app.Activity;
import android.content.Context;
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

public class MemberActivity extends BaseActivity implements View.OnClickListener, ScanCallback {


    private SurfaceView previewView = null;
    private TextView tvResult;
    private ImageView barcodeImage;
    String tag = MemberActivity.class.getSimpleName();
    private CaptureManager captureManager;
    EditText etMemberCode;
    String origin;
    /**
     * The request code that onActivityResult matches for a picked album image.
     */
    final int requestCodePick = 1111;

    /**
     * startPage is stored as origin and decides which detail screen a scan opens.
     */
    public static void start(Context context, String startPage) {
        Intent starter = new Intent();
        starter.putExtra("origin", startPage);
        starter.setClass(context, MemberActivity.class);
        context.startActivity(starter);
    }

    void initView() {
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_add_member)).setOnClickListener(this);
        previewView = (SurfaceView) findViewById(R.id.previewView);
        View viewfinderView = findViewById(R.id.viewfinderView);
        View resultView = findViewById(R.id.result_view);
        final ImageView btFlash = (ImageView) findViewById(R.id.btn_flash);

        barcodeImage = (ImageView) findViewById(R.id.barcode_image_view);
        tvResult = (TextView) findViewById(R.id.result_text_view);
        TextView btnPhotoAlbum = (TextView) findViewById(R.id.btn_photoalbum);
        btnPhotoAlbum.setOnClickListener(this);
        // This activity is passed both as the context and as the ScanCallback that receives
        // results and errors.
        captureManager = new CaptureManager(this, previewView, viewfinderView, resultView, btFlash, 256, this);


        etMemberCode = (EditText) findViewById(R.id.et_member_code);
        etMemberCode.setOnEditorActionListener(new MemberSearchActionListener(this));
    }


    /**
     * 扫描后，处理逻辑
     *
     * @param result  the result
     * @param bundle  the extra bundle
     */
    @Override
    public void onScanResult(Result result, Bundle bundle) {
        // Camera scans carry the captured barcode image in the bundle. Album scans skip this block
        // and leave the image view's content as it was.
        if (!captureManager.isFromAlbum()) {
            barcodeImage.setVisibility(View.VISIBLE);
            byte[] bytes = bundle.getByteArray("barcode_bitmap");
            // copy with true yields a mutable ARGB_8888 bitmap. When the bundle holds no bytes,
            // the view is cleared with null.
            Bitmap barcodeBitmap = bytes != null ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length, null).copy(Bitmap.Config.ARGB_8888, true) : null;
            barcodeImage.setImageBitmap(barcodeBitmap);
        }
        barcodeImage.setVisibility(View.VISIBLE);
        tvResult.setVisibility(View.VISIBLE);
        // Only these two origins navigate; any other value leaves the result on this screen.
        if (origin.equals("StoreSettlementActivity")) {
            MemberDetailsActivity.start(this, result.getText());
        } else if (origin.equals("StoreActivity")) {
            MemberDetailsStoreActivity.start(this, result.getText());
        }
    }


    /**
     * 扫描后，处理异常情况
     *
     * @param e the exception
     */
    @Override
    public void onScanError(Exception e) {
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        // Every error is first shown as a long toast. A message that starts with one particular
        // prefix also hides the camera preview.
        if (e.getMessage() != null && e.getMessage().startsWith("\u76f8\u673a")) {
            previewView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 选择照片回调
     *
     * @param requestCode the request code
     * @param resultCode  the result code
     * @param data        the data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            // 取消选择照片
            return;
        }

        switch (requestCode) {
            case requestCodePick:
                // 获取选中图片的路径
                String[] proj = {MediaStore.Images.Media.DATA};

                // Queries the file-path column for the picked image's URI; only the first row is
                // used.
                Cursor cursor = getContentResolver().query(data.getData(),
                        proj, null, null, null);

                if (cursor.moveToFirst()) {
                    int column_index = cursor
                            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    String photoPath = cursor.getString(column_index);
                    // When the column holds no path, UriPathResolver derives one from the same URI
                    // before the image is handed to the capture manager.
                    if (photoPath == null) {
                        photoPath = UriPathResolver.getPath(getApplicationContext(),
                                data.getData());
                    }
                    captureManager.scanImage(photoPath);
                }
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_photoalbum:
                captureManager.openAlbum();
                break;
            case R.id.tv_add_member:
                AddMemberActivity.start(MemberActivity.this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this window is showing, so the display does not time out
        // during scanning.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // origin is read before any scan can arrive, since onScanResult compares it.
        origin = getIntent().getStringExtra("origin");
        setContentView(R.layout.activity_member);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the capture manager after the activity's own teardown has run.
        captureManager.destroy();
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
        // Hides the barcode image on every resume, so an image shown before a detail screen opened
        // is gone on return.
        barcodeImage.setVisibility(View.GONE);
    }
}
