/*
 * Shows a list of other users one card at a time, loaded page by page through the presenter's
 * getEncounterList and kept in step with like, unlike and blacklist results. pageNum, sort and
 * condition are the shared paging state. Refresh, login and first load reset them to page 1 with
 * empty strings. Load-more and near-end dragging increment pageNum, and getEncounterListSucc
 * stores the condition the server returns. The top-right menu acts on the item at the first
 * visible position, and clkID carries a like click through to its success callback.
 */
package com.renrerio.tiyo.fragment.xiehou;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.renrerio.tiyo.APP;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.main.MainActivity;
import com.renrerio.tiyo.adapter.XieHouAdapter;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;
import com.renrerio.tiyo.arms.base.MvpBaseFragment;
import com.renrerio.tiyo.arms.dialog.TipsDialog;
import com.renrerio.tiyo.arms.event.AddLikeEvent;
import com.renrerio.tiyo.arms.event.ChangeUserEvent;
import com.renrerio.tiyo.arms.event.LoginEvent;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.dto.GetUserDTO;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.util.SimpleAnimationUtils;

public class XieHouFragment extends MvpBaseFragment<XieHouPresenter> implements XieHouContract.View {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.go_search)
    ImageView goSearch;
    @BindView(R.id.right)
    ImageView right;

    /**
     * Page to request next. It is set to 1 on reset and incremented before each load-more.
     * getListEnd sets it to 0, so the next increment asks for page 1 again.
     */
    private int pageNum;
    private String sort;
    /**
     * Filter sent with every request. It is empty after a reset and replaced by the value passed
     * to getEncounterListSucc.
     */
    private String condition;

    @Override
    public boolean haverefresh() {
        return true;
    }


    public static XieHouFragment newInstance() {
        return new XieHouFragment();
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Passes this fragment in as the view, so the module can hand it to the presenter and use
        // its context for the adapter. inject then sets mPresenter and adapter, which initMyView
        // and initListeners use directly.
        DaggerXieHouComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .xieHouModule(new XieHouModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_xiehou;
    }

    @Override
    public void initMyView() {
        // Kept in a field because the scroll listener and the popup actions read first-visible
        // positions from it.
        layoutManager = new LinearLayoutManager(getmContext());
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
        // The empty view is attached to the RecyclerView's parent, which the cast requires to be a
        // ViewGroup.
        adapter.setEmptyView(R.layout.empty_view, (ViewGroup) rv.getParent());
        // PagerSnapHelper makes each fling settle on a single item, which is why the first visible
        // position is treated as the current card.
        mSnapHelper = new PagerSnapHelper();
        mSnapHelper.attachToRecyclerView(rv);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent event) {
        // Only a login reloads, not a logout. The list restarts from page 1 with no filter or
        // sort.
        if (event.isLogin()) {
            pageNum = 1;
            sort = "";
            condition = "";
            mPresenter.getEncounterList(true, condition, sort, pageNum);
        }
    }

    @Override
    public void initListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The increment happens before the request, so after page 1 the first load-more
                // asks for page 2.
                pageNum++;
                sort = "";
                mPresenter.getEncounterList(false, condition, sort, pageNum);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resets all paging state and reloads, then posts ChangeUserEvent on the default
                // EventBus for other subscribers.
                pageNum = 1;
                sort = "";
                condition = "";
                mPresenter.getEncounterList(true, condition, sort, pageNum);
                EventBus.getDefault().post(new ChangeUserEvent());
            }
        });
        adapter.setListener(new XieHouAdapter.SearchAdapterClickListener() {
            @Override
            public void onClick(String chatUserID, String userID, boolean isIlike) {
                // Remembered so that addLikesSucc or delLikesSucc can find which rows to update.
                clkID = userID;
                // isIlike true means the user is already liked, so the click removes the like.
                if (isIlike) {//进行取消关注
                    mPresenter.delLikes(userID);
                } else {//进行点赞
                    mPresenter.addLikes(chatUserID, userID);
                }
            }
        });

        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Positions are cached by onScrolled and read by onScrollStateChanged, because the
            // state callback receives no positions.
            int firstVisibleItem;
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //实现无感刷新
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && firstVisibleItem == adapter.getData().size() - 4) {
                    MyUtils.showLog("无感加载更多");
                    pageNum++;
                    sort = "";
                    mPresenter.getEncounterList(false, condition, sort, pageNum);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // The first onScrolled only records the position, and every later one also calls
                // adapter.scrollChange. oldFirstVisibleItem is updated in both branches.
                if (oldFirstVisibleItem == -1) {
                    oldFirstVisibleItem = firstVisibleItem;
                } else {
                    adapter.scrollChange();
                    oldFirstVisibleItem = firstVisibleItem;
                }
            }
        });

        MyUtils.throttleClick(right, new MyClickObServable() {
            @Override
            public void onNext(Object o) {

                // Popup anchored to the right icon. tv1 blacklists, tv3 opens the report list, and
                // tv4 casts the host to MvpBaseActivity and calls allShare.
                QuickPopupBuilder.with(getmContext())
                        .contentView(R.layout.pop_xiehou)
                        .config(new QuickPopupConfig()
                                .withShowAnimation(SimpleAnimationUtils.getScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f))
                                .withDismissAnimation(SimpleAnimationUtils.getScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f))
                                .backgroundColor(Color.TRANSPARENT)
                                .blurBackground(true)
                                .gravity(Gravity.LEFT | (Gravity.BOTTOM))
                                .offsetX(105)
                                .offsetY(-10)
                                .withClick(R.id.tv1, v -> {
                                    TipsDialog tipsDialog = new TipsDialog(getmContext(), "提示信息", "确认加入黑名单？") {
                                        @Override
                                        public void clkOk() {
                                            // Reads the card at the first visible position at the
                                            // moment OK is pressed. The right icon is hidden
                                            // whenever the list is empty, by addBlackSucc and
                                            // getEncounterListSucc.
                                            mPresenter.addBlack(adapter.getData().get(layoutManager.findFirstVisibleItemPosition()).getChatUserId(),
                                                    adapter.getData().get(layoutManager.findFirstVisibleItemPosition()).getUserId());
                                        }
                                    };
                                    tipsDialog.show();
                                    tipsDialog.setIv(R.mipmap.dialog_error);

                                }, true)
                                .withClick(R.id.tv3, v -> {
                                    // Opens the report screen for the current card's user, with
                                    // type passed as the string "0".
                                    ARouter.getInstance().build("/home/jubaolist")
                                            .withString("id",adapter.getData().get(layoutManager.findFirstVisibleItemPosition()).getUserId())
                                            .withString("type","0").navigation();


                                }, true)
                                .withClick(R.id.tv4, v -> {
                                    ((MvpBaseActivity) getActivity()).allShare();

                                }, true)
                        )
                        .show(right);

            }
        });

        MyUtils.throttleClick(goSearch, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                ARouter.getInstance().build("/home/search")
                        .navigation();

            }
        });

        MyUtils.throttleClick(head, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                ((MainActivity) getActivity()).startLeft();
            }
        });

    }

    /**
     * -1 marks that no scroll has happened yet, which onScrolled checks.
     */
    private int oldFirstVisibleItem = -1;
    @Inject
    XieHouAdapter adapter;

    /**
     * Package-visible and shared by initMyView, the scroll listener and the popup actions.
     */
    LinearLayoutManager layoutManager;
    private SnapHelper mSnapHelper;


    @Override
    public void initMyData() {
        // Initial load, with the same reset state as refresh and login.
        pageNum = 1;
        sort = "";
        condition = "";
        mPresenter.getEncounterList(true, condition, sort, pageNum);
    }

    public void setHead(String s) {
        // Loads s as a path relative to the app image base URL into the head icon. The image is
        // circle-cropped, with the default user icon used as placeholder and on error.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                .error(R.mipmap.im_default_user_icon)
                .placeholder(R.mipmap.im_default_user_icon);

        Glide.with(APP.getCtx()).load(APP.getImgBaseUrl() + s).apply(options).into(head);

    }

    @Override
    public void addBlackSucc(String addBlackID) {
        // Removes every row for that user one at a time. After each adapter.remove the scan
        // restarts at index 0, because removal shifts the later indices. The loop ends when a full
        // pass finds no match; for example, rows [A, B, A] with A blacklisted take three passes.
        boolean isHave = true;
        while (isHave) {
            isHave = false;
            for (int i = 0; i < adapter.getData().size(); i++) {
                GetUserDTO u = adapter.getData().get(i);
                if (u.getUserId().equals(addBlackID)) {
                    adapter.remove(i);
                    isHave = true;
                    break;
                }
            }
        }

        // Hides the menu icon when no card is left to act on.
        right.setVisibility((adapter.getData().size() == 0) ? View.GONE : View.VISIBLE);
    }

    private String clkID;

    @Override
    public void addLikesSucc() {
        // Sets relation "1" on every row whose user id equals clkID and redraws only those rows.
        for (int i = 0; i < adapter.getData().size(); i++) {
            GetUserDTO u = adapter.getData().get(i);
            if (u.getUserId().equals(clkID)) {
                u.setRelation("1");
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void delLikesSucc() {
        // Same scan as addLikesSucc, but sets relation "0" on the clicked user's rows.
        for (int i = 0; i < adapter.getData().size(); i++) {
            GetUserDTO u = adapter.getData().get(i);
            if (u.getUserId().equals(clkID)) {
                u.setRelation("0");
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void getEncounterListSucc(String s) {
        // Keeps the server's condition so later load-more pages use the same filter.
        condition = s;
        right.setVisibility((adapter.getData().size() == 0) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getListEnd() {
        pageNum = 0;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddLikeEvent(AddLikeEvent event) {

        // Applies a like state sent from elsewhere in the app. It sets relation "1" for a like or
        // "0" for an unlike on every row of that user.
        for (int i = 0; i < adapter.getData().size(); i++) {
            GetUserDTO u = adapter.getData().get(i);
            if (u.getUserId().equals(event.getUserID())) {
                u.setRelation(event.isLike() ? "1" : "0");
                adapter.notifyItemChanged(i);
            }
        }
    }

}
