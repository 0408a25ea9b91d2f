/*
 * BaseQuickAdapter over plain strings. For each item it uses the item_jubao row and sets the
 * string as the text of its tv view. The list given to the constructor becomes the adapter's data.
 */
package com.renrerio.tiyo.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrerio.tiyo.R;

import java.util.List;

/**
 * The report reasons, one row each, in the order given.
 */
public class JuBaoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public JuBaoAdapter(List<String> data) {
        super(R.layout.item_jubao, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ((TextView) helper.getView(R.id.tv)).setText(item);
    }
}
