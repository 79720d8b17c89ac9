package com.gallevik.zxkj.zxerp.adaptermg;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the avatar, name, username, mobile and delete views of one customer row.
 */
class CustomerListHolder {
    public ImageView avatarImage;
    public TextView nameText;
    public TextView mobileText;
    public TextView usernameText;
    public TextView deleteView;
}
