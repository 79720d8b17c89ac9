/*
 * Holds the label and icon views of one RegionListAdapter row, plus that adapter.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.widget.ImageView;
import android.widget.TextView;

class RowHolder {
    TextView label;
    ImageView icon;

    final RegionListAdapter owner;

    RowHolder(RegionListAdapter owner) {
        this.owner = owner;
    }
}
