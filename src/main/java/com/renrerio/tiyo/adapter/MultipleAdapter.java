/*
 * Binds a checkbox-style list row: the text comes from getContent, and the check state is shown
 * both by the icon and by the text colour.
 */
package com.renrerio.tiyo.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.dto.MultipleDTO;

import java.util.List;

public class MultipleAdapter extends BaseQuickAdapter<MultipleDTO, BaseViewHolder> {

    public MultipleAdapter(List<MultipleDTO> beanList) {
        super(R.layout.item_multiple, beanList);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv)
    TextView tv;

    @Override
    protected void convert(BaseViewHolder helper, MultipleDTO item) {
        ButterKnife.bind(this, helper.itemView);

        tv.setText(item.getContent());
        // Checked rows get the checked icon and dark #333333 text; unchecked rows get the
        // unchecked icon and lighter #999999 text. The adapter only reads isCheck; toggling it is
        // left to the caller.
        iv.setImageResource(item.isCheck()?R.mipmap.chekbox_check:R.mipmap.checkbox_uncheck);
        tv.setTextColor(Color.parseColor(item.isCheck()?"#333333":"#999999"));

    }
}
