/*
 * Binds the activity's views by id: the constructor finds two EditTextClean fields and one
 * TextView inside a source view and stores them on the activity, and unbind later clears those
 * fields and drops the activity.
 */
package com.renrerio.tiyo.activity.bindthird;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.ui.EditTextClean;

public class BindThirdActivity_ViewBinding implements Unbinder {
  private BindThirdActivity target;

  @UiThread
  public BindThirdActivity_ViewBinding(BindThirdActivity target) {
    // With no explicit root, the lookup searches the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindThirdActivity_ViewBinding(BindThirdActivity target, View source) {
    this.target = target;

    target.et1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'et1'", EditTextClean.class);
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditTextClean.class);
    target.clk = Utils.findRequiredViewAsType(source, R.id.clk, "field 'clk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindThirdActivity target = this.target;
    // A second unbind call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et1 = null;
    target.et2 = null;
    target.clk = null;
  }
}
