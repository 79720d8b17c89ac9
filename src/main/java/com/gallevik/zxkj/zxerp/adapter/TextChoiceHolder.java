/*
 * Holds a choice row's label and check icon; TextChoiceAdapter stores it in the row's tag for
 * reuse.
 */
package com.gallevik.zxkj.zxerp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TextChoiceHolder {
    TextView label;
    ImageView checkIcon;
    final TextChoiceAdapter adapter;

    TextChoiceHolder(TextChoiceAdapter adapter) {
        this.adapter = adapter;
    }
}
