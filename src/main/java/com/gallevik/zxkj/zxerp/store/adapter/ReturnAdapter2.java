/*
 * List adapter for stock-in return rows that lets the user edit each row's cost price, quantity,
 * batch number and date in place. Every getView call builds fresh click listeners that carry the
 * row position. The price and quantity listeners open a QuantityPopup, and their callbacks write
 * the confirmed text into the matching ReturnInfoBean and call notifyDataSetChanged, so the row
 * redraws from the bean. The mode string decides whether the date and batch rows are shown.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.QualityStorageBean.ReturnInfoBean;

import java.util.List;

public class ReturnAdapter2 extends BaseAdapter {
    /**
     * Package-private, like activity and rootLayout, so the click listeners and their callbacks
     * can read and update it; rows are matched by index.
     */
    List<ReturnInfoBean> returnInfos;
    Activity activity;
    RelativeLayout rootLayout;
    String mode;
    OnItemClickListener listener;

    public ReturnAdapter2(Activity activity, List<ReturnInfoBean> returnInfos, RelativeLayout rootLayout, String mode) {
        this.returnInfos = returnInfos;
        this.activity = activity;
        this.rootLayout = rootLayout;
        this.mode = mode;
    }

    /**
     * Throws IndexOutOfBoundsException for positions outside the list.
     */
    public ReturnInfoBean getReturnInfo(int position){
        return returnInfos.get(position);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return returnInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return getReturnInfo(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReturnInfoViewHolder holder = null;

        if(convertView == null){
            holder = new ReturnInfoViewHolder(this);
            convertView = View.inflate(activity, R.layout.direct_return_item, null);
            holder.productNameText = (TextView) convertView.findViewById(R.id.out_product_name);
            holder.clickWholePriceText = (TextView) convertView.findViewById(R.id.out_cost_price);
            holder.clickQtyText = (TextView) convertView.findViewById(R.id.out_quantity);
            holder.labelText = (TextView) convertView.findViewById(R.id.return_label);
            holder.dateText = (TextView) convertView.findViewById(R.id.in_date);
            holder.batchText = (TextView) convertView.findViewById(R.id.in_batch);
            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.action_layout);
            holder.dateLayout = (RelativeLayout) convertView.findViewById(R.id.date_layout);
            holder.batchLayout = (RelativeLayout) convertView.findViewById(R.id.batch_number_layout);
            holder.extraLayout = (RelativeLayout) convertView.findViewById(R.id.extra_layout);
            convertView.setTag(holder);
        } else {
            holder = (ReturnInfoViewHolder) convertView.getTag();
        }

        ReturnInfoBean bean = returnInfos.get(position);
        String name = bean.getProduct_name();
        holder.productNameText.setText(name);
        String clickWholePrice = bean.getClick_whole_price();
        // Price and quantity come from the click_ fields, which the popups edit, so the shown text
        // changes after each confirmed edit.
        holder.clickWholePriceText.setText(clickWholePrice);
        String qty = bean.getClick_qty();
        holder.clickQtyText.setText(qty);

        // Mode 1 shows the date and batch rows and mode 2 hides them; mode must not be null.
        if (mode.equals("1")){
            holder.dateLayout.setVisibility(View.VISIBLE);
            holder.batchLayout.setVisibility(View.VISIBLE);
        }else  if (mode.equals("2")){
            holder.dateLayout.setVisibility(View.GONE);
            holder.batchLayout.setVisibility(View.GONE);
        }

        String batchNum = bean.getClick_batch_number();
        // An empty batch number or date shows an empty field with a prompt hint. Both values must
        // be non-null, since length is called on them.
        if (batchNum.length() > 0) {
            holder.batchText.setText(batchNum);
        } else {
            holder.batchText.setText("");
            holder.batchText.setHint("请输入批次号");
        }

        String date = bean.getClick_date();
        if (date.length() > 0){
            holder.dateText.setText(date);
        }else{
            holder.dateText.setText("");
            holder.dateText.setHint("请选择日期");
        }

        // Each listener gets the value as shown now plus the position, so a confirmed edit goes
        // back into returnInfos at that index. For example, tapping the quantity of row 3 and
        // confirming 5 sets row 3's click_qty to 5 and redraws.
        holder.clickWholePriceText.setOnClickListener(new CostPriceClickListener(this, clickWholePrice, position));
        holder.clickQtyText.setOnClickListener(new QtyClickListener(this, qty, position));
        holder.batchLayout.setOnClickListener(new BatchNumberClickListener(this, position));
        holder.dateLayout.setOnClickListener(new DateClickListener(this, position));
        holder.itemLayout.setOnClickListener(new ItemClickListener(this, holder, position));
        return convertView;
    }

}
