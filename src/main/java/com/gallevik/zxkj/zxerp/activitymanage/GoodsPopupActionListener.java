/*
 * Bridges the cart popup to CustomerSearchGoodsActivity for one product. The plain action forwards
 * the stored GoodsDetailBean.DataBean to addSelectedSkus. The text variant passes the entered text
 * to addToCart instead of the bean. Both also pass along the view, the adapter and the popup
 * window.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.view.View;
import android.widget.PopupWindow;

import com.gallevik.zxkj.zxerp.adaptermg.CartAdapter;
import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;
import com.gallevik.zxkj.zxerp.region.popup.CartActionCallback;

class GoodsPopupActionListener implements CartActionCallback {

  final CustomerSearchGoodsActivity activity;
  final GoodsDetailBean.DataBean bean;

  GoodsPopupActionListener(CustomerSearchGoodsActivity activity, GoodsDetailBean.DataBean bean) {
    this.activity = activity;
    this.bean = bean;
  }

  @Override public void onCartAction(View view, CartAdapter adapter, PopupWindow popupWindow) {
    activity.addSelectedSkus(view, adapter, bean, popupWindow);
  }

  @Override
  public void onCartActionWithText(View view, CartAdapter adapter, String text,
      PopupWindow popupWindow) {
    activity.addToCart(view, adapter, text, popupWindow);
  }
}
