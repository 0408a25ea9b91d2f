/*
 * Inflates the top_group layout into this MyLinearLayout and binds its views with ButterKnife; all
 * three constructors go through init. The title slot and the right-hand slot each switch between a
 * text mode and an image mode, and setting one mode hides the other view. The status view is
 * always hidden at start, and the message badge shows only a count that is not empty and not "0".
 */
package com.renrerio.tiyo.arms.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrerio.tiyo.R;

public class CommonTopBar extends MyLinearLayout {
    public CommonTopBar(Context context) {
        super(context);
        init(context);
    }




    public CommonTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommonTopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    @BindView(R.id.tv_right)
    TextView tv_right;
    public TextView getTv_right() {
        return tv_right;
    }
    @BindView(R.id.iv_right)
    ImageView iv_right;
    /**
     * Returns the left icon so callers can attach their own behaviour; this class sets no listener
     * on it.
     */
    public ImageView getIv_left() {
        return iv_left;
    }

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    @BindView(R.id.view_status)
    View view_status;
    private void init(Context context) {
        View view = View.inflate(context, R.layout.top_group, this);
        // Binding must follow the inflate, because the annotated fields point to views inside the
        // layout just added; until this runs they are null.
        ButterKnife.bind(this,view);
        view_status.setVisibility(View.GONE);


    }

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_title)
    ImageView iv_title;

    /**
     * Switches the centre slot to text mode by hiding iv_title.
     */
    public void setTitle(String mTopCenterTitleText) {
        tv_title.setVisibility(View.VISIBLE);
        iv_title.setVisibility(View.GONE);
        tv_title.setText(mTopCenterTitleText);
    }

    public void setTvRight(String s) {
        tv_right.setVisibility(View.VISIBLE);
        iv_right.setVisibility(View.GONE);
        tv_right.setText(s);
    }

    /**
     * Image mode for the right slot hides tv_right, so a later setTvRight call is needed to bring
     * the text back.
     */
    public void setIv_right(int resID){
        tv_right.setVisibility(View.GONE);
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageResource(resID);
    }

    public ImageView getIv_right() {
        return iv_right;
    }

    /**
     * For example, "12" shows the badge with "12"; null, "" or "0" hides it. Any other string,
     * such as "120", is shown exactly as given.
     */
    public void setTvMsgNum(String num) {
        if (TextUtils.isEmpty(num) || "0".equals(num)) {
            tvMsgNum.setVisibility(GONE);
        } else {
            tvMsgNum.setVisibility(VISIBLE);
            tvMsgNum.setText(num);
        }
    }
}
