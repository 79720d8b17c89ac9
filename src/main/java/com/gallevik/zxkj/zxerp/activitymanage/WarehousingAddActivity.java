/*
 * Submits the scanned rows of one purchase for confirmation. onCreate reads the purchase number,
 * warehouse name, remark and a serializable map from group key to ListBean rows. initViews shows
 * the three strings and wires the buttons, and setupList flattens the map into WarehousingBean
 * objects, keeps their string form in itemsJson and gives the grouped rows to
 * WarehouseLocateAdapter. Pressing btn_complete calls submitWarehousing, which posts itemsJson
 * with status "1" and passes the reply to WarehousingAddCallback. Taps on list items go to
 * WarehousingAddItemClickListener.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.adaptermg.WarehouseLocateAdapter;
import com.gallevik.zxkj.zxerp.base.BaseMgActivity;
import com.gallevik.zxkj.zxerp.bean.WarehousingBean;
import com.gallevik.zxkj.zxerp.bean.WarehousingDetailBean.DataBean.ItemsBean.ListBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class WarehousingAddActivity extends BaseMgActivity implements View.OnClickListener{

    private String purchaseSn;
    private String warehouseName;
    private String remark;
    private ListView listView;
    View loadingView;
    /**
     * Maps each group key to its rows; it comes whole from the intent, and setupList passes this
     * same instance to the adapter.
     */
    private HashMap<String, List<ListBean>> wareMap;
    private String itemsJson;
    String logTag = "WarehousingAddActivity";

    /**
     * Filled by setupList in wareMap's iteration order, which for a HashMap need not match
     * insertion order. setupList appends, so calling it twice would repeat every key.
     */
    private ArrayList<String> groupKeys = new ArrayList<String>();

    private void initViews() {
        loadingView = findViewById(R.id.loading_view);
        findViewById(R.id.back_button).setOnClickListener(this);
        findViewById(R.id.btn_complete).setOnClickListener(this);
        TextView tvPurchaseSn = (TextView) findViewById(R.id.warehousing_purchase_name);
        tvPurchaseSn.setText(purchaseSn);
        TextView tvWarehouseName = (TextView) findViewById(R.id.warehousing_warehouse_name);
        tvWarehouseName.setText(warehouseName);
        TextView tvRemark = (TextView) findViewById(R.id.warehousing_remark);
        tvRemark.setText(remark);
        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(new WarehousingAddItemClickListener(this));

    }


    /**
     * Each ListBean becomes one WarehousingBean, with qty taken from the scan count and remark
     * left empty. A map with two keys holding 2 and 3 rows yields 5 beans and 2 group keys.
     * wareMap must not be null because it is iterated directly.
     */
    private void setupList() {
        ArrayList<WarehousingBean> warehousingBeans = new ArrayList<>();
        for (Map.Entry<String, List<ListBean>> entry : wareMap.entrySet()) {
            for (ListBean list:entry.getValue()){
                WarehousingBean warehousingBean = new WarehousingBean();
                warehousingBean.setPurchase_data_id(list.getPurchase_data_id());
                warehousingBean.setLocate_id(list.getLocate_id());
                warehousingBean.setProduce_at(list.getProduce_at());
                warehousingBean.setQty(list.getScan_num());
                warehousingBean.setRemark("");
                warehousingBean.setBatch_number(list.getBatch_number());
                warehousingBean.setPurchase_price(list.getPurchase_price());
                warehousingBeans.add(warehousingBean);
            }
            String e = entry.getKey();
            groupKeys.add(e);
        }
        // ArrayList.toString wraps the beans' own toString results in brackets separated by ", ",
        // so the items payload is exactly what WarehousingBean.toString produces.
        itemsJson=warehousingBeans.toString();
        Log.d(logTag, "warehousingStr"+itemsJson);
        WarehouseLocateAdapter warehouseLocateAdapter = new WarehouseLocateAdapter(this, groupKeys, wareMap);
        listView.setAdapter(warehouseLocateAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void submitWarehousing(){
        loadingView.setVisibility(View.VISIBLE);

        // The signed map and the form body carry the same three pairs. itemsJson is the value
        // setupList built during onCreate, and nothing in this class rebuilds it.
        TreeMap<String , String > treeMap = new TreeMap<>();
        treeMap.put("purchase_sn", purchaseSn);
        treeMap.put("status", "1");
        treeMap.put("items", itemsJson);
        String url_s = AppHelper.buildSignedUrlWithUser(treeMap, api, "supplier.inventory.purchaseIn.confirm", userToken);
        OkHttpUtils
                .post()
                .url(url_s)
                .addParams("purchase_sn", purchaseSn)
                .addParams("status", "1")
                .addParams("items", itemsJson)
                .build()
                .execute(new WarehousingAddCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_button:
                finish();
                break;
            case R.id.btn_complete:
                submitWarehousing();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warehousing_add);
        purchaseSn = getIntent().getStringExtra("purchase_sn");
        warehouseName = getIntent().getStringExtra("warehouse_name");
        remark = getIntent().getStringExtra("remarkStr");
        // getSerializableExtra returns null when the extra is absent. The cast only checks for a
        // HashMap, so wrong element types fail later, where the rows are read as ListBean.
        wareMap = (HashMap<String, List<ListBean>>) getIntent().getSerializableExtra("wareMap");
        // initViews must run first because setupList sets the adapter on listView.
        initViews();
        setupList();
    }
}
