/*
 * Caches the avatar and five text views of one customer row so MgCustomerAdapter2 can skip
 * repeated view lookups.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.widget.ImageView;
import android.widget.TextView;

class CustomerViewHolder {
    public ImageView avatar;
    public TextView nameText;
    public TextView levelText;
    public TextView mobileText;
    public TextView totalPayText;
    public TextView orderCountText;
}
