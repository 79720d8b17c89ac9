/*
 * ButterKnife binder for ModifyPositionActivity: bind returns a new ModifyPositionActivityBinding
 * built from target, finder and source as the Unbinder.
 */
package com.gallevik.zxkj.zxerp.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ModifyPositionActivity$$ViewBinder<T extends ModifyPositionActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new ModifyPositionActivityBinding<>(target, finder, source);
  }
}
