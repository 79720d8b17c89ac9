/*
 * Caches the name text and the selection indicator view of one category row.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.view.View;
import android.widget.TextView;

class CommodityClassifyHolder {
    TextView nameText;
    View indicator;
}
