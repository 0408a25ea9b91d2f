/*
 * Shows each comment as one line of text. A top-level comment reads "nickname: comment", and a
 * reply reads "nickname 回复 replied-nickname: comment".
 */
package com.renrerio.tiyo.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.dto.CommentsDTO;

import java.util.List;

public class CommentsAdapter extends BaseQuickAdapter<CommentsDTO, BaseViewHolder> {
    public CommentsAdapter(List<CommentsDTO> beanList) {
        super(R.layout.item_comments, beanList);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @BindView(R.id.content)
    TextView content;

    @Override
    protected void convert(BaseViewHolder helper, CommentsDTO item) {

        ButterKnife.bind(this, helper.itemView);
        // huifuNickName is the field MyDynamicAdapter fills in by matching comment ids; when it is
        // empty or null, the comment is shown without a reply target.
        if (TextUtils.isEmpty(item.getHuifuNickName())) {
            content.setText(item.getNickName() + ": " + item.getComment());
        } else {
            content.setText(item.getNickName() + " 回复 " + item.getHuifuNickName() + ": " + item.getComment());
        }

    }


}
