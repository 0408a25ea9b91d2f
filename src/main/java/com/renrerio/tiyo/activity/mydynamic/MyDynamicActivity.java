/*
 * Pages a post list from one of two presenter calls and applies likes, deletions and detail-screen
 * edits to the adapter's rows. userId chooses the call in load(): empty means getMyDynamic, and
 * anything else means getUserDynamic for that user. pageNumber is shared by the first load,
 * refresh and load-more. The success callbacks find rows by post id through indexOf, so they act
 * on a row wherever it sits after paging or other edits.
 */
package com.renrerio.tiyo.activity.mydynamic;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.adapter.MyDynamicAdapter;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;
import com.renrerio.tiyo.arms.dialog.MyChoiceDialog;
import com.renrerio.tiyo.arms.event.RefreshDynamicEvent;
import com.renrerio.tiyo.arms.listener.MyDynamicClickListener;
import com.renrerio.tiyo.arms.utils.SharedHelper;
import com.renrerio.tiyo.dto.CommentsDTO;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Own posts (from the drawer, no extras) or another user's posts (from their profile, "id" = their
 * user id), 20 a page, with like, delete and the way into each post's detail.
 */
@Route(path = "/home/mydynamic")
public class MyDynamicActivity extends MvpBaseActivity<MyDynamicPresenter> implements MyDynamicContract.View {
    @Inject
    MyDynamicAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The user whose posts are listed; empty for one's own.
     */
    private String userId;
    /**
     * 1-based page of the next request; initMyData and refresh reset it, and load-more raises it.
     */
    private int pageNumber;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMyDynamicComponent
                .builder()
                .appComponent(appComponent)
                .myDynamicModule(new MyDynamicModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.base_ref_recyclerview;
    }

    @Override
    public boolean haverefresh() {
        return true;
    }

    @Override
    public void initMyView() {
        userId = getIntent().getStringExtra("id");
        // Opening another user's list with one's own stored user id switches to own-posts mode, so
        // the title and the request match the drawer entry.
        if (TextUtils.equals(userId, SharedHelper.getInstance().getString(getmContext(), "userid"))) {
            userId = null;
        }
        getTopBar().setTitle(TextUtils.isEmpty(userId) ? "我的动态" : "TA的动态");
        rv.setLayoutManager(new LinearLayoutManager(getmContext()));
        rv.setAdapter(adapter);
        // Shows the empty layout in the RecyclerView's parent while no posts are loaded.
        adapter.setEmptyView(R.layout.empty_view, (ViewGroup) rv.getParent());
        adapter.goneJuli();
    }

    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before loading, so the request asks for the next page, for example page 2
                // after page 1.
                pageNumber++;
                load();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always starts again at page 1.
                pageNumber = 1;
                load();
            }
        });
        adapter.setListener(new MyDynamicClickListener() {
            @Override
            public void onDel(String id) {
                new MyChoiceDialog(getmContext(), "删除此条动态？") {
                    @Override
                    public void onOkClick() {
                        // The row is only removed when delDynamicSucc reports this id back.
                        mPresenter.delDynamic(id);
                    }

                    @Override
                    public void onCancelClick() {
                    }
                }.show();
            }

            @Override
            public void onZan(String id, int praise) {
                // A value of 1 is sent to the presenter at once. Any other value first asks for
                // confirmation and is then sent as 2.
                if (praise == 1) {
                    mPresenter.praise(id, 1);
                } else {
                    new MyChoiceDialog(getmContext(), "不点赞了吗？") {
                        @Override
                        public void onOkClick() {
                            mPresenter.praise(id, 2);
                        }

                        @Override
                        public void onCancelClick() {
                        }
                    }.show();
                }
            }
        });
    }

    @Override
    public void initMyData() {
        pageNumber = 1;
        load();
    }

    private void load() {
        if (TextUtils.isEmpty(userId)) {
            mPresenter.getMyDynamic(pageNumber);
        } else {
            mPresenter.getUserDynamic(userId, pageNumber);
        }
    }

    /**
     * Linear scan by post id; returns -1 when the post is not among the loaded rows.
     */
    private int indexOf(String id) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (TextUtils.equals(adapter.getData().get(i).getPostId(), id)) return i;
        }
        return -1;
    }

    @Override
    public void delDynamicSucc(String id) {
        int i = indexOf(id);
        // Nothing happens if the post is no longer listed.
        if (i >= 0) adapter.remove(i);
    }

    /**
     * Comments are written on the detail screen, whose changes arrive as RefreshDynamicEvent.
     */
    @Override
    public void commentSucc(CommentsDTO comment) {
    }

    @Override
    public void praiseSucc(String id) {
        int i = indexOf(id);
        if (i < 0) return;
        // The count follows the flag as it was before the toggle.
        adapter.getData().get(i).setPostLikeNum(adapter.getData().get(i).getIsLike() == 1 ? adapter.getData().get(i).getPostLikeNum() + 1 : adapter.getData().get(i).getPostLikeNum() - 1);
        // Flips the flag only after the count has used the old value; notifyItemChanged then
        // redraws just this row.
        adapter.getData().get(i).setIsLike(adapter.getData().get(i).getIsLike() == 1 ? 0 : 1);
        adapter.notifyItemChanged(i);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshDynamicEvent(RefreshDynamicEvent event) {
        // Only the first row with the event's post id is handled. It is removed and, unless the
        // event is a deletion, the event's copy is inserted at the same index, so the row keeps
        // its place.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (TextUtils.equals(adapter.getData().get(i).getPostId(), event.getDynamicDTO().getPostId())) {
                adapter.remove(i);
                if (!event.isDelete()) {
                    adapter.addData(i, event.getDynamicDTO());
                }
                return;
            }
        }
    }
}
