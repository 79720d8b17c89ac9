/*
 * Backs a return list whose rows show the order number, return number, creator, creation time,
 * examine status text and return status text. getView inflates return_list_item once per row view
 * and caches its TextViews in a ReturnFormViewHolder kept as the view's tag. It rebinds the texts
 * from the return bean at that position on every call, so a recycled row never keeps the previous
 * item's values.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.ReturnFormBean;

import java.util.List;

public class ReturnFormAdapter extends BaseAdapter{
    private List<ReturnFormBean.DataBean.ListBean> returns;
    private Activity activity;
    public ReturnFormAdapter(List<ReturnFormBean.DataBean.ListBean> returns, Activity activity){
        this.returns = returns;
        this.activity = activity;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, as List.get does.
     */
    public ReturnFormBean.DataBean.ListBean getReturnForm(int position){
        return returns.get(position);
    }

    /**
     * Only swaps the reference; call notifyDataSetChanged so the list view rereads getCount and
     * getView.
     */
    public void setReturns(List<ReturnFormBean.DataBean.ListBean> returns){
        this.returns = returns;
    }
    @Override
    public int getCount() {
        return returns.size();
    }

    @Override
    public Object getItem(int position) {
        return getReturnForm(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id names a row slot rather than a particular return.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReturnFormViewHolder holder;
        if (convertView == null){
            holder = new ReturnFormViewHolder(this);
            convertView = View.inflate(activity, R.layout.return_list_item, null);
            holder.orderSnView = (TextView) convertView.findViewById(R.id.order_sn);
            holder.returnSnView = (TextView) convertView.findViewById(R.id.return_sn);
            // The creator name is shown in the view with id customer_name.
            holder.createdByView = (TextView) convertView.findViewById(R.id.customer_name);
            holder.createdAtView = (TextView) convertView.findViewById(R.id.created_at);
            holder.examineStatusView = (TextView) convertView.findViewById(R.id.examine_status);
            holder.returnStatusView = (TextView) convertView.findViewById(R.id.return_status);
            holder.extraView = (TextView) convertView.findViewById(R.id.extra);
            convertView.setTag(holder);
        }else {
            holder = (ReturnFormViewHolder) convertView.getTag();
        }

        ReturnFormBean.DataBean.ListBean re = returns.get(position);
        holder.orderSnView.setText(re.getOrder_sn());
        holder.returnSnView.setText(re.getReturn_sn());
        holder.createdByView.setText(re.getCreated_by());
        holder.createdAtView.setText(re.getCreated_at());
        holder.examineStatusView.setText(re.getExamine_status_text());
        holder.returnStatusView.setText(re.getReturn_status_text());
        return convertView;
    }
}
