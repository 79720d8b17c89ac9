/*
 * Scans a shelf code with the camera or from an album image and returns it to the caller. A
 * decoded code is put into the result intent as scanCode with RESULT_OK, and the screen closes.
 * Backing out returns RESULT_CANCELED with an empty scanCode. Typed codes go through
 * WarehousingLocateEditorListener on locateInput. The CaptureManager is built in onCreate and
 * receives the activity's pause, resume and destroy calls.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.Result;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.zxing.CaptureManager;
import com.gallevik.zxkj.zxerp.zxing.ScanCallback;
import com.gallevik.zxkj.zxerp.zxing.utils.UriPathResolver;

/**
 * 扫码界面的扫货架二维码
 */
public class WarehousingScanLocateActivity extends BaseActivity implements ScanCallback, View.OnClickListener {

    private String TAG = "WarehousingScanLocateActivity";

    private SurfaceView previewView = null;
    private CaptureManager scanner;

    EditText locateInput;

    private void initViews() {
        findViewById(R.id.inventory_back).setOnClickListener(this);

        previewView = (SurfaceView) findViewById(R.id.sv_barcodescan);
        View frameLine = findViewById(R.id.rl_container);
        View searchBar = findViewById(R.id.rl_top_view);
        ImageView torch = (ImageView) findViewById(R.id.iv_top_back_two);
        // Built unconditionally during onCreate, so the lifecycle methods below call it without a
        // null check.
        scanner = new CaptureManager(this, previewView, frameLine, searchBar, torch, 256, this);
        // 开启相册
        findViewById(R.id.warehouse_scan_camera).setOnClickListener(this);
        //输入框
        locateInput = (EditText) findViewById(R.id.scan_locate_input);
        locateInput.setOnEditorActionListener(new WarehousingLocateEditorListener(this));
    }

    @Override
    public void onScanResult(Result result, Bundle bundle) {
        // The first decoded code ends the screen. The warehousing scan screen reads scanCode under
        // requestLocate and looks it up against its shelf list.
        String barcode = result.getText();
        Intent starter = new Intent();
        starter.putExtra("scanCode", barcode);
        setResult(RESULT_OK, starter);
        finish();
    }

    @Override
    public void onScanError(Exception e) {
        showToast("扫描出错：" + e.getMessage());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every RESULT_OK result is treated as a picked image. Its path comes from the MediaStore
        // DATA column, or from UriPathResolver when that column is null, and the scanner decodes
        // it.
        switch (resultCode) {
            case Activity.RESULT_OK:
                String[] proj = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(data.getData(), proj, null, null, null);

                assert cursor != null;
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    String path = cursor.getString(columnIndex);
                    if (path == null) {
                        path = UriPathResolver.resolvePath(getApplicationContext(), data.getData());
                    }
                    scanner.handleImagePath(path);
                }
        }
    }

    @Override
    public void onBackPressed() {
        // The caller acts only on RESULT_OK, so this cancelled result is skipped and its shelf
        // selection stays unchanged.
        Intent backIntent = new Intent();
        backIntent.putExtra("scanCode", "");
        setResult(RESULT_CANCELED, backIntent);
        this.finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.inventory_back:
                // The on-screen back button takes the same path as the system back key, so both
                // return the same cancelled result.
                onBackPressed();
                break;
            case R.id.warehouse_scan_camera:
                scanner.openAlbum();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 屏幕常亮
        setContentView(R.layout.activity_warehousing_scan_locate);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        scanner.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        scanner.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        scanner.onResume();
    }
}
