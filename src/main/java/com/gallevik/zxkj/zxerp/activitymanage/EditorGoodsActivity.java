/*
 * Edits one product's details. onCreate reads the serialized product bean from the launching
 * intent, fills the form with its values, and lists its picture paths followed by a "paizhao"
 * marker entry. Clicking the category, brand, line or tag views sends a signed request for that
 * list and passes the response to a callback built with this activity. categoryId, brandId, lineId
 * and selectedTags start as the loaded values and are what saveGoods sends. Pictures come from a
 * photo picker opened once permission request 200 is granted, and its result rebuilds picPaths
 * through updatePicList.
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
import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.TreeMap;

/**
 * 修改商品详情界面
 */

public class EditorGoodsActivity extends BaseMgActivity implements View.OnClickListener {

    /**
     * Shown by saveGoods before the update request; nothing in this class hides it again.
     */
    View progressView;
    /** 主界面根布局 */
    RelativeLayout rootLayout;
    /** 所需要商品的对象 */
    GoodsDetailBean.DataBean goodsDetail;
    /** 商品名称输入框 */
    private EditText productNameEdit;
    /** 编号输入框 */
    private EditText productCodeEdit;
    /** 单位输入框 */
    private EditText unitNameEdit;
    /** 分类展示view */
    TextView categoryView;
    /** 所属品牌展示view */
    TextView brandView;
    /** 所属产品线展示view */
    TextView lineView;
    /** 重量输入框 */
    private EditText weightEdit;
    /**  排序号输入框 */
    private EditText sortOrderEdit;
    /**  关键词输入框 */
    private EditText keywordEdit;
    /**  市场价输入框 */
    private EditText marketPriceEdit;
    /**  成本价输入框 */
    private EditText costPriceEdit;
    /**  批发价输入框*/
    private EditText wholePriceEdit;
    /** 变更后的产品分类Id */
    String categoryId;
    /** 变更后的品牌Id */
    String brandId;
    /** 变更后的产品线Id */
    String lineId;
    /**  上架状态 */
    private String putawayStatus;
    /** 上架状态开关按钮 */
    private ToggleButton putawayToggle;
    /** 产品标签的标签文本view */
    TextView productTagView;
    /** 产品标签集合 */
    HashSet<String> selectedTags;
    /** 产品图片列表view */
    private RecyclerView picRecyclerView;
    /** 产品图片适配器 */
    private RvEditGoodsAdapter picAdapter;
    /** 产品图片路径列表 */
    ArrayList<String> picPaths=new ArrayList<>();


    /**
     * 初始化控件
     */
    private void initViews() {

        // Each lookup below depends on setContentView in onCreate having run first, and each
        // setText reads goodsDetail, so that bean must already be set.
        progressView = findViewById(R.id.progress_layout);

        rootLayout = (RelativeLayout) findViewById(R.id.root_layout);

        ImageView backView = (ImageView) findViewById(R.id.back_view);
        backView.setOnClickListener(this);

        TextView saveView = (TextView) findViewById(R.id.save_view);
        saveView.setOnClickListener(this);

        productNameEdit = (EditText) findViewById(R.id.product_name_edit);
        productNameEdit.setText(goodsDetail.getProduct_name());

        productCodeEdit = (EditText) findViewById(R.id.product_code_edit);
        productCodeEdit.setText(goodsDetail.getProduct_code());

        unitNameEdit = (EditText) findViewById(R.id.unit_name_edit);
        unitNameEdit.setText(goodsDetail.getUnit_name());

        categoryView = (TextView) findViewById(R.id.category_view);
        categoryView.setText(goodsDetail.getCat_name());
        categoryView.setOnClickListener(this);
        // Starts as the product's loaded category id and is what saveGoods posts as cat_id.
        categoryId=goodsDetail.getCat_id();

        brandView = (TextView) findViewById(R.id.brand_view);
        brandView.setText(goodsDetail.getBrand_name());
        brandView.setOnClickListener(this);
        brandId=goodsDetail.getBrand_id();

        lineView = (TextView) findViewById(R.id.line_view);
        lineView.setText(goodsDetail.getLine_name());
        lineView.setOnClickListener(this);
        lineId=goodsDetail.getLine_id();

        weightEdit = (EditText) findViewById(R.id.weight_edit);
        weightEdit.setText(goodsDetail.getWeight());

        sortOrderEdit = (EditText) findViewById(R.id.sort_order_edit);
        sortOrderEdit.setText(goodsDetail.getSort_order());

        keywordEdit = (EditText) findViewById(R.id.keyword_edit);
        keywordEdit.setText(goodsDetail.getKeyword());

        marketPriceEdit = (EditText) findViewById(R.id.market_price_edit);
        marketPriceEdit.setText(goodsDetail.getMarket_price());

        costPriceEdit = (EditText) findViewById(R.id.cost_price_edit);
        costPriceEdit.setText(goodsDetail.getCost_price());

        wholePriceEdit = (EditText) findViewById(R.id.whole_price_edit);
        wholePriceEdit.setText(goodsDetail.getWhole_price());

        putawayToggle = (ToggleButton) findViewById(R.id.putaway_toggle);
        // "0" and "2" leave the toggle off; any other value turns it on. A null
        // status throws here.
        if (goodsDetail.getPutaway_status().equals("0")||goodsDetail.getPutaway_status().equals("2")){
            putawayToggle.setChecked(false);
        }else {
            putawayToggle.setChecked(true);
        }
        productTagView = (TextView) findViewById(R.id.product_tag_view);
        // Displays the tag collection's own toString text, not a joined list.
        productTagView.setText(goodsDetail.getProduct_tag().toString());
        // Copying into a HashSet drops duplicate tags and loses their order; a null tag list
        // throws here.
        selectedTags = new HashSet<>(goodsDetail.getProduct_tag());
        productTagView.setOnClickListener(this);

        picRecyclerView = (RecyclerView) findViewById(R.id.pic_recycler);
        // One row that scrolls sideways, so pictures line up in a single strip.
        StaggeredGridLayoutManager gridLayoutManager=new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.HORIZONTAL);
        picRecyclerView.setLayoutManager(gridLayoutManager);

    }

    /**
     * 跳转到此界面的方法
     * @param context 执行跳转的Activity
     */
    public static void start(Context context,GoodsDetailBean.DataBean dataBean){
        // The bean travels as a Serializable extra under "dataBean", the key onCreate reads back.
        Intent intent=new Intent();
        intent.setClass(context,EditorGoodsActivity.class);
        intent.putExtra("dataBean",dataBean);
        context.startActivity(intent);
    }

    /**
     * 更新图片列表数据
     * @param paths 新的图片列表
     */
    private void updatePicList(ArrayList<String> paths){
        // Clears and refills the same list object instead of replacing it, because picAdapter was
        // built on picPaths and must see the new contents.
        if (picPaths!=null&&picPaths.size()>0){
            picPaths.clear();
        }
        // Removes at most one existing marker and appends a fresh one, so the marker always ends
        // the list. Example: [a, paizhao, b] becomes [a, b, paizhao]. The caller's list is changed
        // in place too.
        if (paths.contains("paizhao")){
            paths.remove("paizhao");
        }
        paths.add("paizhao");
        picPaths.addAll(paths);
        picAdapter.notifyDataSetChanged();
    }

    /**
     * 加载图片数据
     */
    private void initPicAdapter(){

        // A null picture list throws here; an empty one leaves only the marker entry.
        for (GoodsDetailBean.DataBean.PicListBean picListBean:goodsDetail.getPic_list()){
            picPaths.add(picListBean.getReal_path());
        }
        // The marker is appended after every real path, the same layout updatePicList keeps.
        picPaths.add("paizhao");
        picAdapter=new RvEditGoodsAdapter(this,picPaths);
        picRecyclerView.setAdapter(picAdapter);
        // Taps on picture items are handled by GoodsPhotoItemListener, which gets this activity.
        picAdapter.setClickCallback(new GoodsPhotoItemListener(this));
    }

    /**
     * 请求商品分类列表
     */
    private void requestCategories(){
        // The map stays empty: only the method name and the user values go into the signed URL,
        // and the POST has no form body.
        TreeMap<String, String> paramsMap = new TreeMap<>();
        String reqUrl= AppHelper.buildSignedUrlWithUser(paramsMap,k,"supplier.product.category.index",j);
        OkHttpUtils.post().url(reqUrl).build().execute(new CategoryLoadCallback(this));
    }

    /**
     * 请求品牌列表
     */
    private void requestBrands(){
        TreeMap<String, String> paramsMap = new TreeMap<>();
        String reqUrl= AppHelper.buildSignedUrlWithUser(paramsMap,k,"supplier.product.brand.index",j);
        OkHttpUtils.post().url(reqUrl).build().execute(new BrandLoadCallback(this));
    }

    /**
     * 请求产品线列表
     */
    private void requestProductLines(){
        TreeMap<String, String> paramsMap = new TreeMap<>();
        String reqUrl= AppHelper.buildSignedUrlWithUser(paramsMap,k,"supplier.product.productLine.index",j);
        OkHttpUtils.post().url(reqUrl).build().execute(new ProductLineLoadCallback(this));
    }

    /**
     * 请求产品标签列表
     */
    private void requestProductTags(){
        TreeMap<String, String> paramsMap = new TreeMap<>();
        String reqUrl= AppHelper.buildSignedUrlWithUser(paramsMap,k,"supplier.product.product.productTag",j);
        OkHttpUtils.post().url(reqUrl).build().execute(new ProductTagLoadCallback(this));
    }

    /**
     * 保存商品信息
     */
    private void saveGoods(){
        // The visibility change happens before any field is read, so it shows even if building the
        // request then throws.
        progressView.setVisibility(View.VISIBLE);
        Log.d("product_tag",selectedTags.toString());
        // Joins the tags with commas and no trailing separator, e.g. {a, b} gives "a,b" and an
        // empty set gives "". The order follows HashSet iteration, not the order of selection.
        // selectedTags starts as the loaded tags and is replaced by the tag picker.
        Object [] objects=selectedTags.toArray();
        StringBuffer stringBuffer=new StringBuffer();
        for (int i=0;i<objects.length;i++){
            if (i==0){
                stringBuffer.append(objects[i]);
            }else {
                stringBuffer.append(",").append(objects[i]);
            }
        }
        Log.d("objects",stringBuffer.toString());
        // The signed map and the posted form below must carry the same keys and values, or the
        // signature will not match the body.
        TreeMap<String, String> paramsMap = new TreeMap<>();

        // Values are read from the edit boxes at save time, so unsaved typing is sent; categoryId,
        // brandId and lineId hold whatever is current at that moment.
        paramsMap.put("product_id",goodsDetail.getProduct_id());
        paramsMap.put("product_name",productNameEdit.getText().toString());
        paramsMap.put("product_code",productCodeEdit.getText().toString());
        paramsMap.put("cat_id",categoryId);
        paramsMap.put("brand_id",brandId);
        paramsMap.put("line_id",lineId);
        paramsMap.put("weight",weightEdit.getText().toString());
        paramsMap.put("sort_order",sortOrderEdit.getText().toString());
        paramsMap.put("keyword",keywordEdit.getText().toString());
        paramsMap.put("market_price",marketPriceEdit.getText().toString());
        paramsMap.put("cost_price",costPriceEdit.getText().toString());
        paramsMap.put("whole_price",wholePriceEdit.getText().toString());
        // Checked sends "1" and unchecked sends "2"; loading treats both "0" and "2" as off.
        if (putawayToggle.isChecked()){
            putawayStatus="1";
        }else {
            putawayStatus="2";
        }
        paramsMap.put("product_tag",stringBuffer.toString());
        paramsMap.put("putaway_status",putawayStatus);
        String reqUrl= AppHelper.buildSignedUrlWithUser(paramsMap,k,"supplier.product.product.update",j);
        // The signature travels in the URL while the same values go as form fields in the body.
        OkHttpUtils.post().url(reqUrl).addParams("product_id",goodsDetail.getProduct_id())
                .addParams("product_name",productNameEdit.getText().toString())
                .addParams("product_code",productCodeEdit.getText().toString())
                .addParams("cat_id",categoryId)
                .addParams("brand_id",brandId)
                .addParams("line_id",lineId)
                .addParams("weight",weightEdit.getText().toString())
                .addParams("sort_order",sortOrderEdit.getText().toString())
                .addParams("keyword",keywordEdit.getText().toString())
                .addParams("market_price",marketPriceEdit.getText().toString())
                .addParams("cost_price",costPriceEdit.getText().toString())
                .addParams("whole_price",wholePriceEdit.getText().toString())
                .addParams("product_tag",stringBuffer.toString())
                .addParams("putaway_status",putawayStatus)
                .build().execute(new GoodsSaveCallback(this));
    }

    /**
     * 图片权限被拒绝回调
     * @param data 被拒绝的权限列表
     */
    @PermissionNo(200)
    private void getNo(List<String> data) {
        // Only when the user chose never to be asked again is the settings dialog offered; a plain
        // denial does nothing.
        if (AndPermission.hasAlwaysDeniedPermission(this,data)){
            // The settings dialog uses request code 1, and onActivityResult has no case for it, so
            // returning from settings triggers nothing here.
            AndPermission.defaultSettingDialog(this, 1)
                    .setNegativeButton("取消", new PhotoPickDialogListener(this))
                    .show();
        }
    }

    /**
     * 图片权限被允许回调
     * @param data 被允许的权限列表
     */
    @PermissionYes(200)
    private void getYes(List<String> data) {
        // Runs when the permission request with code 200 is granted, matched to this method by the
        // annotation.
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setSelectModel(SelectModel.MULTI);
        intent.setShowCarema(true); // 是否显示拍照
        intent.setMaxTotal(9); // 最多选择照片数量
        intent.setSelectedPaths(picPaths); // 已选中的照片地址， 用于回显选中状态
        // Code 10 is the case in onActivityResult that reads the picker's "select_result".
        startActivityForResult(intent, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 10:
                // A cancelled picker leaves picPaths untouched; data is read only on RESULT_OK.
                if (resultCode== Activity.RESULT_OK){
                    List<String> paths = data.getStringArrayListExtra("select_result");
                    Log.d("选择照片","数量："+paths.size());
                    // The library returns an ArrayList under this key, so the cast holds and
                    // updatePicList can change that list in place.
                    updatePicList((ArrayList<String>) paths);
                }

                break;
            case 20:
                if (resultCode== Activity.RESULT_OK){
                    // Code 20 results carry "preview_result" instead and go through the same
                    // rebuild.
                    ArrayList<String> paths = data.getStringArrayListExtra("preview_result");
                    updatePicList(paths);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Each picker view only triggers a request; what is shown next depends on that request's
        // callback.
        switch (view.getId()){
            case R.id.back_view:
                finish();
                break;
            case R.id.save_view:
                saveGoods();
                break;
            case R.id.category_view:requestCategories();
                break;
            case R.id.brand_view:
                requestBrands();
                break;
            case R.id.line_view:
                requestProductLines();
                break;
            case R.id.product_tag_view:
                requestProductTags();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Does not call super: permission results are handed to the library call below.
        com.yanzhenjie.permission.a.onRequestPermissionsResult(this,requestCode,permissions,grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_goods_mg);
        // Must run before initViews and initPicAdapter, which both dereference goodsDetail;
        // initViews must come first because it assigns picRecyclerView.
        goodsDetail = (GoodsDetailBean.DataBean) getIntent().getSerializableExtra("dataBean");
        initViews();
        initPicAdapter();
    }


}
