/*
 * Lists, page by page, either the people the user likes or the people who like the user, and lets
 * each row's heart like back or unlike. Refresh goes back to page 1, and load-more moves to the
 * next page. A heart tap stores the row's userId in clkId; the success callbacks find that row
 * again, update its relation or drop it, and post an AddLikeEvent so other screens follow.
 */
package com.renrerio.tiyo.activity.ilike;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.di.component.AppComponent;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.adapter.SearchAdapter;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;
import com.renrerio.tiyo.arms.event.AddLikeEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * "isIlike" true: the people I like (server type "1"); false: the people who like me (type "2").
 * In both lists relation "0" is one-way and "1" mutual. A row's heart unlikes, except a one-way
 * row of the likes-me list, where it likes back.
 */
@Route(path = "/home/ilike")
public class ILikeActivity extends MvpBaseActivity<ILikePresenter> implements ILikeContract.View {
    @Inject
    SearchAdapter adapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private boolean isIlike;
    /**
     * A 1-based page number. Load-more raises it before the request, and refresh sets it back to
     * 1.
     */
    private int pageNumber;
    /**
     * User id of the row last tapped; the like replies carry no id.
     */
    private String clkId;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerILikeComponent
                .builder()
                .appComponent(appComponent)
                .iLikeModule(new ILikeModule(this))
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
        // Without the extra, the screen shows the people the user likes.
        isIlike = getIntent().getBooleanExtra("isIlike", true);
        getTopBar().setTitle(isIlike ? "我喜欢的" : "喜欢我的");
        adapter.setType(isIlike ? SearchAdapter.ILIKE : SearchAdapter.LIKEME);
        rv.setLayoutManager(new LinearLayoutManager(getmContext()));
        rv.setAdapter(adapter);
        // The empty view is placed in the list's parent and shows while the adapter has no rows.
        adapter.setEmptyView(R.layout.empty_view, (ViewGroup) rv.getParent());
    }

    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, so after page 1, load-more asks for page
                // 2.
                pageNumber++;
                mPresenter.getLike(isIlike ? "1" : "2", pageNumber);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                mPresenter.getLike(isIlike ? "1" : "2", pageNumber);
            }
        });
        adapter.setListener((chatUserId, userId, relation) -> {
            clkId = userId;
            // Only a one-way row in the likes-me list likes back, sending both ids. Every other
            // tap unlikes by userId.
            if (!isIlike && relation.equals("0")) {
                mPresenter.addLikes(chatUserId, userId);
            } else {
                mPresenter.delLikes(userId);
            }
        });
    }

    @Override
    public void initMyData() {
        // The first load is page 1 of the chosen list.
        pageNumber = 1;
        mPresenter.getLike(isIlike ? "1" : "2", pageNumber);
    }

    /**
     * Finds the row whose userId equals clkId with a linear scan. It returns -1 when that row is
     * gone, for example after a refresh replaced the data; the callbacks then change nothing and
     * post nothing.
     */
    private int clicked() {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).getUserId().equals(clkId)) return i;
        }
        return -1;
    }

    @Override
    public void addLikesSucc() {
        int i = clicked();
        if (i < 0) return;
        // Liking back makes the row mutual, and only that row is redrawn.
        adapter.getData().get(i).setRelation("1");
        adapter.notifyItemChanged(i);
        // true tells listeners that the user now likes clkId.
        EventBus.getDefault().post(new AddLikeEvent(clkId, true));
    }

    /**
     * Someone I no longer like leaves my list; in the likes-me list the row turns one-way.
     */
    @Override
    public void delLikesSucc() {
        int i = clicked();
        if (i < 0) return;
        if (isIlike) {
            // In the user's own list the row is removed, and later rows shift up.
            adapter.remove(i);
        } else {
            adapter.getData().get(i).setRelation("0");
            adapter.notifyItemChanged(i);
        }
        // false tells listeners that the user no longer likes clkId.
        EventBus.getDefault().post(new AddLikeEvent(clkId, false));
    }
}
