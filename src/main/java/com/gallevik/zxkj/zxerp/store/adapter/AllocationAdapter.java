/*
 * Shows a list of allocation records, one row per record with its number, creation time and status
 * name. Callers build it with a list and a context and may swap the list with setData. The list
 * view then pulls rows through getCount and getView, which reuses recycled row views by keeping an
 * AllocationViewHolder in each view's tag.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.AllocationBean;

import java.util.List;

public class AllocationAdapter extends BaseAdapter
{
    private List<AllocationBean.DataBean.ListBean> allocations;
    private Context context;

    public AllocationAdapter(List<AllocationBean.DataBean.ListBean> allocations, Context context)
    {
        this.allocations = allocations;
        this.context = context;
    }

    public AllocationBean.DataBean.ListBean getAllocation(int position)
    {
        return allocations.get(position);
    }

    /**
     * Only replaces the reference, so the list does not redraw by itself; the caller follows this
     * with notifyDataSetChanged, and getCount and getView read the new list from then on.
     */
    public void setData(List<AllocationBean.DataBean.ListBean> allocations)
    {
        this.allocations = allocations;
    }

    @Override
    public int getCount()
    {
        return allocations.size();
    }

    @Override
    public Object getItem(int position)
    {
        return getAllocation(position);
    }

    /**
     * The position doubles as the id, so ids change whenever the list is swapped or reordered.
     */
    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        AllocationViewHolder holder;

        // A null convertView means no recycled row is available, so one is inflated and its text
        // views are cached in a holder stored as the tag; otherwise the tag already holds that
        // holder.
        if(convertView == null)
        {
            holder = new AllocationViewHolder(this);
            convertView = View.inflate(context, R.layout.sorting_allocation_list_item, null);
            holder.allotSnText = (TextView) convertView.findViewById(R.id.text_allot_sn);
            holder.createdAtText = (TextView) convertView.findViewById(R.id.text_created_at);
            holder.statusText = (TextView) convertView.findViewById(R.id.text_status_name);
            convertView.setTag(holder);
        }
        else
        {
            holder = (AllocationViewHolder) convertView.getTag();
        }

        AllocationBean.DataBean.ListBean allocation = allocations.get(position);
        holder.allotSnText.setText("单号：" + allocation.getAllot_sn());
        holder.createdAtText.setText("创建时间：" + allocation.getCreated_at());
        holder.statusText.setText(allocation.getStatus_name());

        return convertView;
    }
}
