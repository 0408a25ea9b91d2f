/*
 * Looks up each view of a MyDynamicAdapter row by id and stores it in the matching adapter field,
 * then clears those fields again on unbind. ButterKnife.bind(this, view) in MyDynamicAdapter
 * builds one of these on every convert call, so the fields point at the most recently bound row.
 */
package com.renrerio.tiyo.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lzy.ninegrid.NineGridView;
import com.renrerio.tiyo.R;

public class MyDynamicAdapter_ViewBinding implements Unbinder {
  private MyDynamicAdapter target;

  @UiThread
  public MyDynamicAdapter_ViewBinding(MyDynamicAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class, and the quoted text names the field in that message. Every view here is
    // required, so the item layout must contain all of these ids.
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
    // Unbinding twice is an error: the first call clears target, and the second call finds it null
    // and throws.
    MyDynamicAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field this binding set, even if a later binding has since filled them with
    // another row's views.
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
    target.videoIv = null;
    target.zan_iv = null;
    target.videoLl = null;
    target.zan_ll = null;
    target.ctitle = null;
    target.type_tv = null;
    target.sharell = null;
  }
}
