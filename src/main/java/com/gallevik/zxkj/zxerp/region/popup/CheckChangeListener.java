/*
 * Mirrors one checkbox click into the popup's selected items and selected positions.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.view.View;

class CheckChangeListener implements View.OnClickListener {

    final SelectAdapter adapter;
    final SelectViewHolder holder;

    CheckChangeListener(SelectAdapter adapter, SelectViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onClick(View view) {
        if(holder.checkBox.isChecked()){
            // The row position comes from the tag that SelectAdapter set. Positions are stored as
            // strings such as "2"; the set ignores duplicates, but the item list does not.
            adapter.owner.selectedItems.add(adapter.owner.items.get((int)view.getTag()));
            adapter.owner.selectedPositions.add(((int)view.getTag())+"");
        }else{
            // remove drops only the first entry equal to this text.
            adapter.owner.selectedItems.remove(adapter.owner.items.get((int)view.getTag()));
            adapter.owner.selectedPositions.remove(((int)view.getTag())+"");
        }
    }
}
