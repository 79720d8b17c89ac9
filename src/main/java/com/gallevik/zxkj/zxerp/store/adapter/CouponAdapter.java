/*
 * Lists coupons with their name, description, remark and a line that joins the condition and the
 * discount. getView reuses recycled rows through a CouponViewHolder stored in each view's tag.
 * setData swaps the list without redrawing, so callers follow it with notifyDataSetChanged.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.CouponBean;

import java.util.List;

public class CouponAdapter extends BaseAdapter
{
    private List<CouponBean.DataBean> coupons;
    private Context context;

    public CouponAdapter(List<CouponBean.DataBean> coupons, Context context)
    {
        this.coupons = coupons;
        this.context = context;
    }

    public CouponBean.DataBean getCoupon(int position)
    {
        return coupons.get(position);
    }

    public void setData(List<CouponBean.DataBean> coupons)
    {
        this.coupons = coupons;
    }

    @Override
    public int getCount()
    {
        return coupons.size();
    }

    @Override
    public Object getItem(int position)
    {
        return getCoupon(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position is the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        CouponViewHolder holder;

        // Without a recycled view, a row is inflated and its four text views are found once;
        // otherwise the holder in the tag is reused.
        if(convertView == null)
        {
            holder = new CouponViewHolder(this);
            convertView = View.inflate(context, R.layout.coupon_list_item, null);
            holder.descriptionText = (TextView) convertView.findViewById(R.id.text_description);
            holder.conditionText = (TextView) convertView.findViewById(R.id.text_condition);
            holder.remarkText = (TextView) convertView.findViewById(R.id.text_remark);
            holder.nameText = (TextView) convertView.findViewById(R.id.text_name);
            convertView.setTag(holder);
        }
        else
        {
            holder = (CouponViewHolder) convertView.getTag();
        }

        CouponBean.DataBean coupon = coupons.get(position);
        holder.nameText.setText(coupon.getName());
        holder.descriptionText.setText(coupon.getDescription());
        // Example: condition "100" and preferential "10" render as 条件:100；优惠:10, with a full-width
        // semicolon between the two parts.
        holder.conditionText.setText("条件:" + coupon.getCondition() + "；优惠:" + coupon.getPreferential());
        holder.remarkText.setText(coupon.getRemark());

        return convertView;
    }
}
