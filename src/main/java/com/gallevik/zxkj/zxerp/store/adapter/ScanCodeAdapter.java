/*
 * Lists scanned items for stock counting. Each row shows a picture, name, SKU text, location and
 * stock, a select toggle, a remove icon and an actual stock field with plus and minus buttons.
 * getView binds a row, tags every clickable view and the field with the row position and attaches
 * fresh listeners, which later read that tag to find the item in items. Selecting, deselecting and
 * removing change items or their flags and redraw the list, and select and deselect also pass the
 * clicked view to actionListener. focusedPosition, written by the touch listener, returns focus to
 * the touched field after each redraw.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;
import com.gallevik.zxkj.zxerp.bean.StoreScanCodeBean;
import com.gallevik.zxkj.zxerp.view.ExtendedEditText;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ScanCodeAdapter extends BaseAdapter
{
    /**
     * Package-visible so the row listeners can read and change the items, use the context and call
     * the action listener.
     */
    List<StoreScanCodeBean.DataBean.ListBean> items;
    Context context;
    /**
     * Receives the tapped icon after a select or deselect; it must be set through
     * setActionListener before the user can tap those icons.
     */
    ViewCallback actionListener;

    // Row whose stock field was last touched; it gets the focus back after a redraw
    int focusedPosition = -1;

    public ScanCodeAdapter(List<StoreScanCodeBean.DataBean.ListBean> items, Context context)
    {
        this.items = items;
        this.context = context;
    }

    public StoreScanCodeBean.DataBean.ListBean getScanCode(int position)
    {
        return items.get(position);
    }

    public void setActionListener(ViewCallback actionListener)
    {
        this.actionListener = actionListener;
    }

    /**
     * Only swaps the list; calling notifyDataSetChanged is left to the caller.
     */
    public void setData(List<StoreScanCodeBean.DataBean.ListBean> items)
    {
        this.items = items;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return getScanCode(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ScanCodeViewHolder holder;

        if(convertView == null)
        {
            holder = new ScanCodeViewHolder(this);
            convertView = View.inflate(context, R.layout.sorting_scan_result_item, null);
            holder.productImage = (ImageView) convertView.findViewById(R.id.img_main_pic);
            holder.selectedIcon = (ImageView) convertView.findViewById(R.id.img_selected);
            holder.unselectedIcon = (ImageView) convertView.findViewById(R.id.img_unselected);
            holder.productNameText = (TextView) convertView.findViewById(R.id.text_product_name);
            holder.skuText = (TextView) convertView.findViewById(R.id.text_sku);
            holder.stockText = (TextView) convertView.findViewById(R.id.text_out_qty);
            holder.locateText = (TextView) convertView.findViewById(R.id.text_locate);
            holder.plusButton = (TextView) convertView.findViewById(R.id.text_plus);
            holder.actualStockEdit = (ExtendedEditText) convertView.findViewById(R.id.edit_qty);
            holder.zeroTipText = (TextView) convertView.findViewById(R.id.text_zero_tip);
            holder.minusButton = (TextView) convertView.findViewById(R.id.text_minus);
            holder.removeButton = (ImageView) convertView.findViewById(R.id.img_remove);

            // Set once per inflated view, since it reads the field's tag at touch time and so
            // stays correct after rebinding.
            holder.actualStockEdit.setOnTouchListener(new ScanPositionTouchListener(this));

            convertView.setTag(holder);
        }
        else
        {
            holder = (ScanCodeViewHolder) convertView.getTag();
        }

        StoreScanCodeBean.DataBean.ListBean entity = items.get(position);

        holder.productNameText.setText(entity.getProduct_name());
        holder.skuText.setText(entity.getSku_str());
        holder.locateText.setText(entity.getLocate());
        holder.stockText.setText(entity.getStock());
        // A reused view starts again with its minus button, not the zero tip of its earlier row.
        holder.zeroTipText.setVisibility(View.GONE);
        holder.minusButton.setVisibility(View.VISIBLE);
        // Setting the text can fire a watcher left from this view's previous row if that field
        // still has focus, so the tag names this row first.
        holder.actualStockEdit.setTag(position);
        holder.actualStockEdit.setText(entity.getActualStock());
        Picasso.with(context)
               .load(entity.getSku_img().getReal_path())
               .placeholder(R.drawable.shopping_cart)
               .error(R.drawable.shopping_cart)
               .into(holder.productImage);

        // Exactly one of the two icons is visible, so a tap always flips the flag to the other
        // state.
        if(entity.isSelect())
        {
            holder.selectedIcon.setVisibility(View.VISIBLE);
            holder.unselectedIcon.setVisibility(View.GONE);
        }
        else
        {
            holder.selectedIcon.setVisibility(View.GONE);
            holder.unselectedIcon.setVisibility(View.VISIBLE);
        }

        // Each bind installs new listeners over those of the view's earlier row, and the position
        // they act on comes from the tag at click time.
        holder.selectedIcon.setTag(position);
        holder.selectedIcon.setOnClickListener(new ScanDeselectClickListener(this));
        holder.unselectedIcon.setTag(position);
        holder.unselectedIcon.setOnClickListener(new ScanSelectClickListener(this));

        holder.plusButton.setTag(position);
        holder.plusButton.setOnClickListener(new ScanIncrementClickListener(this, holder));
        holder.minusButton.setTag(position);
        holder.minusButton.setOnClickListener(new ScanDecrementClickListener(this, holder));
        // After a removal the later rows move up by one, and the redraw retags them with their new
        // positions.
        holder.removeButton.setTag(position);
        holder.removeButton.setOnClickListener(new ScanRemoveClickListener(this));

        holder.actualStockEdit.setOnFocusChangeListener(new ScanQtyFocusListener(this, holder));

        // Example: touching row 2's field sets focusedPosition to 2. Tapping row 0's select icon
        // then redraws the list, and row 2 requests focus again with the cursor at the end of its
        // text.
        if(focusedPosition == position)
        {
            holder.actualStockEdit.requestFocus();
            holder.actualStockEdit.setSelection(holder.actualStockEdit.getText().length());
        }
        else
        {
            holder.actualStockEdit.clearFocus();
        }

        return convertView;
    }
}
