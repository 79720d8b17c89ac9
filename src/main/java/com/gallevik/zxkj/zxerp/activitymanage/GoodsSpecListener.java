package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;
import android.widget.PopupWindow;

import com.gallevik.zxkj.zxerp.adaptermg.CartAdapter;
import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;
import com.gallevik.zxkj.zxerp.region.popup.CartActionCallback;

/**
 * Connects the SKU popup actions to the activity. It keeps the detail bean so adding to an order
 * knows the product.
 */
class GoodsSpecListener
        implements CartActionCallback
{
    final SelectGoodsActivity activity;
    final GoodsDetailBean.DataBean bean;

    GoodsSpecListener(SelectGoodsActivity paramSelectGoodsActivity, GoodsDetailBean.DataBean paramDataBean)
    {
        this.activity = paramSelectGoodsActivity;
        this.bean = paramDataBean;
    }

    @Override
    public void onCartAction(View paramView, CartAdapter paramCartAdapter, PopupWindow paramPopupWindow)
    {
        // Adding to the order passes the stored detail bean.
        this.activity.addSkusToOrder(paramView, paramCartAdapter, this.bean, paramPopupWindow);
    }

    @Override
    public void onCartActionWithText(View paramView, CartAdapter paramCartAdapter, String paramString, PopupWindow paramPopupWindow)
    {
        // The text variant calls addSkusToCart with the popup's string, not the bean.
        this.activity.addSkusToCart(paramView, paramCartAdapter, paramString, paramPopupWindow);
    }
}
