/*
 * Collects a new product's fields and photos and submits them as one multipart POST to the product
 * update method. photoPaths is shared with RvEditGoodsAdapter and always ends with the marker
 * entry "paizhao", which is skipped when files are attached. After permission request 200 is
 * granted, getYes opens the photo picker. The picked paths come back in onActivityResult under
 * request 10, and request 20 carries "preview_result"; both pass through updatePhotos, which
 * rebuilds the shared list in place. Product-line and tag choices are fetched on tap, and the
 * responses go to ProductLineCallback and ProductTagCallback.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adaptermg.RvEditGoodsAdapter;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class AddGoodsActivity extends BaseMgActivity implements View.OnClickListener {
    RelativeLayout headerLayout;
    View progressView;
    TextView tagView, productLineView;
    private EditText productNameEdit;
    private EditText productCodeEdit;
    private EditText brandEdit;
    private TextView categoryView;
    private TextView brandView;
    private EditText weightEdit;
    private EditText sortOrderEdit;
    private EditText keywordEdit;
    private EditText marketPriceEdit;
    private EditText costPriceEdit;
    private EditText wholePriceEdit;
    private String putawayStatus;
    private ToggleButton statusToggle;
    private RecyclerView photoList;
    /**
     * The same list object is handed to the adapter and to the picker, so it is only changed in
     * place with clear and addAll and never reassigned; a new list would leave the adapter showing
     * the old one.
     */
    ArrayList<String> photoPaths = new ArrayList<>();
    /**
     * Assigned in setupPhotoList, which onCreate calls after initViews; updatePhotos uses it, so
     * it must exist before any picker result arrives.
     */
    private RvEditGoodsAdapter photoAdapter;

    private void initViews() {
        progressView = findViewById(R.id.progress);
        headerLayout = (RelativeLayout) findViewById(R.id.header);
        ((ImageView) findViewById(R.id.header_back)).setOnClickListener(this);
        ((TextView) findViewById(R.id.header_submit)).setOnClickListener(this);
        productNameEdit = (EditText) findViewById(R.id.et_product_name);
        productCodeEdit = (EditText) findViewById(R.id.et_product_code);
        brandEdit = (EditText) findViewById(R.id.et_product_sn);
        categoryView = (TextView) findViewById(R.id.tv_category);
        brandView = (TextView) findViewById(R.id.tv_brand);
        productLineView = (TextView) findViewById(R.id.tv_product_line);
        productLineView.setOnClickListener(this);
        weightEdit = (EditText) findViewById(R.id.et_weight);
        sortOrderEdit = (EditText) findViewById(R.id.et_order);
        keywordEdit = (EditText) findViewById(R.id.et_keyword);
        marketPriceEdit = (EditText) findViewById(R.id.et_market_price);
        costPriceEdit = (EditText) findViewById(R.id.et_cost_price);
        wholePriceEdit = (EditText) findViewById(R.id.et_whole_price);
        statusToggle = (ToggleButton) findViewById(R.id.toggle_status);
        tagView = (TextView) findViewById(R.id.tv_tags);
        tagView.setOnClickListener(this);
        photoList = (RecyclerView) findViewById(R.id.lv_photos);
        photoList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AddGoodsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Clears the shared list, drops the first "paizhao" from the incoming list, appends one marker
     * at the end, and then copies everything in. Example: ["a.jpg","paizhao","b.jpg"] becomes
     * ["a.jpg","b.jpg","paizhao"]. The incoming list is itself modified, and a null argument
     * throws on contains.
     */
    private void updatePhotos(ArrayList<String> photos) {
        if (photoPaths != null && photoPaths.size() > 0) {
            photoPaths.clear();
        }
        // remove(Object) drops only the first match, and the following add puts a single marker
        // last.
        if (photos.contains("paizhao")) {
            photos.remove("paizhao");
        }
        photos.add("paizhao");
        photoPaths.addAll(photos);
        // A full refresh is used because item positions can shift when the marker moves.
        photoAdapter.notifyDataSetChanged();
    }

    private void setupPhotoList() {
        // The list starts holding only the marker, so the strip opens with one cell.
        photoPaths.add("paizhao");
        photoAdapter = new RvEditGoodsAdapter(this, photoPaths);
        photoList.setAdapter(photoAdapter);
        photoAdapter.setClickCallback(new AddGoodsPhotoItemListener(this));
    }

    /**
     * Sends the product form with the picked photos as files; the signed map and the POST body must
     * hold the same pairs. The category and brand views are not part of the request.
     */
    private void submitProduct() {
        progressView.setVisibility(View.VISIBLE);
        TreeMap<String, String> map = new TreeMap<>();
        map.put("product_name", productNameEdit.getText().toString());
        map.put("product_code", productCodeEdit.getText().toString());
        map.put("weight", weightEdit.getText().toString());
        map.put("sort_order", sortOrderEdit.getText().toString());
        map.put("keyword", keywordEdit.getText().toString());
        map.put("market_price", marketPriceEdit.getText().toString());
        map.put("cost_price", costPriceEdit.getText().toString());
        map.put("whole_price", wholePriceEdit.getText().toString());
        // Toggle on sends putaway_status "1" and off sends "2".
        if (statusToggle.isChecked())
            putawayStatus = "1";
        else
            putawayStatus = "2";
        // The tag value is whatever text the tag view currently shows.
        map.put("product_tag", tagView.getText().toString());
        map.put("putaway_status", putawayStatus);
        String url = AppHelper.buildSignedUrlWithUser(map, userId, "supplier.product.product.update", token);
        PostFormBuilder request = OkHttpUtils
                .post()
                .url(url)
                .addParams("product_name", productNameEdit.getText().toString())
                .addParams("product_code", productCodeEdit.getText().toString())
                .addParams("weight", weightEdit.getText().toString())
                .addParams("sort_order", sortOrderEdit.getText().toString())
                .addParams("keyword", keywordEdit.getText().toString())
                .addParams("market_price", marketPriceEdit.getText().toString())
                .addParams("cost_price", costPriceEdit.getText().toString())
                .addParams("whole_price", wholePriceEdit.getText().toString())
                .addParams("product_tag", tagView.getText().toString())
                .addParams("putaway_status", putawayStatus);
        // the picked photos go along as files; "paizhao" only marks the add-photo cell
        for (int i = 0; i < photoPaths.size(); i++) {
            // i is the position in photoPaths. Because the marker is always last, the uploaded
            // photos get consecutive indices from 0: ["a","b","paizhao"] attaches pic_list[0] and
            // pic_list[1].
            if (!"paizhao".equals(photoPaths.get(i))) {
                File photo = new File(photoPaths.get(i));
                // Each photo is attached under its indexed key and sent with its own file name.
                request.addFile("pic_list[" + i + "]", photo.getName(), photo);
            }
        }
        // The response goes to AddGoodsCallback; the progress view shown at the start is not
        // hidden in this method.
        request.build().execute(new AddGoodsCallback(this));
    }

    private void loadProductLines() {
        // The product-line request carries no business parameters, only the signed user and method
        // name.
        String url = AppHelper.buildSignedUrlWithUser(new TreeMap<String, String>(), userId, "supplier.product.productLine.index", token);
        OkHttpUtils.post().url(url).build().execute(new ProductLineCallback(this));
    }

    private void loadProductTags() {
        String url = AppHelper.buildSignedUrlWithUser(new TreeMap<String, String>(), userId, "supplier.product.product.productTag", token);
        OkHttpUtils.post().url(url).build().execute(new ProductTagCallback(this));
    }

    /**
     * Runs when permission request 200 is granted. It opens a multi-select picker with a camera
     * option, caps the total at 9 and preselects the current paths; the picked paths return under
     * request 10.
     */
    @SuppressWarnings("unused")
    @PermissionYes(200)
    private void getYes(List<String> grantedPermissions) {
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(true);
        intent.setMaxTotal(9);
        intent.setSelectedPaths(photoPaths);
        startActivityForResult(intent, 10);
    }

    @SuppressWarnings("unused")
    @PermissionNo(200)
    private void getNo(List<String> deniedPermissions) {
        // Acts only when a denial is permanent, offering a settings dialog whose negative button
        // is handled by AddGoodsPhotoDialogListener; a one-time denial does nothing here.
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            AndPermission.defaultSettingDialog(this, 1).setNegativeButton("取消", new AddGoodsPhotoDialogListener(this)).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled or failed result leaves the photo list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10:
                    // The picker returns its paths under "select_result"; a missing extra would
                    // make the size call throw.
                    ArrayList<String> selectedPhotos = intent.getStringArrayListExtra("select_result");
                    Log.d("选择照片", "数量：" + selectedPhotos.size());
                    updatePhotos(selectedPhotos);
                    break;
                // Request 20 reads its list under "preview_result" and goes through the same
                // rebuild as a fresh pick.
                case 20:
                    ArrayList<String> previewPhotos = intent.getStringArrayListExtra("preview_result");
                    updatePhotos(previewPhotos);
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        com.yanzhenjie.permission.a.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.header_submit:
                submitProduct();
                break;
            case R.id.tv_product_line:
                loadProductLines();
                break;
            case R.id.tv_tags:
                loadProductTags();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goods);
        initViews();
        // setupPhotoList uses photoList, so it must come after initViews.
        setupPhotoList();
    }
}
