/*
 * Screen shown when a collection did not succeed. It lets the user go back to the store screen, or
 * try collecting again through a bottom popup of payment methods. The popup is built lazily on the
 * first tap of tv_reshele_collection and reused on later taps. A single onClick handles both the
 * screen's views and the popup items, told apart by view id. Each payment item dismisses the popup
 * and opens a collection screen with this order's number and total, and this screen stays open
 * underneath.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.base.BaseActivity;
import com.gallevik.zxkj.zxerp.store.StoreActivity;
import com.gallevik.zxkj.zxerp.store.billing.BillingActivity;

public class FlowStoreFailReceiptActivity extends BaseActivity implements View.OnClickListener {
    
    /**
     * Both values come from the launching intent and are passed on unchanged to whichever
     * collection screen is chosen.
     */
    private String totalPrice;

    private String orderSn;
    private RelativeLayout anchorLayout;
    /**
     * Null until the first tap on tv_reshele_collection. The payment cases in onClick can only
     * fire from views inside it, so they never meet a null popup.
     */
    private PopupWindow popupWindow;
    /**
     * Background mask made visible when the popup is first built.
     */
    FrameLayout maskLayout;

    public static void start(Context context, String orderSn, String totalPrice) {
        Intent intent=new Intent();
        intent.setClass(context,FlowStoreFailReceiptActivity.class);
        intent.putExtra("order_sn",orderSn);
        intent.putExtra("total_price",totalPrice);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flow_store_fail_receipt);
        orderSn=getIntent().getStringExtra("order_sn");
        totalPrice=getIntent().getStringExtra("total_price");
        initViews();
    }

    private void initViews(){
        ImageView backView=(ImageView)findViewById(R.id.iv_back_white);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(this);
        TextView configView=(TextView)findViewById(R.id.config_datas);
        configView.setOnClickListener(this);
        TextView printview=(TextView)findViewById(R.id.print_btn);
        // The print button gets a listener but is hidden here, so its case in onClick responds
        // only if something makes the button visible.
        printview.setVisibility(View.GONE);
        printview.setOnClickListener(this);

        TextView collectionView=(TextView)findViewById(R.id.tv_reshele_collection);
        collectionView.setOnClickListener(this);

        // The popup is shown at the bottom of the window this layout belongs to.
        anchorLayout=(RelativeLayout)findViewById(R.id.fl_collection);
        maskLayout=(FrameLayout)findViewById(R.id.fl_mask_bg);
    }

    private void initPopupWindow(){
        // The layout is inflated with no parent view, so it is not attached until the PopupWindow
        // shows it.
        View collectionLayout= LayoutInflater.from(this).inflate(R.layout.layout_popup_reshele_collection_types,null,false) ;

        LinearLayout wechatView=(LinearLayout)collectionLayout.findViewById(R.id.tv_wechat_collection_layout);
        wechatView.setOnClickListener(this);
        LinearLayout alipayView=(LinearLayout)collectionLayout.findViewById(R.id.tv_alipay_collection_layout);
        alipayView.setOnClickListener(this);
        LinearLayout familyCard=(LinearLayout)collectionLayout.findViewById(R.id.tv_family_card_collection_layout);
        familyCard.setOnClickListener(this);
        LinearLayout alipayThird=(LinearLayout)collectionLayout.findViewById(R.id.tv_alipay_third_collection_layout);
        alipayThird.setOnClickListener(this);
        LinearLayout unionpayView=(LinearLayout)collectionLayout.findViewById(R.id.tv_unionpay_collection_layout);
        unionpayView.setOnClickListener(this);

        LinearLayout offlineCash=(LinearLayout)collectionLayout.findViewById(R.id.tv_offline_cash_collection_layout);
        offlineCash.setOnClickListener(this);
        // The last argument makes the popup focusable, so it takes key and touch focus while
        // shown.
        popupWindow=new PopupWindow(collectionLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        // A non-null background together with outside-touchable lets a tap outside the popup
        // dismiss it, which then runs FailReceiptDismissListener.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setAnimationStyle(R.style.BottomAlphaAnimationStyle);
        maskLayout.setVisibility(View.VISIBLE);
        popupWindow.setOnDismissListener(new FailReceiptDismissListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back_white:
                finish();
                break;
            case R.id.config_datas:
                StoreActivity.start(this);
                // Called right after starting the new screen, so it slides up from the bottom
                // while this one stays still, and then this screen finishes.
                overridePendingTransition(R.anim.activity_translate_from_bottom_to_top,R.anim.activity_stay_for_no_move);
                finish();
                break;
            case R.id.print_btn:
                BillingActivity.start(this,"StoreFailReceiptActivity");
                overridePendingTransition(R.anim.activity_translate_from_bottom_to_top,R.anim.activity_stay_for_no_move);
                finish();
                break;
            case R.id.tv_reshele_collection:
                // Later taps show the existing popup again and skip initPopupWindow, so the mask
                // is set visible only on the first build.
                if(popupWindow!=null){
                    popupWindow.showAtLocation(anchorLayout, Gravity.BOTTOM,0,0);
                    return;
                }
                initPopupWindow();
                popupWindow.showAtLocation(anchorLayout, Gravity.BOTTOM,0,0);
                break;
            case R.id.tv_wechat_collection_layout: //微信扫码
                // Each payment case dismisses the popup before launching, so the dismiss listener
                // runs even though this activity is not finished.
                popupWindow.dismiss();
                FlowWeChatCollectionActivity.start(this,totalPrice,orderSn);
                break;

            case R.id.tv_alipay_collection_layout:
                popupWindow.dismiss();
                FlowAliPayCollectionActivity.start(this,totalPrice,orderSn);
                break;
            // The third-party Alipay item opens the same screen as the regular Alipay item.
            case R.id.tv_alipay_third_collection_layout:
                popupWindow.dismiss();
                FlowAliPayCollectionActivity.start(this,totalPrice,orderSn);
                break;
            // The UnionPay item goes to the POS collection screen, which shows the order number as
            // a QR code.
            case R.id.tv_unionpay_collection_layout:
                popupWindow.dismiss();
                FlowPosCollectionActivity.start(this,totalPrice,orderSn);
                break;
            // Both this item and offline cash open FlowCashCollectionActivity, differing only in
            // the last argument, "0" here and "1" below. That call takes orderSn before
            // totalPrice, the reverse of the other collection screens.
            case R.id.tv_family_card_collection_layout:
                popupWindow.dismiss();
                FlowCashCollectionActivity.start(this,orderSn,totalPrice,"0");
                break;
            case R.id.tv_offline_cash_collection_layout:
                popupWindow.dismiss();
                FlowCashCollectionActivity.start(this,orderSn,totalPrice,"1");
                break;
        }

    }

}
