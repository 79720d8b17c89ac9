/*
 * Shows the detail lines of one stock-check order, identified by the check_sn extra. All lines are
 * fetched in one signed "customer.shop.check.detail" request of up to 2000 items, and
 * InventoryDetailCallback handles the response. The pull-to-refresh list has its labels set but
 * its pull gestures turned off, so it works as a plain list.
 */
package com.gallevik.zxkj.zxerp.store.inventory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.StoreInventoryDetailBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshBase;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.store.adapter.InventoryDetailAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/*
库存
 */
public class StoreInventoryDetailActivity extends BaseActivity implements View.OnClickListener{
	String logTag =  "StoreInventoryDetailActivity";

	/**
	 * Comes from the "check_sn" extra set by launch and is the only key of the detail request.
	 */
	private String checkSn; // 盘点单编码

	View loadingView;
	RelativeLayout emptyLayout;
	PullToRefreshListView listView;
	InventoryDetailAdapter adapter;

	/**
	 * Header text views for product name, recorded stock and actual count; this class only looks
	 * them up.
	 */
	TextView productNameText;
	TextView stockText;
	TextView actualText;

	public List<StoreInventoryDetailBean.DataBean.DetailBean> detailItems = new ArrayList<>();

	public static void launch(Context context,String checkSn){
		Intent intent = new Intent();
		intent.putExtra("check_sn",checkSn);
		intent.setClass(context, StoreInventoryDetailActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle data) {
		super.onCreate(data);
		setContentView(R.layout.activity_store_inventory_detail);
		checkSn = getIntent().getStringExtra("check_sn");
		initViews();
		loadDetails();
	}

	private void initViews(){
        ImageView backImg = (ImageView) findViewById(R.id.back_img);
        backImg.setOnClickListener(this);

		productNameText = (TextView) findViewById(R.id.txt_pur_name) ;
		stockText = (TextView) findViewById(R.id.txt_inventory) ;
		actualText = (TextView) findViewById(R.id.txt_actual) ;

		loadingView = findViewById(R.id.loading_view);

        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);

        listView = (PullToRefreshListView) findViewById(R.id.listView);


		initRefresh();
	}

	/*
	初始化刷新
	 */
	private void initRefresh(){
		// 设置加载提示文字
		listView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");

		listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
		listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("刷新中...");
		listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

		// Ends any refresh in progress, then turns off both pull directions, so the labels set
		// above are never shown.
		listView.onRefreshComplete();
		listView.setMode(PullToRefreshBase.Mode.DISABLED);
	}


	public void loadDetails(){
		loadingView.setVisibility(View.VISIBLE);
		TreeMap<String,String> params = new TreeMap<>();
		params.put("check_sn",checkSn);
		// One page of up to 2000 lines is requested, since paging is disabled here.
		params.put("page_size","2000");
		String urlPath = AppHelper.buildSignedUrlWithUser(params,userId,"customer.shop.check.detail",userToken);
		OkHttpUtils.post().url(urlPath)
				.addParams("check_sn",checkSn)
				.addParams("page_size","2000")
				.build().execute(new InventoryDetailCallback(StoreInventoryDetailActivity.this));
	}


	@Override
	public void onClick(View v) {
		// Only the back button is handled; it closes the screen.
		switch(v.getId()){
			case R.id.back_img:
				finish();
				break;
			default:
				break;
		}
	}

}
