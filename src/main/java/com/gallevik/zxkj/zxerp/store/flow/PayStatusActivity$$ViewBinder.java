/*
 * Binds a PayStatusActivity by returning a PayStatusBinder built from the target, finder and
 * source it receives.
 */
package com.gallevik.zxkj.zxerp.store.flow;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class PayStatusActivity$$ViewBinder<T extends PayStatusActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new PayStatusBinder<>(target, finder, source);
  }
}
