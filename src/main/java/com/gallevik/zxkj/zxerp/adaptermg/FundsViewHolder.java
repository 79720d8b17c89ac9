/*
 * Holds the date and amount views of one OvAdapter row.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.widget.TextView;

class FundsViewHolder {
    TextView moneyText;
    TextView dateText;
}
