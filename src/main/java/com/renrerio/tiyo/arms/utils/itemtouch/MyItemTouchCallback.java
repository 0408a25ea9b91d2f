package com.renrerio.tiyo.arms.utils.itemtouch;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Drag to reorder for a grid or list: a long press picks a row up, and every step it is dragged
 * over another row is reported to the adapter, which decides whether the step is taken. Swiping
 * is off. A host that saves the order once the row is dropped overrides clearView.
 */
public class MyItemTouchCallback extends ItemTouchHelper.Callback {

    public interface ItemTouchAdapter {
        void onMove(int fromPosition, int toPosition);
    }

    private final ItemTouchAdapter adapter;

    public MyItemTouchCallback(ItemTouchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int drag = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        return makeMovementFlags(drag, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        adapter.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
