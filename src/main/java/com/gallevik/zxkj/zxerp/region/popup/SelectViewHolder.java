/*
 * Holds one row's name view and checkbox so a recycled row can skip the findViewById calls.
 */
package com.gallevik.zxkj.zxerp.region.popup;

import android.widget.CheckBox;
import android.widget.TextView;

class SelectViewHolder {

    final MultiSelectPopup owner;

    public TextView nameView;
    public CheckBox checkBox;

    SelectViewHolder(MultiSelectPopup owner) {
        this.owner = owner;
    }
}
