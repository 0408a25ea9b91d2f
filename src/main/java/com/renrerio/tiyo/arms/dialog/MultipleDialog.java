/*
 * A multi-select list dialog: each constructor turns the given ranks, games or strings into
 * MultipleDTO rows, optionally led by a "全部" row, and onCreate binds the views, shows the rows in
 * a RecyclerView and wires the buttons. Row taps toggle check flags held on the same MultipleDTO
 * objects the adapter reads. With the "全部" row present, that row is kept in step with the others;
 * without it, selections are capped at maxSelect. Confirming joins the checked rows into text and
 * ids for onOkClick, which a subclass supplies, then dismisses.
 */
package com.renrerio.tiyo.arms.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrerio.tiyo.R;
import com.renrerio.tiyo.adapter.MultipleAdapter;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.dto.GetGameDTO;
import com.renrerio.tiyo.dto.GetGameRankDTO;
import com.renrerio.tiyo.dto.MultipleDTO;

import java.util.ArrayList;
import java.util.List;

public abstract class MultipleDialog extends Dialog {
     @BindView(R.id.rv)
     RecyclerView rv;
     @BindView(R.id.tvdismiss)
     TextView tvdismiss;
     @BindView(R.id.tvok)
     TextView tvok;
    /**
     * Row 0 is the "全部" row exactly when haveAll is true; the click and confirm logic rely on this
     * index.
     */
    private List<MultipleDTO> mlist = new ArrayList<>();

    /**
     * Set to 3 only by the game constructor without "全部"; elsewhere it stays 0 and is read only on
     * paths where haveAll is false.
     */
    private int maxSelect;
    private boolean haveAll;

    public MultipleDialog(Context context, List<GetGameRankDTO> list) {
        super(context, R.style.Dialog);
        haveAll = true;
        mlist.add(new MultipleDTO("全部"));
        for (GetGameRankDTO getGameRankDTO : list) {
            mlist.add(new MultipleDTO(getGameRankDTO));
        }
    }

    /**
     * haveAll false means no "全部" row and a limit of three checked games.
     */
    public MultipleDialog(Context context, List<GetGameDTO> list, boolean haveAll) {
        super(context, R.style.Dialog);
        this.haveAll = haveAll;
        if (!haveAll) {
            maxSelect = 3;
        } else {
            mlist.add(new MultipleDTO("全部"));
        }
        for (GetGameDTO getGameDTO : list) {
            mlist.add(new MultipleDTO(getGameDTO));
        }
    }

    public MultipleDialog(Context context, String[] ls) {
        super(context, R.style.Dialog);
        haveAll = true;
        mlist.add(new MultipleDTO("全部"));
        for (String option : ls) {
            mlist.add(new MultipleDTO(option));
        }
    }

    private MultipleAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_multiple);
        ButterKnife.bind(this, this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MultipleAdapter(mlist);
        rv.setAdapter(mAdapter);

        tvdismiss.setOnClickListener(view -> dismiss());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping "全部" sets every row, itself included, to the opposite of the current state
            // of "全部".
            if (position == 0 && haveAll) {
                if (mAdapter.getData().get(0).isCheck()) {
                    for (MultipleDTO datum : mAdapter.getData()) {
                        datum.setCheck(false);
                    }
                } else {
                    for (MultipleDTO datum : mAdapter.getData()) {
                        datum.setCheck(true);
                    }
                }
                mAdapter.notifyItemChanged(position);
            } else {
                if (haveAll) {
                    // Checking a row re-tests rows 1 onward and checks "全部" only if all of them
                    // are now checked; unchecking any row always clears "全部".
                    if (!mAdapter.getData().get(position).isCheck()) {
                        mAdapter.getData().get(position).setCheck(!mAdapter.getData().get(position).isCheck());
                        boolean isAllItemCheck = true;
                        for (int i = 1; i < mAdapter.getData().size(); i++) {
                            if (!mAdapter.getData().get(i).isCheck()) {
                                isAllItemCheck = false;
                                break;
                            }
                        }
                        mAdapter.getData().get(0).setCheck(isAllItemCheck);
                    } else {
                        mAdapter.getData().get(0).setCheck(false);
                        mAdapter.getData().get(position).setCheck(false);
                    }
                } else {
                    if (!mAdapter.getData().get(position).isCheck()) {
                        // Counts checked rows and refuses the tap once the count reaches
                        // maxSelect: with three rows already checked, a fourth tap only shows a
                        // toast. Unchecking a row skips this test.
                        int nowSelect = 0;
                        for (MultipleDTO datum : mAdapter.getData()) {
                            if (datum.isCheck()) {
                                nowSelect++;
                            }
                            if (nowSelect == maxSelect) {
                                MyUtils.showToast(getContext(), "最多选择" + maxSelect + "条");
                                return;
                            }
                        }
                    }
                    mAdapter.getData().get(position).setCheck(!mAdapter.getData().get(position).isCheck());

                }

            }
            // Refreshes every row, since a tap can change "全部" or all rows, not just the tapped
            // one.
            mAdapter.notifyDataSetChanged();
        });
        MyUtils.throttleClick(tvok, new MyClickObServable() {
            @Override
            public void onNext(Object object) {
                // With "全部" checked, the ids are empty. Otherwise checked rows are joined:
                // contents A and B with ids 3 and 7 give "A B" and "3,7". An empty selection falls
                // back to "全部".
                if (haveAll && mAdapter.getData().get(0).isCheck()) {
                    onOkClick("全部","");
                } else {
                    String s = "";
                    String sId = "";
                    for (MultipleDTO multipleDTO : mAdapter.getData()) {
                        if (multipleDTO.isCheck()) {
                            if (TextUtils.isEmpty(s)) {
                                s = multipleDTO.getContent();
                                sId = multipleDTO.getId();
                            } else {
                                s = s + " " + multipleDTO.getContent();
                                sId = sId + "," + multipleDTO.getId();
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(s))
                        onOkClick(s, sId);
                    else
                        onOkClick("全部", "");
                }
                dismiss();
            }
        });
    }

    public abstract void onOkClick(String content, String ids);

}
