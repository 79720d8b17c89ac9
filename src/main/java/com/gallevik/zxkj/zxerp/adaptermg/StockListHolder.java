/*
 * Caches the product name, quantity and warehouse views of one stock row.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.widget.TextView;

class StockListHolder {
    public TextView nameText;
    public TextView quantityText;
    public TextView warehouseText;
}
