/*
 * ButterKnife binder for ModifyNameActivity: bind returns a new ModifyNameActivityBinding built
 * from target, finder and source as the Unbinder.
 */
package com.gallevik.zxkj.zxerp.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ModifyNameActivity$$ViewBinder<T extends ModifyNameActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new ModifyNameActivityBinding<>(target, finder, source);
  }
}
