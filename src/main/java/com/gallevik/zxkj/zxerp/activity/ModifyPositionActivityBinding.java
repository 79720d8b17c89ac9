/*
 * Binds ModifyPositionActivity's views in ButterKnife style. The edit field and back view are
 * found by literal integer ids and the save view by R.id.tv_save, and each is stored on the
 * target's fields. Both views' clicks go to the activity's onClick through debouncing listeners.
 * unbind() clears the fields and listeners and can succeed only once.
 */
package com.gallevik.zxkj.zxerp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallevik.zxkj.zxerp.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;

public class ModifyPositionActivityBinding<T extends ModifyPositionActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View saveView;

  protected ModifyPositionActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.etName = finder.findRequiredViewAsType(source, 2131689729, "field 'etName'", EditText.class);
    View view;
    view = finder.findRequiredView(source, 2131690325, "field 'ivBackModifyName' and method 'onClick'");
    target.ivBackModifyName = finder.castView(view, 2131690325, "field 'ivBackModifyName'");
    // Kept so unbind() can remove this view's listener after the target's field is nulled.
    backView = view;
    view.setOnClickListener(new ModifyPositionBackClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    saveView = view;
    view.setOnClickListener(new ModifyPositionSaveClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind(), so a repeated call throws here.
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
