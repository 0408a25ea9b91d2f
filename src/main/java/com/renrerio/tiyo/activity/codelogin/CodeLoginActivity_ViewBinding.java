/*
 * Looks up each of the ten annotated views of CodeLoginActivity by resource id and assigns them to
 * its fields, then clears them all again on unbind. The one-argument constructor searches the
 * window's decor view and delegates to the two-argument one.
 */
package com.renrerio.tiyo.activity.codelogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.ui.EditTextClean;

public class CodeLoginActivity_ViewBinding implements Unbinder {
  private CodeLoginActivity target;

  @UiThread
  public CodeLoginActivity_ViewBinding(CodeLoginActivity target) {
    // Uses the whole window's decor view as the search root, so the content view must already be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CodeLoginActivity_ViewBinding(CodeLoginActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here with a message
    // naming the field.
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditTextClean.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'et3'", EditTextClean.class);
    target.sendYzm = Utils.findRequiredViewAsType(source, R.id.send_yzm, "field 'sendYzm'", TextView.class);
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.tv_forget, "field 'tvForget'", TextView.class);
    target.phoneLogin = Utils.findRequiredViewAsType(source, R.id.phone_login, "field 'phoneLogin'", TextView.class);
    target.clk = Utils.findRequiredViewAsType(source, R.id.clk, "field 'clk'", TextView.class);
    target.wechatLogin = Utils.findRequiredViewAsType(source, R.id.wechat_login, "field 'wechatLogin'", ImageView.class);
    target.qqLogin = Utils.findRequiredViewAsType(source, R.id.qq_login, "field 'qqLogin'", ImageView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeLoginActivity target = this.target;
    // A second unbind finds target null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the activity; they must not be used after
    // unbind.
    target.et2 = null;
    target.et3 = null;
    target.sendYzm = null;
    target.tvForget = null;
    target.phoneLogin = null;
    target.clk = null;
    target.wechatLogin = null;
    target.qqLogin = null;
    target.checkbox = null;
    target.tv1 = null;
  }
}
