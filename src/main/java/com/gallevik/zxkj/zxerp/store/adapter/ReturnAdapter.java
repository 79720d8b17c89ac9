/*
 * Binds return entries to rows showing return number, creation time and one status. While the
 * on-shelf status is empty it shows the return status text, otherwise the on-shelf status itself.
 * Rows are recycled through a ReturnViewHolder in the tag, and the list is fixed at construction.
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
 * 退货入账的适配器
 */
public class ReturnAdapter extends BaseAdapter {
    private List<SelectReturnBean.ReturnInfoBean> items;
    private Context context;

    public ReturnAdapter(Context context,List<SelectReturnBean.ReturnInfoBean> items) {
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
        ReturnViewHolder holder;
        if (convertView == null) {
            holder = new ReturnViewHolder( this );
            // Uses the same layout as PurchaseAdapter, plus the shelf status view.
            convertView = View.inflate( context, R.layout.layout_item_select_return, null );

            holder.returnSnText = ((TextView) convertView.findViewById( R.id.tv_return_sn ));
            holder.createdAtText = ((TextView) convertView.findViewById( R.id.tv_created_at ));
            holder.returnStatusText = (TextView) convertView.findViewById( R.id.tv_return_status );
            holder.shelfStatusText = ((TextView) convertView.findViewById( R.id.tv_shelf_status ));

            convertView.setTag( holder );
        }
        else {
            holder = ((ReturnViewHolder) convertView.getTag());
        }

        SelectReturnBean.ReturnInfoBean returnInfo = items.get( position );
        holder.returnSnText.setText(returnInfo.getReturn_sn());
        // Unlike PurchaseAdapter, the creation time is shown without a label prefix.
        holder.createdAtText.setText( returnInfo.getCreated_at() );

        // getOn_shelf_status() must not be null, since equals is called on it.
        String shelfStatus=returnInfo.getOn_shelf_status();
        // Both branches set the visibility of both views, so a recycled row never shows the other
        // item's status. For example, "" shows getReturn_status_text(), and any other value is
        // shown as is.
        if(shelfStatus.equals( "" )){//未上架
            holder.returnStatusText.setVisibility( View.VISIBLE);
            holder.shelfStatusText.setVisibility( View.GONE );
            holder.returnStatusText.setText(returnInfo.getReturn_status_text());

        }else{//上架
            holder.shelfStatusText.setVisibility( View.VISIBLE );
            holder.shelfStatusText.setText( shelfStatus );
            holder.returnStatusText.setVisibility( View.GONE );

        }

        return convertView;
    }

}
