/*
 * Row-click callback that receives a view of the row and its position.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.view.View;

public interface OnItemClickListener {
  void onItemClick(View view, int position);
}
