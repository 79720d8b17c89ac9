/*
 * List adapter that shows each goods activity detail as a two-line row, with the label in
 * primaryText and the description in secondaryText. Rows are inflated from item_textview once and
 * then recycled. A TextViewHolder that caches both TextViews is kept in the view's tag, so getView
 * only rebinds the text. The list is held by reference, so changes to it appear after
 * notifyDataSetChanged.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.GoodsDetailBean;

import java.util.List;

public class ActivityDetailAdapter extends BaseAdapter {
  private LayoutInflater inflater;
  private List<GoodsDetailBean.DataBean.ActivityDetail> details;
  private Context context;

  public ActivityDetailAdapter(Context context,
                               List<GoodsDetailBean.DataBean.ActivityDetail> details) {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.details = details;
  }

  @Override public int getCount() {
    return details.size();
  }

  @Override public Object getItem(int position) {
    return null;
  }

  @Override public long getItemId(int position) {
    // Ids are just positions, so they do not stay tied to an item when the list changes.
    return position;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    TextViewHolder viewHolder = null;
    if(convertView == null){
      viewHolder = new TextViewHolder(this);
      convertView = View.inflate(context, R.layout.item_textview, null);

      //初始化控件
      viewHolder.primaryText = (TextView) convertView.findViewById(R.id.tv_primary);
      viewHolder.secondaryText = (TextView) convertView.findViewById(R.id.tv_secondary);

      //将viewHolder放到converView里面
      convertView.setTag(viewHolder);

    }else {
      // A recycled view always carries the holder set when it was first inflated, because every
      // view this adapter creates gets one.
      viewHolder = (TextViewHolder) convertView.getTag();
    }
    GoodsDetailBean.DataBean.ActivityDetail detail = details.get(position);
    String label = detail.getLabel();
    String desc = detail.getDesc();
    viewHolder.primaryText.setText(label);
    viewHolder.secondaryText.setText(desc);

    return convertView;
  }

}
