/*
 * Connects the SKU popup's CartActionCallback to SelectGoodsActivity for one product. The first
 * action forwards to addSkusToOrder along with the stored detail bean. The text action forwards to
 * addSkusToCart with the chosen priceType but without the bean.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;
import android.widget.PopupWindow;

import com.gallevik.zxkj.zxerp.adaptermg.CartAdapter;
import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;
import com.gallevik.zxkj.zxerp.region.popup.CartActionCallback;

class GoodsSpecListener
        implements CartActionCallback
{
    final SelectGoodsActivity activity;
    /**
     * The detail bean is fixed when the listener is built, so each dialog acts on the product it
     * was opened for.
     */
    final GoodsDetailBean.DataBean bean;

    GoodsSpecListener(SelectGoodsActivity activity, GoodsDetailBean.DataBean bean)
    {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onCartAction(View view, CartAdapter adapter, PopupWindow popupWindow)
    {
        this.activity.addSkusToOrder(view, adapter, this.bean, popupWindow);
    }

    @Override
    public void onCartActionWithText(View view, CartAdapter adapter, String priceType, PopupWindow popupWindow)
    {
        this.activity.addSkusToCart(view, adapter, priceType, popupWindow);
    }
}
