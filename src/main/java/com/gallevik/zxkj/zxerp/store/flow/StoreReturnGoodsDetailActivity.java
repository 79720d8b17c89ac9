/*
 * Return-goods screen for one order line. It gets the line from the "returnBean" intent extra and
 * shows its picture, name, price, sku and bought quantity, then lets the user set a return
 * quantity and reason before submitting. onCreate reads the extra, binds the views, then fetches
 * the reasons. Submission sends a one-item product list under the method name
 * customer.shop.orderReturn.add; replies go to ReturnReasonCallback and ReturnSubmitCallback.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.bean.StoreOrderFlowBean;
import com.gallevik.zxkj.zxerp.bean.StoreReturnProductBean;
import com.gallevik.zxkj.zxerp.signing.AppHelper;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.TreeMap;

public class StoreReturnGoodsDetailActivity extends BaseActivity implements View.OnClickListener {
	
	/**
	 * Line being returned, read from the "returnBean" extra in onCreate; it is null when the
	 * screen is opened without that extra.
	 */
	private StoreOrderFlowBean.DataBean.OrderProductBean orderProduct;
	
	private ImageView productImage;
	
	private TextView productNameView, priceView, skuView, quantityView;
	
	RadioGroup reasonGroup;
	
	private RadioGroup emptyRadioGroup;
	
	LinearLayout reasonContainer;
	
	TextView decreaseButton, unavailableView, increaseButton, unavailableHintView, quantityInput;
	
	View loadingView;
	//返货商品的数量
	int returnQuantity=1;
	
	/**
	 * Chosen reason id. It starts empty, and submitReturn sends whatever it holds, empty included.
	 * It is package-visible, so other classes in this package can assign it.
	 */
	String returnReasonId="";
	
	private void initViews() {
		loadingView = findViewById(R.id.loading_view);
		
		ImageView imgClose = (ImageView) findViewById(R.id.img_return_close);
		imgClose.setOnClickListener(this);
		
		productImage = (ImageView) findViewById(R.id.img_product_grid);
		
		productNameView = (TextView) findViewById(R.id.tv_return_goods);
		
		priceView = (TextView) findViewById(R.id.tv_return_price);
		
		skuView = (TextView) findViewById(R.id.tv_return_descp);
		
		quantityView = (TextView) findViewById(R.id.tv_return_count);
		
		reasonGroup = (RadioGroup) findViewById(R.id.radioGroup_return);
		
		reasonContainer = (LinearLayout) findViewById(R.id.reason_radio_group);
		
		TextView tv_sure = (TextView) findViewById(R.id.tv_sure);
		tv_sure.setOnClickListener(this);
		
		decreaseButton = (TextView) findViewById(R.id.tv_decrease);
		
		unavailableView = (TextView) findViewById(R.id.tv_unavailable);
		
		increaseButton = (TextView) findViewById(R.id.tv_increase);
		
		unavailableHintView = (TextView) findViewById(R.id.tv_unave_hint);
		
		quantityInput = (EditText) findViewById(R.id.et_quantity);
		
		emptyRadioGroup = new RadioGroup(this);
	}
	
    /**
     * Opens this screen for one order line. The bean goes in as a serializable extra under
     * "returnBean", the key onCreate reads back.
     */
    public static void  start(Context context, StoreOrderFlowBean.DataBean.OrderProductBean bean){
    	Intent intent = new  Intent();
    	 intent.setClass(context, StoreReturnGoodsDetailActivity.class);
    	 intent.putExtra("returnBean", bean);
    	context.startActivity(intent);
    }
    
	  /**
     * 执行退货
     */
    private  void submitReturn(ArrayList<StoreReturnProductBean> returnList) {
    	
    	// TreeMap keeps the keys sorted. Every value put here is also added as a post param below
    	// with the same value, so a new parameter belongs in both places.
    	TreeMap<String, String> paramsMap = new TreeMap<>();
    	paramsMap.put("order_sn", orderProduct.getOrder_sn());
    	// product_list is the list's toString() text, so its format is whatever ArrayList and
    	// StoreReturnProductBean.toString() produce, for example square brackets around the one
    	// entry.
    	paramsMap.put("product_list", returnList.toString());
    	paramsMap.put("return_reason_id", returnReasonId);
    	
    	String signature = AppHelper.buildSignedUrlWithUser(paramsMap, userId,
                "customer.shop.orderReturn.add", userToken);
	        OkHttpUtils
	                .post()
	                .url(signature)
	                .addParams("order_sn", orderProduct.getOrder_sn())
	                .addParams("product_list", returnList.toString())
	                .addParams("return_reason_id", returnReasonId)
	                .build()
	                  .execute(new ReturnSubmitCallback(this));
    }

    private void loadReturnReasons() {
    	
    	TreeMap<String, String> paramsMap = new TreeMap<>();
    	// The reason list takes no order parameters, so an empty map is signed and nothing is
    	// posted in the body.
    	String signature = AppHelper.buildSignedUrlWithUser(paramsMap, userId,
                "customer.shop.orderReturn.returnReason", userToken);
	        OkHttpUtils
	                .post()
	                .url(signature)
	                .build()
	                  .execute(new ReturnReasonCallback(this));
	}
    
	private void bindData() {
		// can_return_quantity must be an integer string; for example, "0" gives a maximum of 0,
		// which selects the unavailable layout below.
		int returnQuantityMax = Integer.parseInt(orderProduct.getCan_return_quantity());
		
		Picasso.with(this).load(orderProduct.getPic()).placeholder(R.drawable.no_goods).
                error(R.drawable.no_goods).into(productImage);
		
		productNameView.setText(orderProduct.getProduct_name());
		
		priceView.setText("¥"+orderProduct.getSelling_price());
		
		skuView.setText(orderProduct.getSku_text());
		
		quantityView.setText(" x" +orderProduct.getReal_quantity());
		
		//当可退数量为0时，显示不可退之类的字符
		if (returnQuantityMax<1) {
			unavailableView.setVisibility(View.VISIBLE);
			decreaseButton.setVisibility(View.GONE);
			unavailableHintView.setVisibility(View.VISIBLE);
			increaseButton.setVisibility(View.GONE);
		}
	
		// returnQuantityMax goes to ReturnQuantityIncreaseListener and to the text watcher, while
		// ReturnQuantityDecreaseListener gets only the activity.
		decreaseButton.setOnClickListener(new ReturnQuantityIncreaseListener(this,returnQuantityMax));
		
		increaseButton.setOnClickListener(new ReturnQuantityDecreaseListener(this));
		
		//当输入框输入文字时，监听器文字变化
		quantityInput.addTextChangedListener(new ReturnQuantityWatcher(this, returnQuantityMax));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_return_close:
			
			finish();
			break;
			
		case R.id.tv_sure:
			// Only an empty field is rejected here. The num that is sent comes from the
			// returnQuantity field, not from the typed text.
			if (quantityInput.getText().toString().equals("")) {
				Toast.makeText(StoreReturnGoodsDetailActivity.this, "退货数量不能为零", Toast.LENGTH_SHORT).show();
			}else {
				ArrayList<StoreReturnProductBean> returnList=new ArrayList<StoreReturnProductBean>();
				StoreReturnProductBean productBean = new StoreReturnProductBean();
				productBean.setOrder_product_id(orderProduct.getOrder_product_id());
				productBean.setNum(""+returnQuantity);
				returnList.add(productBean);
				//执行退货操作
				submitReturn(returnList);
			}
			break;

		default:
			break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_stock_count_send_out_product_reason);
		
		// This must be read before bindData, which dereferences orderProduct straight away.
		orderProduct = (StoreOrderFlowBean.DataBean.OrderProductBean) getIntent().getSerializableExtra("returnBean");

		initViews();
		bindData();
		loadReturnReasons();
	}
}
