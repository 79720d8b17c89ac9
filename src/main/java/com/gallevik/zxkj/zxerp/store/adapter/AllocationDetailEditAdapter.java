/*
 * Editable list of allocation detail lines in which each row has plus and minus buttons and a
 * quantity field capped by the line's actual out quantity. getView binds a row, tags the field and
 * buttons with the row position and attaches fresh click and focus listeners. The focus listener
 * adds a text watcher while the field has focus. Each listener finds its detail bean through a
 * tag, so edits land in the bean of the row the view currently shows. focusedPosition, set by the
 * touch listener, lets the touched field take the focus back after the list redraws.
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
import com.gallevik.zxkj.zxerp.view.ExtendedEditText;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AllocationDetailEditAdapter extends BaseAdapter
{
    /**
     * Package-visible so the row listeners can read and update the beans and use the context for
     * toasts.
     */
    List<AllocationDetailBean.DataBean.DetailBean> details;
    Context context;

    // Row whose quantity field was last touched; it gets the focus back after a redraw
    int focusedPosition = -1;

    public AllocationDetailEditAdapter(List<AllocationDetailBean.DataBean.DetailBean> details, Context context)
    {
        this.details = details;
        this.context = context;
    }

    public AllocationDetailBean.DataBean.DetailBean getDetail(int position)
    {
        return details.get(position);
    }

    /**
     * Swaps the list only; callers call notifyDataSetChanged so the rows redraw from the new list.
     */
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
        // Ids are positions and change along with the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        AllocationDetailEditViewHolder holder;

        if(convertView == null)
        {
            holder = new AllocationDetailEditViewHolder(this);
            convertView = View.inflate(context, R.layout.sorting_allocation_edit_list_item, null);
            holder.productNameText = (TextView) convertView.findViewById(R.id.text_product_name);
            holder.imageView = (ImageView) convertView.findViewById(R.id.img_main_pic);
            holder.skuText = (TextView) convertView.findViewById(R.id.text_sku);
            holder.outQtyText = (TextView) convertView.findViewById(R.id.text_out_qty);
            holder.plusButton = (TextView) convertView.findViewById(R.id.text_plus);
            holder.qtyEdit = (ExtendedEditText) convertView.findViewById(R.id.edit_qty);
            holder.zeroTipText = (TextView) convertView.findViewById(R.id.text_zero_tip);
            holder.minusButton = (TextView) convertView.findViewById(R.id.text_minus);

            // Attached once per inflated view, because the listener reads the field's tag at touch
            // time and so stays correct after every rebind.
            holder.qtyEdit.setOnTouchListener(new AllocationPositionTouchListener(this));
            convertView.setTag(holder);
        }
        else
        {
            holder = (AllocationDetailEditViewHolder) convertView.getTag();
        }

        AllocationDetailBean.DataBean.DetailBean detail = details.get(position);

        Picasso.with(context)
               .load(detail.getMain_pic().getReal_path())
               .placeholder(R.drawable.shopping_cart)
               .error(R.drawable.shopping_cart)
               .into(holder.imageView);
        holder.productNameText.setText(detail.getProduct_name());
        holder.skuText.setText(detail.getSku_str());
        holder.outQtyText.setText(detail.getActual_out_qty());
        // A reused view starts again with its minus button, not the zero tip of its earlier row.
        holder.zeroTipText.setVisibility(View.GONE);
        holder.minusButton.setVisibility(View.VISIBLE);
        // Setting the text before the focus listener is replaced can still fire a text watcher
        // left over from the row this view showed before, so the tag names this row first.
        holder.qtyEdit.setTag(position);
        holder.qtyEdit.setText(detail.getQty());

        // New listeners replace those left from the view's earlier row, and the position each one
        // acts on is read from its button's tag at click time.
        holder.plusButton.setTag(position);
        holder.plusButton.setOnClickListener(new AllocationIncrementClickListener(this, holder));
        holder.minusButton.setTag(position);
        holder.minusButton.setOnClickListener(new AllocationDecrementClickListener(this, holder));

        holder.qtyEdit.setOnFocusChangeListener(new AllocationQtyFocusListener(this, holder));

        // Example: a touch on row 3's field sets focusedPosition to 3. On the next redraw row 3
        // requests focus with the cursor after its text, and each other row rebound in that pass
        // clears focus.
        if(focusedPosition == position)
        {
            holder.qtyEdit.requestFocus();
            holder.qtyEdit.setSelection(holder.qtyEdit.getText().length());
        }
        else
        {
            holder.qtyEdit.clearFocus();
        }

        return convertView;
    }
}
