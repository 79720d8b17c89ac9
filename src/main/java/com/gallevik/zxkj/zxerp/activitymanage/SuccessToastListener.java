/*
 * Dialog button handler that shows a short toast made of the stored message followed by 成功了. The
 * click changes nothing else.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;
import android.widget.Toast;

class SuccessToastListener implements DialogInterface.OnClickListener {

    final GoodsDetailActivity activity;

    /**
     * Text placed before the success suffix. A null message shows as the word null.
     */
    final String message;

    SuccessToastListener(GoodsDetailActivity goodsDetailActivity, String message) {
        this.activity = goodsDetailActivity;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(activity, this.message + "成功了", Toast.LENGTH_SHORT).show();
    }
}
