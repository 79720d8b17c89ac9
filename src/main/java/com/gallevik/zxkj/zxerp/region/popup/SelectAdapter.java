/*
 * Adapter for the multi-select list. It reads texts from the popup's items and checks the rows
 * whose text appears in the selected items. Rows are recycled through a view holder kept as each
 * view's tag.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;

class SelectAdapter extends BaseAdapter {
    final MultiSelectPopup owner;

    SelectAdapter(MultiSelectPopup owner) {
        this.owner = owner;
    }

    public String getItemText(int position){
        return owner.items.get(position);
    }

    @Override
    public int getCount() {
        return owner.items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemText(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectViewHolder holder;
        // A new row is built only when there is no view to recycle.
        if (convertView == null) {
            holder = new SelectViewHolder(owner);
            convertView = View.inflate(owner.activity, R.layout.lv_item_multi_select, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.lv_multi_select_name);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.lv_multi_select_check);
            convertView.setTag(holder);
        } else {
            holder = (SelectViewHolder) convertView.getTag();
        }

        String itemText = owner.items.get(position);
        holder.nameView.setText(itemText);
        // Checked state is set on every bind because a recycled row keeps its old state. Positions
        // fill in lazily: with items ["A","B","C"] and selection ["B"], "1" enters the set only
        // once row 1 is drawn.
        if(owner.selectedItems.contains(itemText)){
            holder.checkBox.setChecked(true);
            owner.selectedPositions.add(position+"");
        }else{
            holder.checkBox.setChecked(false);
        }
        // The tag gives CheckChangeListener the current position; a fresh listener is attached on
        // each bind.
        holder.checkBox.setTag(position);
        holder.checkBox.setOnClickListener(new CheckChangeListener(this, holder));
        return convertView;
    }
}
