/*
 * Builds a new stock-check (inventory) order for one warehouse. On creation it loads the stock
 * list for the current location, and the user can add further SKUs through AddInventoryActivity,
 * which come back through onActivityResult. scannedItems is the shared list: the add path appends
 * to it, select-all and deselect-all rewrite it, and submitSelected reads it. Completing requires
 * a chosen locateId, then either opens the location popup, when totalCount is above 2000, or posts
 * the selected rows to the check-create method. Server responses are handled by separate callback
 * classes that are given this activity.
 */
package com.gallevik.zxkj.zxerp.store.inventory;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.ScanCodeBean;
import com.gallevik.zxkj.zxerp.bean.StoreCreateInventoryBean;
import com.gallevik.zxkj.zxerp.bean.StoreScanCodeBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.gallevik.zxkj.zxerp.store.adapter.ScanCodeAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/*
库存
 */
public class StoreCreateInventoryActivity  extends BaseActivity implements View.OnClickListener{
	String logTag = "StoreCreateInventoryActivity";


	/**
	 * Read from the "warehouse_id" extra that launch sets, and sent with the create request.
	 */
	private String warehouseId;

	LinearLayout rootLayout;

	View loadingView;
	RelativeLayout emptyLayout;
	ListView listView;
	ScanCodeAdapter adapter;

	/**
	 * This class only reads it, comparing it with 2000 when the user taps complete.
	 */
	public int totalCount;
	/**
	 * Backs the list adapter; each row's select flag and actual stock decide what submitSelected
	 * sends.
	 */
	public List<StoreScanCodeBean.DataBean.ListBean> scannedItems = new ArrayList<>();

	ImageView selectAllButton,deselectAllButton; // 全选 / 取消全选按钮
	TextView defaultLocateButton; // 默认货位

	PopupWindow locatePopup;
	/**
	 * Cleared and seeded with "默认货位" → "0" each time the default-location button is tapped, just
	 * before the locations are requested.
	 */
	TreeMap<String,String> locateMap; // 货位
	LinearLayout popupContent;
	/**
	 * Starts empty, so the first stock request sends an empty locate_id, and the complete button
	 * asks the user to choose a location until it is set.
	 */
	String locateId = "";

	private int currentPage = 1;
	private int pageSize = 1;

	public static void launch(Context context,String warehouseId){
		Intent intent = new Intent();
		intent.putExtra("warehouse_id",warehouseId);
		intent.setClass(context, StoreCreateInventoryActivity.class);
		// The extra key must match the one onCreate reads, or warehouseId ends up null.
		context.startActivity(intent);
	}


	@Override
	public void onCreate(Bundle data) {
		super.onCreate(data);
		setContentView(R.layout.activity_store_create_inventory);
		warehouseId = getIntent().getStringExtra("warehouse_id");

		initViews();
		// The stock request starts before locateMap exists; in this class the map is only touched
		// from the default-location click.
		loadStockList();

		locateMap = new TreeMap<>();
	}

	private void initViews(){
		rootLayout = (LinearLayout) findViewById(R.id.root_layout);

		ImageView backButton = (ImageView) findViewById(R.id.back_img);
		backButton.setOnClickListener(this);

		TextView addCodeButton = (TextView) findViewById(R.id.add_product_tv); // 添加
		addCodeButton.setOnClickListener(this);

		defaultLocateButton = (TextView) findViewById(R.id.default_locate);
		defaultLocateButton.setOnClickListener(this);

		TextView completeButton = (TextView) findViewById(R.id.store_complete); // 完成
		completeButton.setOnClickListener(this);

		selectAllButton = (ImageView) findViewById(R.id.select_all_btn); // 全选按钮
		selectAllButton.setOnClickListener(this);

		deselectAllButton = (ImageView) findViewById(R.id.select_none);  // 取消全选按钮
		deselectAllButton.setOnClickListener(this);


		loadingView = findViewById(R.id.loading_view);

		emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
		// The empty placeholder shows and the list stays hidden until the first item is added.
		emptyLayout.setVisibility(View.VISIBLE);

		listView = (ListView) findViewById(R.id.listView);
		listView.setVisibility(View.GONE);

		initLocatePopup();
	}

	/*
	初始化货位弹窗
	 */
	private void initLocatePopup(){
		locatePopup = new PopupWindow(this);
		LayoutInflater inflater = getLayoutInflater();
		View locatePopupView = inflater.inflate(R.layout.locate_popup, null);
		popupContent = (LinearLayout)locatePopupView.findViewById(R.id.popop_content);
		TextView locateConfirm = (TextView) locatePopupView.findViewById(R.id.store_complete);
		locatePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		locatePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// A background drawable is set so that touches outside the popup can dismiss it.
		locatePopup.setBackgroundDrawable(new BitmapDrawable());
		locatePopup.setFocusable(true);
		locatePopup.setOutsideTouchable(true);
		locatePopup.setContentView(locatePopupView);

		RelativeLayout popupLayout = (RelativeLayout) locatePopupView.findViewById(R.id.popup_layout);
		// Tapping the popup's outer layout is handled by PopupDismissListener.
		popupLayout.setOnClickListener(new PopupDismissListener(this));

	}

	/*
	提交选中的
	 */
	private void submitSelected(){
		List<StoreCreateInventoryBean> productList = new ArrayList<>();
		for(StoreScanCodeBean.DataBean.ListBean item:scannedItems){
			StoreCreateInventoryBean createBean = new StoreCreateInventoryBean();
			// Only rows flagged as selected go into the request, with an empty remark.
			if(item.isSelect()){
				createBean.setProduct_id(item.getProduct_id());
				createBean.setSku_id(item.getSku_id());
				// actual_qty is the row's actual stock, which select-all and deselect-all reset to
				// the recorded stock.
				createBean.setActual_qty(item.getActualStock());
				createBean.setLocate_id(item.getLocate_id());
				createBean.setRemark("");
				productList.add(createBean);
			}
		}
		if(productList.size() > 0){
			// The payload is List.toString, "[a, b, …]" built from each bean's toString, so the
			// server format depends on StoreCreateInventoryBean.toString.
			createInventory(productList.toString());
		}else{
			Toast.makeText(StoreCreateInventoryActivity.this,"请选择商品",Toast.LENGTH_SHORT).show();
		}
	}



	public void loadStockList(){
		loadingView.setVisibility(View.VISIBLE);
		TreeMap<String,String> params = new TreeMap<>();
		params.put("locate_id",locateId);
		// A page size of 2000 asks for one large page; the 2000 threshold in onClick decides when
		// the popup is shown.
		params.put("page_size","2000");
		// The same two pairs are signed into the URL and repeated in the POST body, so both copies
		// must stay identical.
		String urlPath = AppHelper.buildSignedUrlWithUser(params,userId,"customer.shop.check.stockList",userToken);
		OkHttpUtils.post().url(urlPath)
				.addParams("locate_id",locateId)
				.addParams("page_size","2000")
				.build().execute(new StoreStockCallback(this));
	}

	public void createInventory(String createList){
		Log.d(logTag,"createList" + createList);
		Log.d(logTag,"warehouse_id" + warehouseId);
		loadingView.setVisibility(View.VISIBLE);
		TreeMap<String,String> params = new TreeMap<>();
		params.put("warehouse_id",warehouseId);
		params.put("products",createList);
		// The current locateId is sent with the order as well as with each row's own locate_id.
		params.put("locate_id",locateId);
		String urlPath = AppHelper.buildSignedUrlWithUser(params,userId,"customer.shop.check.create",userToken);
		OkHttpUtils.post().url(urlPath)
				.addParams("warehouse_id",warehouseId)
				.addParams("products",createList)
				.addParams("locate_id",locateId)
				.build().execute(new CreateInventoryCallback(this));
	}

	public void loadLocates(){
		loadingView.setVisibility(View.VISIBLE);
		TreeMap<String,String> params = new TreeMap<>();
		// The empty map is still signed, so the request carries only the method name and user
		// credentials.
		String urlPath = AppHelper.buildSignedUrlWithUser(params,userId,"customer.shop.locate.locate",userToken);
		OkHttpUtils.post().url(urlPath)
				.build().execute(new LocateCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		boolean hasInList = false; // 在列表中是否存在
		// Only result code 0 is handled; AddInventoryActivity's back paths return 1 and are
		// ignored.
		switch(resultCode){
			case 0:
				int listPosition = 0 ; // 默认位置
				// 通过SKU 获取的商品
				ScanCodeBean.DataBean.ListBean.SkuListBean skuListBean = (ScanCodeBean.DataBean.ListBean.SkuListBean) data.getSerializableExtra("skuListBean");

				// A linear search by sku_id: on a match listPosition holds the matching index,
				// otherwise it ends at the list size.
				for(listPosition = 0; listPosition < scannedItems.size(); listPosition++){
					if(skuListBean.getSku_id().equals(scannedItems.get(listPosition).getSku_id())){
						hasInList = true;
						break;
					}
				}
				if(hasInList){ // 列表中已经存在
					Toast.makeText(StoreCreateInventoryActivity.this,"列表中已存在",Toast.LENGTH_SHORT).show();
					// Example: if the SKU sits at index 4, a toast is shown and the list scrolls
					// to row 4 instead of adding a duplicate.
					listView.smoothScrollToPosition(listPosition);
				}else{ // 添加进列表
					StoreScanCodeBean.DataBean.ListBean  parentItem = new StoreScanCodeBean.DataBean.ListBean();
					parentItem.setProduct_name(skuListBean.getProduct_name());
					parentItem.setSku_str(skuListBean.getSku_str());
					parentItem.setProduct_id(skuListBean.getProduct_id());
					parentItem.setSku_id(skuListBean.getSku_id());
					// New rows start with recorded and actual stock "0" and are selected, so they
					// are submitted unless the user deselects them.
					parentItem.setStock("0");
					parentItem.setActualStock("0");
					parentItem.setSelect(true);

					StoreScanCodeBean.DataBean.ListBean.SkuImgBean skuImgBean = new StoreScanCodeBean.DataBean.ListBean.SkuImgBean();
					// Only the SKU image path is copied into a fresh image bean.
					skuImgBean.setReal_path(skuListBean.getSku_img().getReal_path());
					parentItem.setSku_img(skuImgBean);
					scannedItems.add(parentItem);

					// Right after an add the list holds at least one row, so the list view is
					// shown.
					if(scannedItems.size() > 0){
						emptyLayout.setVisibility(View.GONE);
						listView.setVisibility(View.VISIBLE);
					}else{
						emptyLayout.setVisibility(View.VISIBLE);
						listView.setVisibility(View.GONE);
					}
					// Hands the updated list back to the adapter and redraws the rows.
					adapter.setData(scannedItems);
					adapter.notifyDataSetChanged();
				}

				break;
			default:
				break;
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.back_img:
				finish();
				break;
			case R.id.add_product_tv: // 点击添加按钮
				Intent intent = new Intent();
				intent.setClass(StoreCreateInventoryActivity.this,AddInventoryActivity.class);
				startActivityForResult(intent, 0);
				break;
			case R.id.default_locate:
				locateMap.clear();
				locateMap.put("默认货位","0");
				loadLocates();
				break;
			case R.id.store_complete: // 点击完成按钮 提交盘点单
				// Example: with no location chosen, a toast asks for one; with a location and
				// totalCount 2500 the popup opens; with 1500 and three rows the selected rows are
				// submitted.
				if(locateId.length() > 0){
					if(totalCount > 2000){ // 大于2000 弹出货位窗口
						Animation enterAnim = AnimationUtils.loadAnimation(StoreCreateInventoryActivity.this, R.anim.enter);
						popupContent.startAnimation(enterAnim);
						locatePopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
					}else {
						if(scannedItems.size() > 0){
							// 提交选中的商品
							submitSelected();
						}else{
							Toast.makeText(StoreCreateInventoryActivity.this,"请添加商品",Toast.LENGTH_SHORT).show();
						}
					}

				}else{
					Toast.makeText(StoreCreateInventoryActivity.this,"请选择货位",Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.select_all_btn:  // 选中全部
				for(StoreScanCodeBean.DataBean.ListBean itemNum:scannedItems){
					// Select-all also resets every actual stock to the recorded stock, discarding
					// counts entered earlier.
					itemNum.setActualStock(itemNum.getStock());
					itemNum.setSelect(true);
				}
				selectAllButton.setVisibility(View.GONE);
				deselectAllButton.setVisibility(View.VISIBLE);
				adapter.notifyDataSetChanged();
				break;
			case R.id.select_none: // 撤销全选
				for(StoreScanCodeBean.DataBean.ListBean itemNum:scannedItems) {
					// Deselect-all resets the actual stocks in the same way before clearing the
					// flags.
					itemNum.setActualStock(itemNum.getStock());
					itemNum.setSelect(false);
				}
				selectAllButton.setVisibility(View.VISIBLE);
				deselectAllButton.setVisibility(View.GONE);
				adapter.notifyDataSetChanged();
		}

	}



}
