// Stand-in for BaseRecyclerViewAdapterHelper 2.x BaseViewHolder: a RecyclerView holder that caches
// looked-up child views and wires child clicks to its adapter.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View v = views.get(viewId);
        if (v == null) {
            v = itemView.findViewById(viewId);
            if (v != null) views.put(viewId, v);
        }
        return (V) v;
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(imageResId);
        return this;
    }

    public BaseViewHolder setGone(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    /** Reports clicks on these children to the adapter's OnItemChildClickListener. */
    public BaseViewHolder addOnClickListener(int... viewIds) {
        for (int id : viewIds) {
            View v = getView(id);
            if (v == null) continue;
            v.setOnClickListener(view -> {
                // This raw layout position goes to the listener as it is; the library's holder
                // subtracts the adapter's header count first, so the two differ when the adapter
                // has headers.
                int pos = getLayoutPosition();
                if (adapter != null && adapter.getOnItemChildClickListener() != null && pos != RecyclerView.NO_POSITION) {
                    adapter.getOnItemChildClickListener().onItemChildClick(adapter, view, pos);
                }
            });
        }
        return this;
    }
}
