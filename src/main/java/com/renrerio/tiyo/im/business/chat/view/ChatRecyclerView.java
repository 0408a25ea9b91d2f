/*
 * Sets a vertical LinearLayoutManager up front, and on each finger-up checks with
 * findChildViewUnder whether any message view lies under the touch point, calling the optional
 * listener when none does.
 */
package com.renrerio.tiyo.im.business.chat.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The chat's message list, oldest at the top; tells a listener when a tap lands on no message.
 */
public class ChatRecyclerView extends RecyclerView {
    public interface OnEmptySpaceClickListener {
        void onClick();
    }

    private OnEmptySpaceClickListener mEmptySpaceClickListener;

    public ChatRecyclerView(Context context) {
        this(context, null);
    }

    public ChatRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setEmptySpaceClickListener(OnEmptySpaceClickListener listener) {
        mEmptySpaceClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only ACTION_UP counts and movement is not checked, so a drag that ends over empty space
        // also fires the listener.
        if (e.getAction() == MotionEvent.ACTION_UP && mEmptySpaceClickListener != null
                && findChildViewUnder(e.getX(), e.getY()) == null) {
            mEmptySpaceClickListener.onClick();
        }
        // The event always goes on to RecyclerView, so scrolling and flings work whether or not
        // the listener fired.
        return super.onTouchEvent(e);
    }
}
