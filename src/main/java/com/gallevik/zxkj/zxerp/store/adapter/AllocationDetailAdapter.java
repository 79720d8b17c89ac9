/*
 * Read-only list of allocation detail lines, one row per product with its picture, name, SKU text
 * and actual out and in quantities. Rows are built or reused in getView, with an
 * AllocationDetailViewHolder kept in each view's tag. setData swaps the backing list, after which
 * the caller has to call notifyDataSetChanged for the rows to redraw.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.AllocationDetailBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AllocationDetailAdapter extends BaseAdapter
{
    private List<AllocationDetailBean.DataBean.DetailBean> details;
    private Context context;

    public AllocationDetailAdapter(List<AllocationDetailBean.DataBean.DetailBean> details, Context context)
    {
        this.details = details;
        this.context = context;
    }

    public AllocationDetailBean.DataBean.DetailBean getDetail(int position)
    {
        return details.get(position);
    }

    public void setData(List<AllocationDetailBean.DataBean.DetailBean> details)
    {
        this.details = details;
    }

    @Override
    public int getCount()
    {
        return details.size();
    }

    @Override
    public Object getItem(int position)
    {
        return getDetail(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position serves as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        AllocationDetailViewHolder holder;

        // Only a fresh inflate looks up the five child views; a recycled view hands back the
        // holder saved in its tag.
        if(convertView == null)
        {
            holder = new AllocationDetailViewHolder(this);
            convertView = View.inflate(context, R.layout.sorting_allocation_commit_list_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.img_main_pic);
            holder.productNameText = (TextView) convertView.findViewById(R.id.text_product_name);
            holder.skuText = (TextView) convertView.findViewById(R.id.text_sku);
            holder.outQtyText = (TextView) convertView.findViewById(R.id.text_out_qty);
            holder.inQtyText = (TextView) convertView.findViewById(R.id.text_in_qty);
            convertView.setTag(holder);
        }
        else
        {
            holder = (AllocationDetailViewHolder) convertView.getTag();
        }

        AllocationDetailBean.DataBean.DetailBean detail = details.get(position);
        // The shopping cart drawable fills the image while the picture loads and again if the load
        // fails. detail.getMain_pic() must be non-null here. Picasso binds the request to the
        // ImageView, so a recycled row shows this row's picture rather than the one it loaded for
        // its earlier row.
        Picasso.with(context)
               .load(detail.getMain_pic().getReal_path())
               .placeholder(R.drawable.shopping_cart)
               .error(R.drawable.shopping_cart)
               .into(holder.imageView);
        holder.productNameText.setText(detail.getProduct_name());
        holder.skuText.setText(detail.getSku_str());
        holder.outQtyText.setText(detail.getActual_out_qty());
        holder.inQtyText.setText(detail.getActual_in_qty());

        return convertView;
    }
}
