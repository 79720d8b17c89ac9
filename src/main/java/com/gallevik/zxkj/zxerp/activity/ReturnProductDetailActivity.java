/*
 * Shows one ordered product for return and submits a return request for it. start packs the
 * product and order number into the intent, and onCreate reads them back, binds the views, fills
 * the product section and asks the server for return reasons. Photos are chosen through a picker
 * that opens once permission request 200 is granted, and the chosen paths come back through
 * onActivityResult into the grid. Submit builds one ReturnProductBean from the product's order
 * line and returnQuantity, then posts it with the order number and reason fields to a signed URL.
 * Server replies go to the callback classes.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.foamtrace.photopicker.SelectModel;
import com.foamtrace.photopicker.intent.PhotoPickerIntent;
import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.ProductTwo;
import com.gallevik.zxkj.zxerp.bean.ReturnProductBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONArray;

//退货界面

public class ReturnProductDetailActivity extends BaseActivity
        implements View.OnClickListener{
    private ImageView productImage;
    private TextView productName;
    private TextView productPrice;
    private TextView productSku;
    private TextView productQty;
    private TextView returnableText;
    private ProductTwo product;
    private String orderSn;
    /**
     * Quantity sent on submit. It starts at 1, and onClick reads this field rather than the text
     * in quantityInput, so this value is what reaches the server.
     */
    int returnQuantity = 1;
    /**
     * The minus and plus controls each come as an active and a disabled TextView, and visibility
     * switches between the two of each pair.
     */
    TextView reduceButton;
    TextView reduceDisabledButton;
    TextView addButton;
    TextView addDisabledButton;
    TextView quantityInput;
    /**
     * Starts empty, and submitReturn sends whatever value it holds at that moment.
     */
    String reasonId = "";
    private EditText reasonInput;

    private GridView imageGrid;

    private PhotoGridAdapter imageAdapter;

    RadioGroup reasonGroup;
    private RadioGroup defaultGroup;
    RelativeLayout reasonLayout;
    /**
     * Paths shown in the photo grid, also handed to the picker so earlier choices show as
     * selected. After showImages the list ends with the marker string "paizhao".
     */
    ArrayList<String> imagePaths = new ArrayList<>();
    View loadingView;
    /**
     * Looks up every view once. It must run after setContentView and before bindProduct, which
     * writes into these fields.
     */
    private void initViews() {
        loadingView = findViewById(R.id.view_loading);
        final ImageView backButton = (ImageView) findViewById(R.id.img_return_product_detail_back);
        backButton.setOnClickListener(this);

        productImage = (ImageView) findViewById(R.id.img_product_thumbnail);
        productName = (TextView) findViewById(R.id.txt_product_name);
        productPrice = (TextView) findViewById(R.id.txt_product_price);
        productSku = (TextView) findViewById(R.id.txt_product_sku);
        productQty = (TextView) findViewById(R.id.txt_product_qty);
        returnableText = (TextView) findViewById(R.id.txt_returnable_quantity);
        reasonGroup = (RadioGroup) findViewById(R.id.rg_default);
        reasonLayout = (RelativeLayout) findViewById(R.id.rl_reason);
        reasonInput = (EditText) findViewById(R.id.et_reason);
        imageGrid = (GridView) findViewById(R.id.gv_return_images);

        final TextView submitButton = (TextView) findViewById(R.id.txt_submit_return_product);
        submitButton.setOnClickListener(this);

        reduceButton = (TextView)findViewById(R.id.txt_return_reduce);
        reduceDisabledButton = (TextView)findViewById(R.id.txt_return_reduce_disabled);
        addButton = (TextView)findViewById(R.id.txt_return_add);
        addDisabledButton = (TextView)findViewById(R.id.txt_return_add_disabled);
        quantityInput = (EditText)findViewById(R.id.et_return_quantity);

        defaultGroup = new RadioGroup(this);
    }

    /**
     * The extra keys "onProduct" and "order_sn" must match the ones onCreate reads back. The
     * product travels as a Serializable extra.
     */
    public static void start(Context context, ProductTwo product, String orderSn) {
        Intent intent = new Intent();
        intent.setClass(context, ReturnProductDetailActivity.class);
        intent.putExtra("onProduct", product);
        intent.putExtra("order_sn", orderSn);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_product_detail);

        // The product must be present, because bindProduct dereferences it straight away.
        product = (ProductTwo) getIntent().getSerializableExtra("onProduct");
        orderSn = getIntent().getStringExtra("order_sn");
        initViews();
        bindProduct();
        // The reasons request is asynchronous, so the screen shows before the list arrives.
        loadReturnReasons();
    }

    private void bindProduct() {
        // Throws NumberFormatException if the returnable quantity is not an integer string.
        int quantity = Integer.parseInt(product.getCan_return_quantity());
        Picasso.with(this)
                .load(product.getSku_pic())
                .placeholder(R.mipmap.loading2)
                .error(R.mipmap.loading2)
                .into(productImage);
        productName.setText(product.getName());
        productPrice.setText("¥" + product.getPrice());
        productSku.setText(product.getSku_str());
        productQty.setText(" x" + product.getQty());
        returnableText.setText("(" + product.getCan_return_quantity() + "可退)");
        // With a returnable quantity of "0", quantity is 0, so both disabled variants become
        // visible and both active controls are removed from layout.
        if (quantity < 1) {
            reduceDisabledButton.setVisibility(View.VISIBLE);
            reduceButton.setVisibility(View.GONE);
            addDisabledButton.setVisibility(View.VISIBLE);
            addButton.setVisibility(View.GONE);
        }
        // Both listeners and the text watcher receive the quantity read here, so the limit stays
        // fixed for the life of the screen.
        reduceButton.setOnClickListener(new IncreaseClickListener(this,quantity));
        addButton.setOnClickListener(new DecreaseClickListener(this));
        quantityInput.addTextChangedListener(new QuantityTextWatcher(this,quantity));
    }

    /**
     * Runs when permission request 200 is granted. It opens a single-select picker with a camera
     * entry, preselects imagePaths, and its result returns under request code 10.
     */
    @PermissionYes(200)
    private void getYes(List<String> grantedPermissions) {
        PhotoPickerIntent intent = new PhotoPickerIntent(this);
        intent.setSelectModel(SelectModel.SINGLE); // 设置选择模式
        intent.setShowCarema(true); // 是否显示拍摄图片
        intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
        startActivityForResult(intent, 10);
    }
    /**
     * A plain denial does nothing here. With a permanent denial, the settings dialog's Cancel
     * button gets a PhotoPickerClickListener.
     */
    @PermissionNo(200)
    private void getNo(List<String> deniedPermissions) {
        // 用户否勾选了不再提示并且拒绝了权限，那么提示用户到设置中授权。
        if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
            // 用默认的提示语。
            AndPermission.defaultSettingDialog(this, 1).setNegativeButton("取消", new PhotoPickerClickListener(this)).show();
        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Both handled codes read a path list from the result
        // intent and rebuild the grid through showImages.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10: // 选择照片返回
                    ArrayList<String> select_result = data.getStringArrayListExtra("select_result");
                    Log.d("选择照片","数量："+select_result.size());
                    showImages(select_result);
                    break;
                case 20: // 浏览照片返回
                    ArrayList<String> preview_result = data.getStringArrayListExtra("preview_result");
                    showImages(preview_result);
                    break;
            }
        }
    }

    /**
     * Replaces imagePaths with the given list plus one trailing "paizhao" entry, removing one
     * earlier copy first; for example, [a, paizhao, b] becomes [a, b, paizhao]. The list passed in
     * is changed in place, and a new adapter is set each time.
     */
    private void showImages(ArrayList<String> preview_result) {

        if(imagePaths!=null&&imagePaths.size()>0){
            imagePaths.clear();
        }
        if(preview_result.contains("paizhao")){
            preview_result.remove("paizhao");
        }
        preview_result.add("paizhao");
        imagePaths.addAll(preview_result);
        imageAdapter = new PhotoGridAdapter(this,imagePaths);
        imageGrid.setAdapter(imageAdapter);


        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(imagePaths);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_return_product_detail_back:
                finish();
                break;
            case R.id.txt_submit_return_product:
                // Only an empty quantity field is refused; any non-empty text submits the value of
                // returnQuantity.
                if(!quantityInput.getText().toString().equals("")){
                    ArrayList<ReturnProductBean> returnProducts = new ArrayList<>();
                    ReturnProductBean returnProduct = new ReturnProductBean();
                    returnProduct.setOrder_product_id(product.getOrder_product_id());
                    returnProduct.setNum(""+returnQuantity);
                    returnProducts.add(returnProduct);
                    submitReturn(returnProducts);
                }else {
                    Toast.makeText(this,"退货数量不能为零",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        com.yanzhenjie.permission.a.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * The four values are signed into the URL through a sorted TreeMap and repeated as POST
     * parameters, so the two lists carry the same values.
     */
    private void submitReturn(ArrayList<ReturnProductBean> returnProducts) {
        final String returnReason = reasonInput.getText().toString();
        TreeMap<String,String> params = new TreeMap<>();
        params.put("order_sn",orderSn);
        // The list is sent as its toString text, so its format depends on
        // ReturnProductBean.toString.
        params.put("return_data",returnProducts.toString());
        params.put("return_reason_id",reasonId);
        params.put("return_reason",returnReason);
        String url = AppHelper.buildSignedUrlWithUser(params,appKey,"customer.order.orderReturn.add",sessionKey);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("order_sn",orderSn)
                .addParams("return_data",returnProducts.toString())
                .addParams("return_reason_id",reasonId)
                .addParams("return_reason",returnReason)
                .build()
                .execute(new SubmitReturnCallback(this));
    }

    /**
     * Sends an empty parameter map and an empty body, and the reply goes to ReturnReasonCallback.
     */
    private void loadReturnReasons() {
        TreeMap<String ,String> params = new TreeMap<>();
        String url = AppHelper.buildSignedUrlWithUser(params,appKey,"customer.order.orderReturn.returnReason",sessionKey);
        OkHttpUtils
                .post()
                .url(url)
                .build()
                .execute(new ReturnReasonCallback(this));
    }
}
