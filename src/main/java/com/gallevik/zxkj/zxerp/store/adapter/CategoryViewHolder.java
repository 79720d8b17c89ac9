/*
 * Caches a category row's text view: group rows fill only groupText and child rows only childText.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.widget.TextView;

public class CategoryViewHolder {
    public TextView groupText;
    public TextView childText;
    final CategoryAdapter adapter;

    public CategoryViewHolder(CategoryAdapter adapter) {
        this.adapter = adapter;
    }
}
