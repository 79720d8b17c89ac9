/*
 * Handles a tap on a coupon in CouponUseActivity. If coupon use is allowed and the tapped coupon's
 * status is "1", it returns the coupon's id, code, supplier id and preferential value to the
 * caller with result code 300, then finishes the activity.
 */
package com.gallevik.zxkj.zxerp.store.member;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.gallevik.zxkj.zxerp.bean.CouponBean;

/**
 * 会员使用优惠券项目单击事件
 */
class CouponUseItemClickListener implements AdapterView.OnItemClickListener {
    private CouponUseActivity activity;

    CouponUseItemClickListener(CouponUseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This guard runs before the item is read, so when use is disabled a tap only shows a
        // toast.
        if (!activity.useCoupon) {
            Toast.makeText(activity, "已禁止使用", Toast.LENGTH_SHORT).show();
            return;
        }
        CouponBean.DataBean bean = (CouponBean.DataBean) parent.getAdapter().getItem(position);
        //coupon_id:优惠券id;code:优惠券编号;supplier_id:供应商id
        String couponId = bean.getCoupon_id();
        String code = bean.getCode();
        String supplierId = bean.getSupplier_id();
        String preferential = bean.getPreferential();
        String status = bean.getStatus();

        //status: 1 => 正常,可结算;2 => 不满足使用条件,不可用
        if (status.equals("1")) {
            Intent result = new Intent();
            result.putExtra("isCoupon", activity.useCoupon);
            result.putExtra("coupon_id", couponId);
            result.putExtra("code", code);
            result.putExtra("supplier_id", supplierId);
            result.putExtra("preferential", preferential);
            // The caller has to match result code 300. isCoupon is always true here, because the
            // guard above has already returned when useCoupon is false.
            activity.setResult(300, result);
            activity.finish();
        } else if (status.equals("2")) {
            Toast.makeText(activity, "不满足使用条件", Toast.LENGTH_SHORT).show();
        }

    }

}
