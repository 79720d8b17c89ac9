/*
 * Lists the goods of one purchase order for stock-in and submits the stock-in. start passes
 * purchase_sn, return_sn and status. onCreate reads them, initViews finds the views, and initData
 * sets up the store button from status before requesting the storage detail. loadLocate fetches
 * storage locations for a warehouse and hands the tapped TextView and its row position to
 * LocateListCallback. Tapping the store button turns each returnInfos entry into a
 * StoreQualityBean and passes the list's string form to submitStorage.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.QualityStorageBean;
import com.gallevik.zxkj.zxerp.bean.StoreQualityBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.store.adapter.ReturnAdapter2;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class QualityTestStorageActivity extends BaseActivity implements View.OnClickListener {


    View loadingView;
    List<QualityStorageBean.ReturnInfoBean> returnInfos;
    ReturnAdapter2 adapter;
    TreeMap<String, String> locateIdsByName;
    ListView listView;
    RelativeLayout noDataLayout;
    RelativeLayout dataLayout;
    private TextView storeButton;
    private TextView purchaseSnText;
    RelativeLayout storeLayout;
    private String logTag = "QualityTestStorageActivity";
    private String purchaseSn;
    private String returnSn;
    private String status;
    private ImageView backButton;
    /**
     * Starts empty, so loadLocate sends an empty warehouse_id until something assigns this field.
     */
    String warehouseId = "";


    //初始化view
    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_quality_back);
        listView = (ListView) findViewById(R.id.lv_quality_storage);
        noDataLayout = (RelativeLayout) findViewById(R.id.rl_no_data);
        dataLayout = (RelativeLayout) findViewById(R.id.data_layout);
        storeButton = (TextView) findViewById(R.id.tv_store_in);
        purchaseSnText = (TextView) findViewById(R.id.tv_purchase_sn);
        storeLayout = (RelativeLayout) findViewById(R.id.rl_store);
        loadingView = findViewById(R.id.loading_layout);
        backButton.setOnClickListener(this);
    }



    public static void start(Context context, String purchase_sn,String return_sn,String status) {
        Intent intent = new Intent();
        intent.setClass(context, QualityTestStorageActivity.class);
        intent.putExtra("purchase_sn", purchase_sn);
        intent.putExtra("return_sn",return_sn);
        intent.putExtra("status",status);
        context.startActivity(intent);
    }



    //初始化数据
    private void initData() {
        // Status "3" is shown as already stored: the button is greyed and its listener removed, so
        // no stock-in starts from it. Any other value leaves it pink and clickable. status must be
        // non-null here, because equals is called on it.
        if (status.equals("3")){
            storeButton.setText("已入库");
            storeButton.setBackgroundColor(getResources().getColor(R.color.gray_dark));
            storeButton.setOnClickListener(null);
        }else {
            storeButton.setBackgroundColor(getResources().getColor(R.color.pink_primary));
            storeButton.setOnClickListener(QualityTestStorageActivity.this);
            storeButton.setText("入库");
        }
        // returnInfos becomes a new empty list here, before loadStorageDetail runs; onClick reads
        // whatever it holds at the moment of the tap.
        locateIdsByName = new TreeMap<>();
        purchaseSnText.setText(purchaseSn);
        returnInfos = new ArrayList<>();
        loadStorageDetail();

    }



    //根据验货详情获取验货商品
    private void loadStorageDetail() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("purchase_sn", purchaseSn);
        String url = AppHelper.buildSignedUrlWithUser(params, appid, "customer.shop.stockIn.sanStorageDetail", userKey);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("purchase_sn", purchaseSn)
                .build()
                .execute(new ReturnListCallback(this));
    }



    //获取货位
    public void loadLocate(final View v, final int pos) {
        // v must be a TextView or this cast throws ClassCastException; the view and pos both go to
        // LocateListCallback, so the callback knows which view and row started the request.
        final TextView tv = (TextView) v;
        TreeMap<String, String> params = new TreeMap<>();
        params.put("warehouse_id", warehouseId);

        String url = AppHelper.buildSignedUrlWithUser(params, appid, "customer.shop.locate.locate",
                userKey);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("warehouse_id", warehouseId)
                .build()
                .execute(new LocateListCallback(this, tv, pos));

    }


    //提交商品入库
    public void submitStorage(String items) {
        // The store overlay is shown and given a null listener; setOnClickListener still marks a
        // view clickable, so the overlay takes touches instead of the views beneath it while the
        // request runs.
        storeLayout.setVisibility(View.VISIBLE);
        storeLayout.setOnClickListener(null);
        loadingView.setVisibility(View.VISIBLE);


        // items is sent together with purchase_sn, both in the signed map and in the POST body;
        // the reply goes to PutawaySuccessCallback.
        TreeMap<String, String> params = new TreeMap<>();
        params.put("purchase_sn", purchaseSn);
        params.put("items", items);
        String url = AppHelper.buildSignedUrlWithUser(params, appid, "customer.shop.stockIn.storage", userKey);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("purchase_sn", purchaseSn)
                .addParams("items", items)
                .build()
                .execute(new PutawaySuccessCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_quality_back:
                finish();
                break;
            case R.id.tv_store_in: {
                // Builds one StoreQualityBean per returnInfos entry, in list order, copying the
                // click_ values (locate, batch, date, qty, whole price) and purchase_data_id; for
                // example, three rows give a three-element list.
                List<StoreQualityBean> list = new ArrayList<>();
                for (int i = 0; i < returnInfos.size(); i++) {
                    StoreQualityBean model = new StoreQualityBean();
                    QualityStorageBean.ReturnInfoBean temp = returnInfos.get(i);
                    model.setLocate_id(temp.getClick_locate_id());
                    model.setPurchase_data_id(temp.getPurchase_data_id());
                    model.setBatch_number(temp.getClick_batch_number());
                    model.setProduce_at(temp.getClick_date());
                    model.setQty(temp.getClick_qty());
                    model.setPurchase_price(temp.getClick_whole_price());
                    list.add(model);
                }
                Log.d(logTag, list.toString());
                System.out.println(list.toString());
                // The items parameter is the list's toString output, so the server receives
                // whatever StoreQualityBean.toString and ArrayList.toString produce; for an empty
                // returnInfos that is "[]".
                submitStorage(list.toString());
                break;
            }
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quality_storage);
        // The extras are read before initViews and initData because initData uses status and
        // purchaseSn.
        purchaseSn = getIntent().getStringExtra("purchase_sn");
        returnSn = getIntent().getStringExtra("return_sn");
        status = getIntent().getStringExtra("status");
        initViews();
        initData();


    }
}
