/*
 * Runs batch warehousing for one purchase order, where barcodes from the camera, an album image or
 * manual entry are matched against the order's items and counted per shelf. A shelf is chosen
 * first by scanning its code in WarehousingScanLocateActivity and looking it up in locateList.
 * Item scans then fill scannedItems, and stashing moves that list into scannedByLocate, keyed by
 * shelf name. Submitting hands the whole map to WarehousingAddActivity, whose result can move one
 * shelf's list back into scannedItems for further editing. Popup helpers and listener classes edit
 * quantities, batches and dates through the activity's package-private fields.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.Result;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adaptermg.WarehouseDetailAdapter;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.WarehousingDetailBean;
import com.gallevik.zxkj.zxerp.cart.InputPopupWindow;
import com.gallevik.zxkj.zxerp.cart.QuantityPopupWindow;
import com.gallevik.zxkj.zxerp.cart.TextInputPopup;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.utils.PickerUtils;
import com.gallevik.zxkj.zxerp.view.pickerview.TimePickerView;
import com.gallevik.zxkj.zxerp.zxing.CaptureManager;
import com.gallevik.zxkj.zxerp.zxing.ScanCallback;
import com.gallevik.zxkj.zxerp.zxing.utils.UriPathResolver;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 批量入库 扫描界面
 */
public class WarehousingScanActivity extends BaseMgActivity implements View.OnClickListener, ScanCallback {

    String TAG = "WarehousingScanActivity";

    /**
     * Stays null until camera permission is granted, which is why the lifecycle methods check it
     * before forwarding.
     */
    CaptureManager scanner;
    /**
     * Created on the main thread, so tasks posted with a delay after a scan run on the UI thread.
     */
    private Handler handler = new Handler();

    private ListView listView;
    private TextView storedLabel; // 待入库数量
    private TextView storedCountText; // 实入库数量
    TextView locateText;

    private View locatePanel;
    private View scanPanel;
    QuantityPopupWindow popupHelper;
    InputPopupWindow stockPicker;
    private TextInputPopup manualInputHelper;
    View loadingView;

    private String purchaseSn;
    private String expectTotalQty; // 待入库数量

    //被添加的货品
    List<WarehousingDetailBean.DataBean.ItemsBean.ListBean> scannedItems = new ArrayList<>();
    //临时保存货架上的货品
    private HashMap<String, List<WarehousingDetailBean.DataBean.ItemsBean.ListBean>> scannedByLocate = new HashMap<>();
    //采购单的所有货品
    List<WarehousingDetailBean.DataBean.ItemsBean.ListBean> purchaseItems;
    //被添加货品的Adapter
    WarehouseDetailAdapter adapter;

    /**
     * Sent to WarehousingAddActivity as extras on submit.
     */
    String warehouseName;
    String warehouseLabel;
    String remark;
    /**
     * An empty id means no shelf is selected, and stashing and submitting both test its length.
     * currentLocateName can still hold the previous shelf's name after a stash or a failed lookup.
     */
    private String currentLocateId = "";
    private String currentLocateName = "";

    /**
     * These distinct codes let onActivityResult route results from the add screen (800), the shelf
     * scanner (900) and batch scanning (950). Any other request code is treated as a picked album
     * image.
     */
    private int requestAdd = 800;
    private int requestLocate = 900;
    int requestBatch = 950;

    List<WarehousingDetailBean.DataBean.LocateListBean> locateList; //货架编码列表
    int selectedIndex; //记录用户点击的条目位置

    /**
     * Both extras are read back in onCreate. expect_total_qty is only displayed as text and never
     * parsed.
     */
    public static void start(Context context, String purchaseSn, String expectTotalQty) {
        Intent starter = new Intent();
        starter.putExtra("purchase_sn", purchaseSn);
        starter.putExtra("expect_total_qty", expectTotalQty);
        starter.setClass(context, WarehousingScanActivity.class);
        context.startActivity(starter);
    }

    /**
     * 设置货架
     */
    private void showLocate(String barCode) {
        // The id is cleared first so that a failed lookup leaves no shelf selected. The loop walks
        // all of locateList, so with duplicate names the last match wins. locateList must already
        // be non-null here.
        currentLocateId = "";
        for (WarehousingDetailBean.DataBean.LocateListBean locateBean : locateList) {
            if (locateBean.getLocate_name().equals(barCode)) {
                currentLocateId = locateBean.getLocate_id();
                currentLocateName = locateBean.getLocate_name();
            }
        }

        // For example, a code absent from locateList leaves currentLocateId empty. Only the error
        // toast then shows, and the shelf label keeps its old text.
        if (currentLocateId.length() > 0) {
            locateText.setText(barCode);
            showToast("开始扫描货品");
        } else {
            showToast("没有此货架：" + barCode);
        }
    }

    private void initViews() {
        // Must run before initHelpers, because the popups receive scanPanel and locatePanel, and
        // before loadScanInfo, which uses loadingView.
        scanPanel = findViewById(R.id.warehousing_add_panel);
        locatePanel = findViewById(R.id.warehousing_location);
        loadingView = findViewById(R.id.main_loading);

        findViewById(R.id.inventory_back).setOnClickListener(this);
        findViewById(R.id.warehousing_camera_rl).setOnClickListener(this);
        findViewById(R.id.warehousing_submit).setOnClickListener(this);
        findViewById(R.id.iv_scan_add).setOnClickListener(this);
        findViewById(R.id.warehousing_location_add).setOnClickListener(this);
        findViewById(R.id.warehousing_code_add).setOnClickListener(this);

        // 当前货架
        locateText = (TextView) findViewById(R.id.warehousing_location_text);
        // 统计数
        storedLabel = (TextView) findViewById(R.id.warehousing_scan_quantity);
        storedCountText = (TextView) findViewById(R.id.warehousing_scan_stored);
        // Shows the expected total exactly as it was passed in. The stored count starts at 0 and
        // is rewritten by refreshStoredCount.
        storedLabel.setText("待入库：" + expectTotalQty);
        storedCountText.setText("实入库：0");
        // 入库已经添加货品
        listView = (ListView) findViewById(R.id.warehousing_scan_list);
        // The adapter wraps scannedItems itself, so the visible list changes by clearing or
        // refilling that list and then calling notifyDataSetChanged.
        adapter = new WarehouseDetailAdapter(this, scannedItems);
        adapter.setCallback(new WarehousingScanItemListener(this));
        listView.setAdapter(adapter);
    }

    /**
     * The first pass looks for the code among already scanned items and increments scan_num for
     * every match, counting a null or blank value as 0. position counts the items before the first
     * match. For example, scanned barcodes [A, B, C] with code B give position 1.
     */
    void handleScanCode(String code) {
        int position = 0;
        boolean canContinue = true;
        //查询是否有重复的barCode
        for (WarehousingDetailBean.DataBean.ItemsBean.ListBean scannedItem : scannedItems) {
            if (scannedItem.getBarcode().equals(code)) {
                String numStr = scannedItem.getScan_num();
                int num = numStr != null && numStr.length() > 0 ? Integer.parseInt(numStr) : 0;
                num += 1;
                scannedItem.setScan_num(num + "");
                canContinue = false;
                Log.d(TAG, "修改了数量");
            }
            if (canContinue) {
                position++;
            }
        }
        boolean isAdd = false;
        // Runs only when the code was not yet scanned. Each purchase item with that barcode is
        // copied into a new entry with scan_num 1 and empty production dates, so purchaseItems
        // itself is not modified. purchaseItems must be loaded before any scan arrives.
        if (canContinue) {
            for (WarehousingDetailBean.DataBean.ItemsBean.ListBean item : purchaseItems) {
                if (item.getBarcode().equals(code)) {
                    // 添加到已扫描列表
                    WarehousingDetailBean.DataBean.ItemsBean.ListBean scannedItem = new WarehousingDetailBean.DataBean.ItemsBean.ListBean();

                    scannedItem.setPurchase_data_id(item.getPurchase_data_id());
                    scannedItem.setPurchase_price(item.getPurchase_price());
                    scannedItem.setBatch_number(item.getBatch_number());
                    scannedItem.setProduce_at("");
                    scannedItem.setProduce_at_end("");
                    scannedItem.setBarcode(item.getBarcode());
                    scannedItem.setScan_num("1");
                    scannedItem.setQty(item.getQty());
                    scannedItem.setExpect_qty(item.getExpect_qty());

                    scannedItem.setProduct_name(item.getProduct_name());
                    scannedItem.setProduct_code(item.getProduct_code());
                    scannedItem.setSku_code(item.getSku_code());
                    scannedItem.setSku_str(item.getSku_str());
                    scannedItem.setPrice(item.getPrice());

                    scannedItems.add(scannedItem);
                    Log.d(TAG, "增加了数量");
                    isAdd = true;
                }
            }
        }

        // An unknown code only shows a toast. Otherwise the list and total are refreshed, and the
        // list scrolls to the new last row for an added item or to the incremented row for a
        // repeat.
        if (canContinue && !isAdd) {
            showToast("没有此商品：" + code);
        } else {
            adapter.notifyDataSetChanged();
            refreshStoredCount(); //更新统计数
            if (canContinue) {
                listView.setSelection(adapter.getCount() - 1);
            } else {
                listView.setSelection(position);
            }
        }
    }

    /**
     * Each popup gets its confirm listener here, and those listeners act on this activity's
     * fields.
     */
    private void initHelpers() {
        // 商品数量编辑
        popupHelper = new QuantityPopupWindow(this, scanPanel, locatePanel);
        popupHelper.setConfirmListener(new WarehousingScanNumListener(this));
        //商品输入批次,条码等信息
        stockPicker = new InputPopupWindow(this, scanPanel, locatePanel);
        stockPicker.setConfirmListener(new WarehousingBatchListener(this));
        // 手动输入编码
        manualInputHelper = new TextInputPopup(this, scanPanel, locatePanel);
        manualInputHelper.setConfirmListener(new WarehousingScanCodeListener(this));
    }

    /**
     * 添加货品时间的选择器
     */
    final void pickDate() {
        // Closes the soft keyboard attached to scanPanel's window before the date picker opens.
        // WarehousingScanDateListener receives the chosen yyyy-MM-dd date.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(scanPanel.getWindowToken(), 0);
        PickerUtils.showTimePicker(this, TimePickerView.Type.YEAR_MONTH_DAY, "yyyy-MM-dd", new WarehousingScanDateListener(this));
    }

    /**
     * 将当前货架保存
     */
    private void stashLocate() {
        // Needs both a selected shelf and at least one scanned item. Each item is stamped with the
        // shelf id and name, and the list is stored under the shelf name. Storing the same name
        // again replaces the earlier list instead of merging with it.
        if (currentLocateId.length() > 0) {
            if (scannedItems.size() > 0) {
                List<WarehousingDetailBean.DataBean.ItemsBean.ListBean> mapItems = new ArrayList<>();
                for (WarehousingDetailBean.DataBean.ItemsBean.ListBean item : scannedItems) {
                    item.setLocate_id(currentLocateId);
                    item.setLocate(currentLocateName);
                    mapItems.add(item);
                }
                scannedByLocate.put(currentLocateName, mapItems);

                // No data is lost here, because mapItems holds the same item objects. The
                // displayed total is unchanged since the items only moved into scannedByLocate.
                scannedItems.clear();
                adapter.notifyDataSetChanged();

                // Resetting the id forces a new shelf scan before the next stash or submit with
                // items.
                currentLocateId = "";
                locateText.setText("请扫描");
            } else {
                showToast("请扫描商品");
            }
        } else {
            showToast("请扫货架码");
        }
    }

    /**
     * 更新统计数
     */
    final int refreshStoredCount() {
        // Sums scan_num over every stashed shelf and over the current list, counting any value
        // that fails to parse as 0. For example, one stored shelf with "2" and "3" plus a current
        // item with "1" gives 6, which is shown as 实入库：6 and returned.
        int total = 0;
        for (Map.Entry<String, List<WarehousingDetailBean.DataBean.ItemsBean.ListBean>> entry : scannedByLocate.entrySet()) {
            List<WarehousingDetailBean.DataBean.ItemsBean.ListBean> items = entry.getValue();
            for (WarehousingDetailBean.DataBean.ItemsBean.ListBean item : items) {
                int num = 0;
                try {
                    num = Integer.parseInt(item.getScan_num());
                } catch (Exception e) {
                }
                total += num;
            }
        }

        for (WarehousingDetailBean.DataBean.ItemsBean.ListBean item : scannedItems) {
            int num = 0;
            try {
                num = Integer.parseInt(item.getScan_num());
            } catch (Exception e) {
            }
            total += num;
        }
        storedCountText.setText("实入库：" + total);
        return total;
    }

    private void submitWarehousing() {
        // If items are on screen, a shelf must be selected. The items are then stored under that
        // shelf as in stashLocate, but scannedItems is not cleared. If nothing is on screen but
        // shelves are stored, the map is sent as it is. In both cases WarehousingAddActivity
        // receives the same extras and replies through requestAdd.
        if (scannedItems.size() > 0) {
            if (currentLocateId.length() > 0) {
                List<WarehousingDetailBean.DataBean.ItemsBean.ListBean> mapItems = new ArrayList<>();
                for (WarehousingDetailBean.DataBean.ItemsBean.ListBean item : scannedItems) {
                    item.setLocate_id(currentLocateId);
                    item.setLocate(currentLocateName);
                    mapItems.add(item);
                }
                scannedByLocate.put(currentLocateName, mapItems);

                Intent starter = new Intent();
                starter.putExtra("purchase_sn", purchaseSn);
                starter.putExtra("warehouse_name", warehouseName);
                starter.putExtra("remarkStr", remark);

                starter.putExtra("wareMap", scannedByLocate);
                starter.setClass(WarehousingScanActivity.this, WarehousingAddActivity.class);
                startActivityForResult(starter, requestAdd);

            } else {
                showToast("请扫描货架码");
            }
        } else if (scannedByLocate.size() > 0) {
            Intent starter = new Intent();
            starter.putExtra("purchase_sn", purchaseSn);
            starter.putExtra("warehouse_name", warehouseName);
            starter.putExtra("remarkStr", remark);

            starter.putExtra("wareMap", scannedByLocate);
            starter.setClass(WarehousingScanActivity.this, WarehousingAddActivity.class);
            startActivityForResult(starter, requestAdd);
        } else {
            showToast("请扫描商品");
        }
    }


    /*
    * 二维码扫描权限
    * */
    @PermissionNo(100)
    private void getNo(List<String> grantedPermissions) {
        // 权限申请失败回调。
        if (AndPermission.hasAlwaysDeniedPermission(this, grantedPermissions)) {
            // 用默认的提示语。
            AndPermission.defaultSettingDialog(this, 1)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        // Cancelling the settings dialog does nothing, so scanner stays null and
                        // the camera preview never starts.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 用户选择了取消。
                        }
                    })
                    .show();
        }
    }

    /**
     * The permission library calls this for request code 100 when the camera is granted, and only
     * then is the scanner created.
     */
    @PermissionYes(100)
    private void getYes(List<String> grantedPermissions) {
        // 权限申请成功回调。
        showToast("获取相机权限");
        initScanner();
    }

    private void initScanner() {
        // The views passed to CaptureManager must exist in the inflated layout, so this runs only
        // after setContentView.
        View frameLine = findViewById(R.id.warehousing_scan_container);
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.sv_barcodescan);
        View searchBar = findViewById(R.id.rl_top_view);
        ImageView torch = (ImageView) findViewById(R.id.iv_top_back_two);
        scanner = new CaptureManager(this, surfaceView, frameLine, searchBar, torch, 256, this);
    }

    private boolean hasCameraPermission() {
        return AndPermission.hasPermission(this, new String[]{
                Manifest.permission.CAMERA});
    }

    private void requestCameraPermission() {
        AndPermission.with(this)
                .requestCode(100)
                .permission(new String[]{Manifest.permission.CAMERA})
                .send();
    }
//end 二维码扫描权限

    public void loadScanInfo() {
        // 加载数据
        loadingView.setVisibility(View.VISIBLE);
        // Shows the loader before the request. purchase_sn is both signed into the URL and sent as
        // a form parameter, and WarehousingScanDetailCallback handles the reply.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("purchase_sn", purchaseSn);
        String url = AppHelper.buildSignedUrlWithUser(params, signKey, "supplier.inventory.purchaseIn.scanInfo", accessToken);

        OkHttpUtils.post()
                .url(url)
                .addParams("purchase_sn", purchaseSn)
                .build()
                .execute(new WarehousingScanDetailCallback(this));
    }

    @Override
    public void onScanResult(Result result, Bundle bundle) {
        // The decoded text goes through handleScanCode, and then WarehousingScanRefreshTask is
        // posted on handler to run one second later.
        handleScanCode(result.getText());
        handler.postDelayed(new WarehousingScanRefreshTask(this), 1000);
    }

    @Override
    public void onScanError(Exception e) {
        showToast("扫描出错：" + e.getMessage());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so cancelled results, such as backing out of the shelf
        // scanner, are ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                // The returned location_name must be a key in scannedByLocate with a non-empty
                // list. That shelf's items are moved back into scannedItems and the shelf becomes
                // current again. It is then removed from the map so that a later stash or submit
                // stores it afresh.
                if (requestCode == requestAdd) {
                    String locStr = data.getExtras().getString("location_name");
                    Log.d(TAG, "location_str" + locStr);

                    scannedItems.clear();

                    List<WarehousingDetailBean.DataBean.ItemsBean.ListBean> tempItems = scannedByLocate.get(locStr);
                    scannedItems.addAll(tempItems);
                    currentLocateId = tempItems.get(0).getLocate_id();
                    currentLocateName = locStr;

                    locateText.setText(locStr);
                    scannedByLocate.remove(locStr);

                    adapter.notifyDataSetChanged();
                } else if (requestCode == requestLocate) {
                    String scanCode = data.getExtras().getString("scanCode");
                    showLocate(scanCode);
                } else if (requestCode == requestBatch) {

                    String scanCode = data.getExtras().getString("scanCode");
                    // selectedIndex must still point at a row of scannedItems when the batch scan
                    // returns.
                    scannedItems.get(selectedIndex).setBatch_number(scanCode);
                    adapter.notifyDataSetChanged();

                } else {
                    // Any other request code is read as an image. Its path comes from the
                    // MediaStore DATA column, or from UriPathResolver when that column is null,
                    // and the scanner then decodes the file.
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
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.inventory_back:
                finish();
                break;
            case R.id.warehousing_camera_rl:
                // Requires scanner, which exists only after camera permission has been granted.
                scanner.openAlbum();
                break;
            case R.id.iv_scan_add:
                startActivityForResult(new Intent(this, WarehousingScanLocateActivity.class), requestLocate);
                break;
            case R.id.warehousing_location_add:
                // Stashing is allowed only when the warehouse has shelves. A null or empty
                // locateList shows a toast instead.
                if (locateList != null && locateList.size() > 0) {
                    stashLocate();
                } else {
                    showToast("仓库无货架");
                }
                break;
            case R.id.warehousing_submit:
                submitWarehousing();

                break;
            case R.id.warehousing_code_add:
                //点击输入商品编辑
                manualInputHelper.show();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_warehousing_scan);
        purchaseSn = getIntent().getStringExtra("purchase_sn");
        expectTotalQty = getIntent().getStringExtra("expect_total_qty");
        // Views come before helpers and before loading, because each later step uses fields set by
        // the earlier one. The scanner is created here or later in getYes.
        initViews();
        initHelpers();
        loadScanInfo();

        if (hasCameraPermission()) {
            initScanner();
        } else {
            requestCameraPermission();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        com.yanzhenjie.permission.a.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lifecycle calls are forwarded only when the scanner exists, because without camera
        // permission it is never created.
        if (scanner != null) {
            scanner.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (scanner != null) {
            scanner.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (scanner != null) {
            scanner.onResume();
        }
    }

}
