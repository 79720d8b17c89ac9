/*
 * Caches the looked-up views of one address row so rebinding skips findViewById.
 */
package com.gallevik.zxkj.zxerp.adaptermg;

import android.widget.TextView;

class AddressListHolder {
    public TextView nameText;
    public TextView mobileText;
    public TextView addressText;
    public TextView deleteView;
}
