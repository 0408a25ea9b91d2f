/*
 * Shows one feed of posts in a pull-to-refresh list and routes taps on a row to the presenter. The
 * feed type from newInstance's arguments goes with every page request, together with APP's
 * longitude and latitude. Replies come back to commentSucc, praiseSucc or delDynamicSucc, which
 * find the row by post id, edit the adapter's data in place and redraw that row. Event-bus events
 * reload the feed or replace or remove a single post.
 */
package com.renrerio.tiyo.fragment.quandynamic;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renrerio.tiyo.APP;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.adapter.MyDynamicAdapter;
import com.renrerio.tiyo.arms.base.MvpBaseFragment;
import com.renrerio.tiyo.arms.dialog.MyChoiceDialog;
import com.renrerio.tiyo.arms.event.AddDynamicEvent;
import com.renrerio.tiyo.arms.event.RefreshDynamicEvent;
import com.renrerio.tiyo.arms.listener.MyDynamicClickListener;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.dto.CommentsDTO;
import com.renrerio.tiyo.dto.GetDynamicDTO;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuanDynamicFragment extends MvpBaseFragment<QuanDynamicPresenter> implements QuanDynamicContract.View {

    /**
     * The feed types a caller passes to newInstance; the chosen value is sent unchanged as each
     * request's type.
     */
    public static final String TYPE_GUANZHU = "1",TYPE_FUJIN = "2",TYPE_YOUXI = "3";

    /**
     * The type lives in the arguments bundle, which Android restores with the fragment; requests
     * and the adapter read it back with getArguments().
     */
    public static QuanDynamicFragment newInstance(String type) {
        QuanDynamicFragment fragment = new QuanDynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerQuanDynamicComponent
                .builder()
                .appComponent(appComponent)
                .quanDynamicModule(new QuanDynamicModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.base_ref_recyclerview;
    }

    @Inject
    MyDynamicAdapter adapter;

    @BindView(R.id.rv) RecyclerView rv;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;

    @Override
    public void initMyView() {
        rv.setLayoutManager(new LinearLayoutManager(getmContext()));
        rv.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_view,(ViewGroup) rv.getParent());
        adapter.setType(getArguments().getString("type"));
    }

    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout){
                // Load-more asks for the next page: after a refresh to page 1, the first load-more
                // requests page 2, because the counter is raised before the request is sent.
                pageNumber++;
                mPresenter.getDynamic(getArguments().getString("type"),""+APP.longitude,""+APP.latitude,pageNumber);
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout){
                // Refresh starts over from page 1, the same request initMyData makes.
                pageNumber = 1;
                mPresenter.getDynamic(getArguments().getString("type"),""+APP.longitude,""+APP.latitude,pageNumber);
            }
        });
        adapter.setListener(new MyDynamicClickListener() {
            @Override
            public void onDel(String id) {
                // The like and delete replies bring back the id of their own post. The comment
                // reply carries no id, so clkID records the post being acted on.
                clkID = id;
                MyChoiceDialog myChoiceDialog = new MyChoiceDialog(getmContext(),"删除此条动态？"){
                    @Override
                    public void onOkClick() {
                        // The delete request is sent only after the user confirms; cancelling
                        // sends nothing.
                        mPresenter.delDynamic(id);
                    }
                    @Override
                    public void onCancelClick() {
                    }
                };
                myChoiceDialog.show();
            }

            // A praise of 1 is sent at once; any other value first asks for confirmation and then
            // sends 2, and both paths send clkID as the post id.
            @Override
            public void onZan(String id, int praise) {
                clkID = id;
                if (praise == 1){
                    mPresenter.praise(clkID,1);
                }else {
                    MyChoiceDialog myChoiceDialog = new MyChoiceDialog(getmContext(),"不点赞了吗？"){
                        @Override
                        public void onOkClick() {
                            mPresenter.praise(clkID,2);
                        }
                        @Override
                        public void onCancelClick() {
                        }
                    };
                    myChoiceDialog.show();
                }
            }
        });
    }

    @Override
    public boolean haverefresh() {
        return true;
    }

    /**
     * Last page requested, shared by refresh, load-more and initMyData; refresh and initMyData
     * reset it to 1.
     */
    private int pageNumber;
    @Override
    public void initMyData() {
        pageNumber = 1;
        mPresenter.getDynamic(getArguments().getString("type"),""+APP.longitude,""+APP.latitude,pageNumber);
    }

    private String clkID;//删除，点赞，评论都会用这个停留操作的id

    /**
     * Finds the post whose id equals clkID and appends the new comment to it. When the reply's
     * commentUserId is non-empty, the earlier comment whose postCommentId matches it gives its
     * nickname to huifuNickName; with no match that field is left unset. The count rises by one
     * and only that row is redrawn; if no post matches, nothing changes.
     */
    @Override
    public void commentSucc(CommentsDTO dto) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (TextUtils.equals(adapter.getData().get(i).getPostId(),clkID)){
                if (!TextUtils.isEmpty(dto.getCommentUserId())){
                    for (CommentsDTO dtoc : adapter.getData().get(i).getComments()) {
                        if (TextUtils.equals(dtoc.getPostCommentId(),dto.getCommentUserId())){
                            dto.setHuifuNickName(dtoc.getNickName());
                            break;
                        }
                    }
                }
                adapter.getData().get(i).getComments().add(dto);
                adapter.getData().get(i).setPostCommentNum(adapter.getData().get(i).getPostCommentNum()+1);
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void praiseSucc(String id) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (TextUtils.equals(adapter.getData().get(i).getPostId(),id)){
                // Count and flag are both read before either is written: a row with isLike 1 and 5
                // likes becomes 6 likes and isLike 0, while isLike 0 with 5 likes becomes 4 and
                // isLike 1.
                adapter.getData().get(i).setPostLikeNum(adapter.getData().get(i).getIsLike() == 1?adapter.getData().get(i).getPostLikeNum()+1:adapter.getData().get(i).getPostLikeNum()-1);
                adapter.getData().get(i).setIsLike(adapter.getData().get(i).getIsLike() == 1? 0 : 1);
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public void delDynamicSucc(String id) {
        // Removes only the first row with the returned post id; an id not in the list leaves it
        // unchanged.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (TextUtils.equals(adapter.getData().get(i).getPostId(),id)){
                adapter.remove(i);
                return;
            }
        }
    }

    /**
     * A post was just published: the feed is loaded again from its first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddDynamicEvent(AddDynamicEvent event) {
        initMyData();
    }

    /**
     * Without a threadMode this handler runs on the posting thread. The matching row is removed
     * and, unless the event marks a deletion, the event's post is inserted at the same index so
     * the replacement keeps its place; a post not in the list is ignored.
     */
    @Subscribe
    public void onRefreshDynamicEvent(RefreshDynamicEvent event){
        MyUtils.showLog("QuanDynamicFragment.onRefreshDynamicEvent");
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (TextUtils.equals(adapter.getData().get(i).getPostId(),event.getDynamicDTO().getPostId())){
                adapter.remove(i);
                if (!event.isDelete()){
                    adapter.addData(i,event.getDynamicDTO());
                }
                return;
            }
        }
    }
}
