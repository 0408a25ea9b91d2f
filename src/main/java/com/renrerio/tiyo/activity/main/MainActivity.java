/*
 * Hosts the home screen: a three-tab bar whose fragments share one frame, and a left drawer
 * showing the current user's avatar, nickname and menu entries. Dagger injects MainPresenter;
 * initMyView builds the tabs, initListeners registers the IM, click and push handlers, and
 * initMyData starts the requests. The user-detail response reaches getUserDetailsSucc, which fills
 * the drawer, binds its handlers and sets isReady so that startLeft may open the drawer. Fragment
 * order is shared state: index 1 takes unread badges and new messages, and index 2 takes activity
 * results.
 */
package com.renrerio.tiyo.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.di.component.AppComponent;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMSNSSystemElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.renrerio.tiyo.APP;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.arms.base.MvpBaseActivity;
import com.renrerio.tiyo.arms.brwoseimg.JBrowseImgActivity;
import com.renrerio.tiyo.arms.brwoseimg.util.JMatrixUtil;
import com.renrerio.tiyo.arms.event.ChangeUserEvent;
import com.renrerio.tiyo.arms.event.LoginEvent;
import com.renrerio.tiyo.arms.push.ThirdPushTokenMgr;
import com.renrerio.tiyo.arms.utils.MyClickObServable;
import com.renrerio.tiyo.arms.utils.MyUtils;
import com.renrerio.tiyo.arms.utils.SharedHelper;
import com.renrerio.tiyo.dto.GetUserDTO;
import com.renrerio.tiyo.dto.TabEntity;
import com.renrerio.tiyo.fragment.message.MessageFragment;
import com.renrerio.tiyo.fragment.quan.QuanFragment;
import com.renrerio.tiyo.fragment.xiehou.XieHouFragment;
import com.renrerio.tiyo.im.common.utils.FileUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/home/main")
public class MainActivity extends MvpBaseActivity<MainPresenter> implements MainContract.View, TIMMessageListener {


    @BindView(R.id.tab_layout)
    CommonTabLayout tabLayout;
    @BindView(R.id.fl_change)
    FrameLayout frameLayout;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;

    @BindView(R.id.set)
    LinearLayout set;
    @BindView(R.id.userinfo)
    LinearLayout userinfo;
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.nick_name)
    TextView nickName;
    @BindView(R.id.my_quan)
    LinearLayout my_quan;
    @BindView(R.id.wodexiehou)
    LinearLayout wodexiehou;
    @BindView(R.id.black)
    LinearLayout black;


    @BindView(R.id.left_b_view)
    View left_b_view;

    @BindView(R.id.i_like)
    TextView iLike;
    @BindView(R.id.like_me)
    TextView likeMe;
    /**
     * Titles and both icon arrays are parallel by index; initMyView loops over mTitles.length, so
     * each icon array needs at least that many entries.
     */
    private String[] mTitles = {"TIYO", "消息", "圈"};
    private int[] mIconUnselectIds = {
            R.mipmap.nor_xiehou, R.mipmap.nor_message,
            R.mipmap.nor_quan, };
    private int[] mIconSelectIds = {
            R.mipmap.high_xiehou, R.mipmap.high_message,
            R.mipmap.high_quan, };
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Order matters: 0 is XieHouFragment, 1 is MessageFragment and 2 is QuanFragment;
     * getUserDetailsSucc casts by index, so reordering throws a ClassCastException there.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the activity component from the app component and a MainModule holding this
        // activity, then injects this activity's fields; this must happen before any use of
        // mPresenter.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);

    }

    @Override
    public int setContentView() {
        return R.layout.act_main;
    }

    @Override
    public void initMyView() {
        // Tells every LoginEvent subscriber that login succeeded; onLoginEvent here answers a true
        // event by requesting user details.
        EventBus.getDefault().post(new LoginEvent(true));
        getTopBar().setVisibility(View.GONE);//隐藏
        mFragments.add(XieHouFragment.newInstance());
        mFragments.add(MessageFragment.newInstance());
        mFragments.add(QuanFragment.newInstance());
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        // Tab i is paired with fragment i, and CommonTabLayout shows the chosen fragment inside
        // fl_change.
        tabLayout.setTabData(mTabEntities, this, R.id.fl_change, mFragments);
       drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener(){

           @Override
           public void onDrawerOpened(View drawerView) {
               // Making the open drawer clickable lets it consume touches, so taps on its empty
               // areas don't fall through to the tab content beneath.
               drawerView.setClickable(true);
           }

           @Override
           public void onDrawerClosed(View drawerView) {
               super.onDrawerClosed(drawerView);
           }
       });
    }

    @Override
    public void initListeners() {
        // Registers this activity with the IM SDK so that it receives onNewMessages; onDestroy
        // removes it again, so the SDK no longer calls into a destroyed activity.
        TIMManager.getInstance().addMessageListener(this);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        MyUtils.throttleClick(left_b_view, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                drawerLayout.closeDrawer(Gravity.LEFT);
            }
        });
        MyUtils.throttleClick(iLike, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // Both entries open the same route; the isIlike extra, true here and false for
                // likeMe, is all that tells the two launches apart.
                ARouter.getInstance().build("/home/ilike").withBoolean("isIlike", true).navigation();
            }
        });

        MyUtils.throttleClick(likeMe, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                ARouter.getInstance().build("/home/ilike").withBoolean("isIlike", false).navigation();
            }
        });


/**
 * 注册推送服务
 */
 /*注册信鸽推送*/
        XGPushManager.registerPush(getApplicationContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                // The token object is turned into text by concatenation, so a null token becomes
                // "null"; that text is then sent to the server through bindPushToken.
                mPresenter.bindPushToken(data+"");
                MyUtils.showLog("+++ register push success. token:" + data + "flag"+flag);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                MyUtils.showLog("+++ register push fail. token:" + data
                        + ", errCode:" + errCode + ",msg:" + msg);
            }
        });
        MyUtils.showLog("XG Token为:" + XGPushConfig.getToken(this));
    }

        @Override
    protected void onDestroy() {
        super.onDestroy();
        TIMManager.getInstance().removeMessageListener(this);
    }

    @Override
    public void initMyData() {
        mPresenter.getGame();
        mPresenter.getGameRank();
        mPresenter.getUserDetails();
        ThirdPushTokenMgr.getInstance().setIsLogin(true);
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
        FileUtil.initPath();
    }


    //刷新未读消息数
    public void updateUnreadTotal(int unReadCount) {
        if (tabLayout == null) {
            return;
        }
        // Index 1 is the message tab. A count of 0 hides its badge; any other value, for example
        // 5, shows 5 and offsets the badge by -5 and 3 through setMsgMargin, and negative counts
        // also show.
        if (unReadCount == 0) {
            tabLayout.hideMsg(1);
        } else {
            tabLayout.showMsg(1, unReadCount);
            tabLayout.setMsgMargin(1, -5, 3);
        }
    }

    /**
     * 模拟系统消息
     */
    private void autoJoin() {
        // Imports one local text message into the C2C conversation with the given peer: the
        // message is converted to an imported message, given a sender and stamped in seconds, for
        // example 12345678 ms becomes 12345.
        List<TIMMessage> msgs = new ArrayList<>();
        TIMConversationExt ext =
                new TIMConversationExt(TIMManager.getInstance().getConversation(TIMConversationType.C2C, "Tiyo系统消息"));
        TIMMessage timMsg = new TIMMessage();
        TIMMessageExt msgExt = new TIMMessageExt(timMsg);
        TIMTextElem ele = new TIMTextElem();
        ele.setText("欢迎使用Tiyo，祝您体验愉快。");
        timMsg.addElement(ele);
        msgs.add(timMsg);
        msgExt.convertToImportedMsg();
        msgExt.setSender("TUIKit消息测试");
        msgExt.setTimestamp(System.currentTimeMillis() / 1000);
        ext.importMsg(msgs);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(LoginEvent loginEvent) {
        if (loginEvent.isLogin()) {
            //标记登录成功
            mPresenter.getUserDetails();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeUserEvent(ChangeUserEvent changeUserEvent) {
        // Any user-data change fetches the details again, which reruns getUserDetailsSucc and
        // rebinds the drawer with the new dto.
        mPresenter.getUserDetails();
    }

    /**
     * Starts false and is set true by the first getUserDetailsSucc; no code in this class sets it
     * back, and startLeft checks it before opening the drawer.
     */
    boolean isReady;//没得到用户信息 不允许qie


    @SuppressLint("CheckResult")
    @Override
    public void getUserDetailsSucc(GetUserDTO dto) {
            // These casts rely on the fragment order set in initMyView; all three fragments get
            // the same head image value.
            isReady=true;
              ((XieHouFragment) (mFragments.get(0))).setHead(dto.getHeadImage());
              ((MessageFragment) (mFragments.get(1))).setHead(dto.getHeadImage());
              ((QuanFragment) (mFragments.get(2))).setHead(dto.getHeadImage());
        MyUtils.getCircleWhiteBorder(getmContext(),dto.getHeadImage(),head);
        nickName.setText(dto.getNickName());
        SharedHelper.getInstance().putString(getmContext(),"headurl",dto.getHeadImage());
        // The click handlers are bound here rather than in initListeners because each one captures
        // this dto; a later response binds them again with its own dto.
        MyUtils.throttleClick(head, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                List<Rect> mSourceRectList = new ArrayList<>();
                // The avatar's bounds are the one source rectangle for the one-image list, which
                // opens at index 0; the URL is APP.getImgBaseUrl() followed by the head image
                // value.
                mSourceRectList.add(JMatrixUtil.getDrawableBoundsInView(head));
                JBrowseImgActivity.start(getmContext(),new ArrayList<>(Arrays.asList(APP.getImgBaseUrl() + dto.getHeadImage())),0,mSourceRectList);

            }
        });
        MyUtils.throttleClick(set, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                ARouter.getInstance().build("/home/set").withString("phone",dto.getMobile()).navigation();
            }
        });
        MyUtils.throttleClick(userinfo, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                // The whole dto travels as a Serializable extra; the myxiehou route below also
                // gets its imges and videos strings as separate extras.
                ARouter.getInstance().build("/home/changeuser").withSerializable("dto", dto).navigation();
            }
        });

        MyUtils.throttleClick(my_quan, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                ARouter.getInstance().build("/home/mydynamic").navigation();
            }
        });

        MyUtils.throttleClick(wodexiehou, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                ARouter.getInstance().build("/home/myxiehou").withSerializable("dto", dto).withString("imges", dto.getImges()).withString("videos",dto.getVideos()).navigation();
            }
        });
        MyUtils.throttleClick(black, new MyClickObServable() {
            @Override
            public void onNext(Object o) {
                ARouter.getInstance().build("/home/blacklist").navigation();
            }
        });

    }

    /**
     * Time in ms of the last back press that showed the exit toast; a start value of 0 makes the
     * first press always take the toast branch.
     */
    private long exitTime = 0;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled on key down only, and an open drawer is closed first. Otherwise, with
        // exitTime at 10000, a press at 11500 (1500 ms later) finishes and calls System.exit(0),
        // while a press at 12500 (2500 > 2000) only shows the toast again and resets exitTime.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                return true;
            }
            //判断2次点击事件时间
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                MyUtils.showToast(this, "再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void startLeft() {
        // Opening is refused until user details have loaded, so the drawer never shows before its
        // fields and click handlers are filled.
        if (isReady) {
            drawerLayout.openDrawer(Gravity.START);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment at index 2 receives forwarded results, and only after the activity's
        // own handling.
        mFragments.get(2).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        MyUtils.showLog("mainactivity 收到了一条消息");
        /**
         * 收到系统消息的统一处理
         */
        for (TIMMessage message : list) {
           //从message中可获取该消息所属的会话_id,
            //只接受系统消息的会话id
            TIMConversation conversation = message.getConversation();
            TIMConversationType type = conversation.getType();
          if (type==TIMConversationType.C2C) {
                if (message.getElement(0) instanceof TIMSNSSystemElem) {
                    TIMSNSSystemElem ele = (TIMSNSSystemElem) message.getElement(0);
                }

            }


        }
        // The whole list is passed on to MessageFragment at index 1, whatever the loop found; the
        // method then returns false.
        if (mFragments.get(1) != null) {
            ((MessageFragment) mFragments.get(1)).onNewMessages(list);

        }
        return false;
    }
}
