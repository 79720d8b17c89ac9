/*
 * Caches the name text and toggle of one stock line row.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.widget.TextView;
import android.widget.ToggleButton;

class StockLineHolder {
    public TextView nameText;
    public ToggleButton toggle;
}
