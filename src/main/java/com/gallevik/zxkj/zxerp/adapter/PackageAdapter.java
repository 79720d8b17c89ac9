/*
 * Shows a delivery's packages as numbered titles in row_package_title rows and serves as the
 * nested list inside the delivery adapters. Each title is tagged with its position and given a
 * TagClickListener built on this adapter. The ItemClickCallback set through setListener is how a
 * package click reaches the owning delivery adapter.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.DeliveryBean;

import java.util.List;

/**
 * 包裹列表
 */
public class PackageAdapter extends BaseAdapter {

    private Context context;
    private List<DeliveryBean.DataBean.ExtListBean> packages;

    /**
     * Package-visible so click helpers can reach it; the delivery adapters set it right after
     * construction.
     */
    ItemClickCallback listener;

    public PackageAdapter(Context context, List<DeliveryBean.DataBean.ExtListBean> packages){

        this.context = context;
        this.packages = packages;
    }

    public DeliveryBean.DataBean.ExtListBean getPackage(int position){
        return packages.get(position);
    }

    public void setListener(ItemClickCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return packages.size();
    }

    @Override
    public Object getItem(int position) {
        return getPackage(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TitleViewHolder holder;
        if(convertView == null){

            holder = new TitleViewHolder(this);
            convertView = View.inflate(context, R.layout.row_package_title, null);

            holder.title = (TextView)convertView.findViewById(R.id.count);

            convertView.setTag(holder);
        }else{
            holder = (TitleViewHolder)convertView.getTag();
        }

        //init data
        holder.title.setText("包裹" + (position + 1));

        //listener
        holder.title.setTag(position);
        // Titles are 1-based, so position 0 reads "package 1", while the tag keeps the 0-based
        // position for the click.
        holder.title.setOnClickListener(new TagClickListener(this));

        return convertView;
    }

}
