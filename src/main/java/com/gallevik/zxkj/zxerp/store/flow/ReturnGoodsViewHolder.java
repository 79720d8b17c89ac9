/*
 * Groups the image, text views and click area of one returned-goods row with the
 * StoreReturnGoodsActivity that owns it. The view fields start null and are assigned after
 * construction.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 门店退货商品行的控件，由 ReturnGoodsAdapter 在创建行时填入
 */
class ReturnGoodsViewHolder {
    final StoreReturnGoodsActivity activity;

    ImageView productImage;
    TextView nameText;
    TextView skuText;
    TextView priceText;
    TextView quantityText;
    TextView stateText;
    TextView canReturnText;
    RelativeLayout clickLayout;

    ReturnGoodsViewHolder(StoreReturnGoodsActivity activity) {
        this.activity = activity;
    }
}
