/*
 * On the dialog click, gathers the per-SKU quantities chosen in OutBoundAuditActivity's adapter,
 * drops those equal to "0", and sends the rest to outBound as the string form of an OutBoundBean
 * list. An empty map, or one where every quantity is "0", shows the same prompt toast instead.
 */
package com.gallevik.zxkj.zxerp.activitymanage;

import android.content.DialogInterface;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.OutBoundBean;

import java.util.ArrayList;
import java.util.HashMap;

class SubmitSkuClickListener implements DialogInterface.OnClickListener {
    final OutBoundAuditActivity activity;

    SubmitSkuClickListener(OutBoundAuditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HashMap<String, String> selectedSkus = activity.outBoundAdapter.getSelectedQuantities();

        if (!selectedSkus.isEmpty()) {
            // 过滤已选择的规格，并且放入list中
            ArrayList<OutBoundBean> submitList = new ArrayList<>();
            for (String key : selectedSkus.keySet()) {
                // If the quantity is zero, we will filter this sku out
                if (!selectedSkus.get(key).equals("0")) {
                    OutBoundBean bean = new OutBoundBean();
                    bean.setSku_id(key);
                    bean.setQuantity(selectedSkus.get(key));
                    submitList.add(bean);
                }
            }

            // 确保用户至少选择了一个skuId
            if (submitList.size() > 0) {
                // ArrayList.toString joins each bean's own toString inside square brackets,
                // separated by commas, so the payload format depends on OutBoundBean.toString.
                String arrayStr = submitList.toString();
                activity.outBound(arrayStr);
            } else {
                Toast.makeText(activity, "请先选择规格", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(activity, "请先选择规格", Toast.LENGTH_SHORT).show();
        }
    }
}
