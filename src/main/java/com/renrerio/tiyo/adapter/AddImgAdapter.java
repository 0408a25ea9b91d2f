/*
 * Binds a grid of image slots for picking pictures. An item flagged as add shows the add icon, and
 * other items show an image from a URL or a local file. Taps and drag moves both go to one
 * OnMoveListener, which must be set before either happens. The adapter never reorders its own data
 * list. ButterKnife rebinds the layout fields on each convert, so they point at the most recently
 * bound row.
 */
package com.renrerio.tiyo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrerio.tiyo.APP;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.ui.MyImageView;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.itemtouch.MyItemTouchCallback;
import com.renrerio.tiyo.dto.AddImgDTO;

import java.util.List;

public class AddImgAdapter extends BaseQuickAdapter<AddImgDTO, BaseViewHolder> implements MyItemTouchCallback.ItemTouchAdapter {

    private Context context;

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.iv)
    MyImageView iv;

    /**
     * Receives both taps, through onClk, and drag moves that pass the add-slot check, through
     * onMove.
     */
    private AddImgAdapter.OnMoveListener onMoveListener;

    public interface OnMoveListener {
        /**
         * @param fromPosition start点
         * @param toPosition  end点
         */
        void onMove(int fromPosition, int toPosition);

        /**
         * isAdd tells whether the tapped slot is the add slot; p is its layout position at the
         * moment of the tap.
         */
        void onClk(boolean isAdd, int p);
    }

    public AddImgAdapter(List<AddImgDTO> data, Context context) {
        super(R.layout.item_addimg, data);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }


    @Override
    protected void convert(BaseViewHolder helper, AddImgDTO item) {

        ButterKnife.bind(this, helper.itemView);

        if (item.isIsadd()) {
            iv.setImageResource(R.mipmap.addimg);
        } else {
            // Items with a non-empty URL go through MyUtils.getZhanWeiTu; only items without a URL
            // fall back to loading getFile() with Glide.
            if (!TextUtils.isEmpty(item.getUrl())) {
                MyUtils.getZhanWeiTu(context, item.getUrl(), iv, 1);
            } else {
                Glide.with(APP.getCtx()).load(item.getFile()).into(iv);
            }
        }


        MyUtils.throttleClick(helper.itemView, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // getLayoutPosition is read at click time, so after drag moves it gives the row's
                // current position, not the one it had when bound.
                onMoveListener.onClk(item.isIsadd(), helper.getLayoutPosition());
            }
        });
    }

    public void setOnMoveListener(AddImgAdapter.OnMoveListener onMoveListener) {
        this.onMoveListener = onMoveListener;
    }

    @Override
    public void onMove(int fromPosition, int toPosition) {

        MyUtils.showLog("fromPosition:" + fromPosition + "-----toPosition:" + toPosition);

        // the trailing "add" item stays in place
        if (getData().get(getItemCount() - 1).isIsadd()) {
            // Example: three photos plus the add slot at index 3 give a count of 4, so a move 1→3
            // or 3→0 returns here while 0→2 goes on. If the last item is not an add slot, every
            // move is accepted.
            if (fromPosition == getItemCount() - 1 || toPosition == getItemCount() - 1) {
                return;
            }
        }

        // The listener hears of the move first so it can reorder the backing list; notifyItemMoved
        // only moves the rows on screen.
        onMoveListener.onMove(fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }
    /**
     * Returns the image view of whichever row was bound last, not of any chosen position.
     */
    public MyImageView getIv(){
        return iv;
    }
}
