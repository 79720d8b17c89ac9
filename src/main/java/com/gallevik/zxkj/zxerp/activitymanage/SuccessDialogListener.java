/*
 * Dialog button handler whose click shows a short toast of the stored message followed by 成功了. For
 * example, message 删除 gives 删除成功了.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;
import android.widget.Toast;

class SuccessDialogListener implements DialogInterface.OnClickListener {
    private final GoodsDetailTwoActivity activity;
    private final String message;

    SuccessDialogListener(GoodsDetailTwoActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(activity, message + "成功了", Toast.LENGTH_SHORT).show();
    }
}
