/*
 * Lets ButterKnife bind AllRechargeRecordeActivity by creating an AllRechargeRecordeBinding from
 * the target, finder and source on each bind call.
 */
package com.gallevik.zxkj.zxerp.store.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class AllRechargeRecordeActivity$$ViewBinder<T extends AllRechargeRecordeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new AllRechargeRecordeBinding<>(target, finder, source);
  }
}
