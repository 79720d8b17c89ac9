/*
 * Caches the views of one settlement group row; ProductGroupAdapter fills the label and
 * description and sets the tag's visibility from the group's promotion.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class SettlementGroupViewHolder {
    TextView labelText;
    TextView descText;
    TextView tagText;
    ImageView leftIcon;
    ImageView rightIcon;
    LinearLayout activityLayout;
}
