/*
 * Forwards a row click to ReturnAdapter2's listener. It passes the row's labelText view and the
 * position fixed when this listener was made, not the clicked view.
 */
package com.gallevik.zxkj.zxerp.store.adapter;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
  final ReturnAdapter2 owner;
  final ReturnInfoViewHolder holder;
  final int position;

  ItemClickListener(ReturnAdapter2 owner, ReturnInfoViewHolder holder, int position) {
    this.owner = owner;
    this.holder = holder;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    owner.listener.onItemClick(holder.labelText, position);
  }
}
