/*
 * Shows the paged list of stock-check orders for one warehouse, ten per page, with pull-to-refresh
 * and an action that opens StoreCreateInventoryActivity. Each page comes from a signed
 * "customer.shop.check.index" request whose response InventoryListCallback handles. The activity
 * is registered on the default EventBus from onCreate to onDestroy, and a ResultStatus with code
 * 604 clears the list and reloads it.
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
import com.gallevik.zxkj.zxerp.bean.StoreInventoryBean;
import com.gallevik.zxkj.zxerp.library.PullToRefreshListView;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.store.adapter.InventoryAdapter;
import com.gallevik.zxkj.zxerp.utils.ResultStatus;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class StoreInventoryActivity extends BaseActivity implements View.OnClickListener{
	String logTag =  "StoreInventoryActivity";

	/**
	 * Taken from the "warehouse_id" extra and sent with every page request; it is also passed on
	 * when a new check is created.
	 */
	private String warehouseId; // 仓库ID

	View loadingView;
	RelativeLayout emptyLayout;
	PullToRefreshListView listView;
	InventoryAdapter adapter;

	public int loadedPages;
	public int totalCount;

	public List<StoreInventoryBean.DataBean.ListBean> inventoryItems = new ArrayList<>();

	/**
	 * lastPage is reset to 1 on a 604 refresh; currentPage is the page number that is requested.
	 */
	int lastPage = 1;
	int currentPage = 1;

	public static void launch(Context context,String warehouseId){
		Intent intent = new Intent();
		intent.putExtra("warehouse_id",warehouseId);
		intent.setClass(context, StoreInventoryActivity.class);
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle data) {
		super.onCreate(data);
		setContentView(R.layout.activity_store_inventory);
		// Registration must happen here and be undone in onDestroy, or a finished activity keeps
		// receiving events.
		EventBus.getDefault().register(this);
		warehouseId = getIntent().getStringExtra("warehouse_id");
		
		initViews();
		// The first request sends "1", since currentPage starts at 1.
		loadPage(currentPage + "");
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	private void initViews(){
        ImageView backImg = (ImageView) findViewById(R.id.back_img);
        backImg.setOnClickListener(this);

	    TextView createInventory = (TextView) findViewById(R.id.create_inventory_tv);
	    createInventory.setOnClickListener(this);
	    
        loadingView = findViewById(R.id.loading_view);
        loadingView.setVisibility(View.VISIBLE);
        
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);

        listView = (PullToRefreshListView) findViewById(R.id.listView);
		// Row taps are handled by InventoryItemClickListener.
		listView.setOnItemClickListener(new InventoryItemClickListener(this));
        listView.setVisibility(View.VISIBLE);


		initRefresh();
	}

	/*
	初始化刷新
	 */
	private void initRefresh(){

		// 设置加载提示文字
		listView.getLoadingLayoutProxy(false, true).setPullLabel("加载更多...");
		// The (false, true) proxies label the bottom "load more" pull, and the (true, false) ones
		// below label the top "refresh" pull.
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("加载中...");
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载...");

		listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
		listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("刷新中...");
		listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
		// Both pull directions report to InventoryRefreshListener.
		listView.setOnRefreshListener(new InventoryRefreshListener(this));
	}

	/*
	每次加载一页
	 */
	public void loadPage(String page){
		loadingView.setVisibility(View.VISIBLE);
		TreeMap<String,String> params = new TreeMap<>();
		params.put("warehouse_id",warehouseId);
		params.put("page",page);
		// Pages hold 10 items; the page number arrives as a string because it is passed straight
		// into the parameter map.
		params.put("page_size","10");
		String urlPath = AppHelper.buildSignedUrlWithUser(params,userId,"customer.shop.check.index",userToken);
		OkHttpUtils.post().url(urlPath)
				.addParams("warehouse_id",warehouseId)
				.addParams("page",page)
				.addParams("page_size","10")
				.build().execute(new InventoryListCallback(this));
	}


	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.back_img: // 返回按钮
				finish();
				break;
			case R.id.create_inventory_tv: // 新建盘点按钮
				// The new check screen gets the same warehouse id this list was opened with.
				StoreCreateInventoryActivity.launch(StoreInventoryActivity.this,warehouseId);
		}
	}


	/*
	接收刷新事件
	 */
	public void onEventMainThread(ResultStatus resultStatus){
		switch(resultStatus.getCode()){
			// Clears the rows, resets lastPage and requests whatever page currentPage holds, so
			// the list is rebuilt from the server.
			case 604:
				inventoryItems.clear();
				// The adapter may still be null if no response has arrived yet, so the redraw is
				// skipped then.
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
				lastPage = 1;
				loadPage(currentPage + "");
			default:
				break;
		}
	}

}
