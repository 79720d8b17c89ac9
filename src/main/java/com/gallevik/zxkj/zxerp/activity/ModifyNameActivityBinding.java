/*
 * Binds ModifyNameActivity's views in ButterKnife style. The constructor finds the name field,
 * back view and save view, stores them on the target's fields, and routes both views' clicks to
 * the activity's onClick through debouncing listeners. unbind() undoes all of it and can succeed
 * only once.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ModifyNameActivityBinding<T extends ModifyNameActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View saveView;

  protected ModifyNameActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back_modifyName, "field 'ivBackModifyName' and method 'onClick'");
    target.ivBackModifyName = finder.castView(view, R.id.iv_back_modifyName, "field 'ivBackModifyName'");
    // The view is also kept here so unbind() can detach its listener after the target's field has
    // been cleared.
    backView = view;
    view.setOnClickListener(new ModifyNameBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    saveView = view;
    view.setOnClickListener(new ModifyNameSaveClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind() nulls target at its end, so any second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.ivBackModifyName = null;
    target.tvSave = null;

    backView.setOnClickListener(null);
    backView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}
