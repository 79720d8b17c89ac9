/*
 * Caches the name, discount label, container layout and toggle views of one product line row.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

class GoodsLineHolder {
    public TextView nameText;
    public TextView discountText;
    public RelativeLayout layout;
    public ToggleButton toggle;
}
