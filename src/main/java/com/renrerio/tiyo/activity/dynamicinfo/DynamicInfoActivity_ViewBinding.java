/*
 * Connects the fields of a DynamicInfoActivity to views in its layout, and later clears them. The
 * constructor finds each view by resource id under a root view, casts it to the field's type and
 * stores it in the activity. unbind sets the same nineteen fields back to null. Binding must
 * happen before the fields are read, and each binding may be unbound only once.
 */
package com.renrerio.tiyo.activity.dynamicinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzy.ninegrid.NineGridView;
import com.renrerio.tiyo.R;

public class DynamicInfoActivity_ViewBinding implements Unbinder {
  private DynamicInfoActivity target;

  @UiThread
  public DynamicInfoActivity_ViewBinding(DynamicInfoActivity target) {
    // The window's decor view is the search root, so the layout must already be in the activity's
    // window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicInfoActivity_ViewBinding(DynamicInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type. A layout mismatch therefore fails here rather than as a later null
    // dereference.
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.game = Utils.findRequiredViewAsType(source, R.id.game, "field 'game'", TextView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.nineGrid = Utils.findRequiredViewAsType(source, R.id.nine_grid, "field 'nineGrid'", NineGridView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.postLikeNum = Utils.findRequiredViewAsType(source, R.id.post_like_num, "field 'postLikeNum'", TextView.class);
    target.postCommenTnum = Utils.findRequiredViewAsType(source, R.id.post_commen_tnum, "field 'postCommenTnum'", TextView.class);
    target.sendcomment = Utils.findRequiredViewAsType(source, R.id.sendcomment, "field 'sendcomment'", LinearLayout.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", TextView.class);
    // The field rv is bound from the id con_rv. The quoted text names the field for error
    // messages, not the id.
    target.rv = Utils.findRequiredViewAsType(source, R.id.con_rv, "field 'rv'", RecyclerView.class);
    target.videoIv = Utils.findRequiredViewAsType(source, R.id.video_iv, "field 'videoIv'", ImageView.class);
    target.zan_iv = Utils.findRequiredViewAsType(source, R.id.zan_iv, "field 'zan_iv'", ImageView.class);
    target.videoLl = Utils.findRequiredViewAsType(source, R.id.video_ll, "field 'videoLl'", RelativeLayout.class);
    target.zan_ll = Utils.findRequiredViewAsType(source, R.id.zan_ll, "field 'zan_ll'", LinearLayout.class);
    target.ctitle = Utils.findRequiredViewAsType(source, R.id.ctitle, "field 'ctitle'", LinearLayout.class);
    target.type_tv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'type_tv'", TextView.class);
    target.sharell = Utils.findRequiredViewAsType(source, R.id.sharell, "field 'sharell'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so this binder no longer holds the activity even
    // if the binder lives on.
    this.target = null;

    target.head = null;
    target.game = null;
    target.nickname = null;
    target.content = null;
    target.nineGrid = null;
    target.time = null;
    target.postLikeNum = null;
    target.postCommenTnum = null;
    target.sendcomment = null;
    target.delete = null;
    target.share = null;
    target.rv = null;
    target.videoIv = null;
    target.zan_iv = null;
    target.videoLl = null;
    target.zan_ll = null;
    target.ctitle = null;
    target.type_tv = null;
    target.sharell = null;
  }
}
