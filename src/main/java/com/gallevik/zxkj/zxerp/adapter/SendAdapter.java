/*
 * Fills a RecyclerView of product groups, each row's nested list showing the group's
 * visibleProducts through a ProductAdapter. The group's product count and expanded flag decide
 * whether the row shows the expand control, and which label and icon it has. Clicks on the control
 * go to SendItemClickListener only when expandListener was set before binding.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.ProductTwo;
import com.gallevik.zxkj.zxerp.zlist.ExpandListener;
import com.gallevik.zxkj.zxerp.zlist.ProductGroup;

import java.util.ArrayList;

/**
 * Each row is a product group with a title, a child ListView and an expand/collapse control.
 */
public class SendAdapter extends RecyclerView.Adapter<SendViewHolder> {
    private Context context;
    /**
     * products and productAdapter are reassigned on every bind, so they refer to the row bound
     * most recently.
     */
    public ArrayList<ProductTwo> products;
    public ProductAdapter productAdapter;
    ExpandListener expandListener;
    private ArrayList<ProductGroup> groups;

    public SendAdapter(ArrayList<ProductGroup> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    @Override
    public SendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent, then the five child views are looked up once and kept in the
        // holder.
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_child, null);
        SendViewHolder viewHolder=new SendViewHolder(this, view);
        viewHolder.listView= (ListView) view.findViewById(R.id.lv_child);
        viewHolder.titleView= (TextView) view.findViewById(R.id.groups_name);

        viewHolder.container= (LinearLayout) view.findViewById(R.id.btn_expand_collapse);
        viewHolder.countView= (TextView)  view.findViewById(R.id.foldone);
        viewHolder.iconView= (ImageView) view.findViewById(R.id.iv_expand_collapse);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SendViewHolder holder, int position) {

        holder.titleView.setText(groups.get(holder.getLayoutPosition()).name);

        // The control appears only for groups with more than two products, so three products show
        // it and two hide it; the label and icon follow the expanded flag.
        if (groups.get(position).products.size()>2){

            if (groups.get(position).expanded) {//控制展开和收回的
                holder.container.setVisibility(View.VISIBLE);
                holder.countView.setText("展开查看更多");
                holder.iconView.setImageResource(R.drawable.list_icon_moreunfold);
            } else {//控制展开和收回的
                holder.container.setVisibility(View.VISIBLE);
                holder.countView.setText("收起");
                holder.iconView.setImageResource(R.drawable.list_icon_fold);
            }
        }else{
            holder.container.setVisibility(View.GONE);
        }


        //获取一级分类下二级分类显示要展开的
        products=groups.get(position).visibleProducts;

        // Each bind gives this row's ListView its own adapter over the group's products.
        productAdapter = new ProductAdapter();
        productAdapter.setProducts(products);

        // The handler is set only if expandListener was non-null at bind time; a listener set
        // later takes effect only on rows bound after that.
        if (expandListener!=null){
                holder.container.setOnClickListener(new SendItemClickListener(this,holder));
        }
        holder.listView.setAdapter(productAdapter);
    }

    @Override
    public int getItemCount() {
        return groups.size()==0?0:groups.size();
    }
}
