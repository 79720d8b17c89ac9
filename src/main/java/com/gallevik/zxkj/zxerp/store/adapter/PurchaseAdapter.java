/*
 * Binds purchase entries, read from SelectReturnBean return-info items, to rows of the
 * select-return layout, showing purchase number, labelled creation time and status name. Rows are
 * recycled through a PurchaseViewHolder in the tag, and the list is fixed at construction.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.SelectReturnBean;

import java.util.List;

/**
 * 进货入账的适配器
 */
public class PurchaseAdapter extends BaseAdapter {
    private List<SelectReturnBean.ReturnInfoBean> items;
    private Context context;

    /**
     * Takes the context first and the list second, the reverse of the list-first adapters beside
     * it.
     */
    public PurchaseAdapter(Context context,List<SelectReturnBean.ReturnInfoBean> items) {
        this.items = items;
        this.context = context;
    }

    public SelectReturnBean.ReturnInfoBean getItemAt(int position){
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PurchaseViewHolder holder;
        if (convertView == null) {
            holder = new PurchaseViewHolder( this );
            // Shares its layout and view ids with ReturnAdapter; tv_return_sn here shows the
            // purchase number.
            convertView = View.inflate( context, R.layout.layout_item_select_return, null );

            holder.purchaseSnText = ((TextView) convertView.findViewById( R.id.tv_return_sn ));
            holder.createdAtText = ((TextView) convertView.findViewById( R.id.tv_created_at ));
            holder.statusNameText = (TextView) convertView.findViewById( R.id.tv_return_status );

            convertView.setTag( holder );
        }
        else {
            holder = ((PurchaseViewHolder) convertView.getTag());
        }

        SelectReturnBean.ReturnInfoBean returnInfo = items.get( position );
        // Forced visible on each bind so the status view shows whatever the layout's default
        // visibility is.
        holder.statusNameText.setVisibility( View.VISIBLE);
        holder.purchaseSnText.setText(returnInfo.getPurchase_sn());
        holder.createdAtText.setText("创建时间： "+returnInfo.getCreated_at() );
        holder.statusNameText.setText(returnInfo.getStatus_name());

        return convertView;
    }

}
