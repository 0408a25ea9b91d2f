/*
 * Connects the fields of a ForgetPwdActivity to views in its layout and later releases them. The
 * one-argument constructor searches from the activity window's decor view. The two-argument one
 * looks up each view id under the given root and casts the result to the field's type. unbind
 * clears every field once, so the activity stops holding the views.
 */
package com.renrerio.tiyo.activity.forgetpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.ui.EditTextClean;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Searching from the decor view covers the whole window, so the activity's content view must
    // already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    // Every lookup is required, so all eleven ids must exist in the layout. A missing id, or a
    // view of another type, raises an exception that names the field given in the string.
    target.et2 = Utils.findRequiredViewAsType(source, R.id.et2, "field 'et2'", EditTextClean.class);
    target.et3 = Utils.findRequiredViewAsType(source, R.id.et3, "field 'et3'", EditTextClean.class);
    target.sendYzm = Utils.findRequiredViewAsType(source, R.id.send_yzm, "field 'sendYzm'", TextView.class);
    target.et4 = Utils.findRequiredViewAsType(source, R.id.et4, "field 'et4'", EditTextClean.class);
    target.et5 = Utils.findRequiredViewAsType(source, R.id.et5, "field 'et5'", EditTextClean.class);
    target.clk = Utils.findRequiredViewAsType(source, R.id.clk, "field 'clk'", TextView.class);
    target.wechatLogin = Utils.findRequiredViewAsType(source, R.id.wechat_login, "field 'wechatLogin'", ImageView.class);
    target.qqLogin = Utils.findRequiredViewAsType(source, R.id.qq_login, "field 'qqLogin'", ImageView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.showThirdLogin = Utils.findRequiredViewAsType(source, R.id.showThirdLogin, "field 'showThirdLogin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // Clearing target before the fields means a second unbind call fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et2 = null;
    target.et3 = null;
    target.sendYzm = null;
    target.et4 = null;
    target.et5 = null;
    target.clk = null;
    target.wechatLogin = null;
    target.qqLogin = null;
    target.checkbox = null;
    target.tv1 = null;
    target.showThirdLogin = null;
  }
}
