/*
 * Looks up the activity's six views by resource id and stores them in its fields, then clears
 * those fields on unbind. The one-argument constructor searches the window's decor view, so it
 * only finds the views once the activity's content view is set.
 */
package com.renrerio.tiyo.activity.jubaoinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrerio.tiyo.R;

public class JuBaoInfoActivity_ViewBinding implements Unbinder {
  private JuBaoInfoActivity target;

  @UiThread
  public JuBaoInfoActivity_ViewBinding(JuBaoInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JuBaoInfoActivity_ViewBinding(JuBaoInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view is not of the
    // requested class, and it names the field in the message.
    target.tvYuanyin = Utils.findRequiredViewAsType(source, R.id.tv_yuanyin, "field 'tvYuanyin'", TextView.class);
    target.etlenth = Utils.findRequiredViewAsType(source, R.id.etlenth, "field 'etlenth'", TextView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.img_len = Utils.findRequiredViewAsType(source, R.id.img_len, "field 'img_len'", TextView.class);
    target.clk = Utils.findRequiredViewAsType(source, R.id.clk, "field 'clk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JuBaoInfoActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYuanyin = null;
    target.etlenth = null;
    target.et = null;
    target.rv = null;
    target.img_len = null;
    target.clk = null;
  }
}
