/*
 * Robolectric test that reports a Huawei device and checks the vendor push paths. The token saved
 * under "hms_stub" becomes the third-party push token and is given to the IM service for the
 * user's chat id. An XG pass-through message makes the messages tab fetch its notification count
 * again. A vivo notification click opens the welcome screen, and an OPPO message is delivered to
 * the app's push service.
 */
package com.renrerio.tiyo.main;

import android.app.Activity;
import android.widget.TextView;

import com.coloros.mcssdk.OppoPushPlatform;
import com.renrerio.tiyo.Host;
import com.renrerio.tiyo.R;
import com.renrerio.tiyo.activity.main.MainActivity;
import com.renrerio.tiyo.activity.welcome.WelcomeActivity;
import com.renrerio.tiyo.arms.push.OPPOPushMessageService;
import com.renrerio.tiyo.arms.push.ThirdPushTokenMgr;
import com.tencent.android.tpush.XGPushPlatform;
import com.tencent.imsdk.TIMCloud;
import com.tencent.imsdk.TIMOfflinePushToken;
import com.vivo.push.VivoPushPlatform;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J28: the vendor pushes reach the app's receivers. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @After
    public void tearDown() {
        Host.reset();
    }

    @Test
    public void aHuaweiTokenReachesTheImServiceAndPushesReachTheApp() {
        // The manufacturer and brand are set before the app starts, so the launch takes the Huawei
        // path and saves its token.
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowBuild.setBrand("HUAWEI");
        Seed me = new Seed("推送甲").storeSession();
        MainActivity main = Seed.startApp();
        String token = Host.app().getSharedPreferences("hms_stub", 0).getString("token", null);
        assertEquals(token, ThirdPushTokenMgr.getInstance().getThirdPushToken());
        Host.until("the token given to the IM service", () -> {
            TIMOfflinePushToken given = TIMCloud.pushToken(me.chatUserId);
            return given != null && token.equals(given.getToken());
        });

        // an XG pass-through message: the messages tab asks for its notifications again
        Seed fan = new Seed("推送乙");
        Seed.data(fan.act("api-encounter/addLikes.action", "id", me.userId));
        TextView count = Seed.page(main, com.renrerio.tiyo.fragment.message.MessageFragment.class).findViewById(R.id.notice_num);
        XGPushPlatform.sendTextMessage(Host.app(), "新关注", "推送乙关注了你", "{\"type\":3}");
        // The new follower makes one notification, so the count reads "1" once the tab has asked
        // again.
        Host.until("the notifications refreshed", () -> "1".contentEquals(count.getText()));

        // a vivo notification click opens the welcome screen
        VivoPushPlatform.clickNotification(Host.app(), 1, "Tiyo", "新消息", "");
        Activity opened = Host.next("the welcome screen");
        assertTrue(opened instanceof WelcomeActivity);

        // an OPPO message is handed to the app's push service
        Robolectric.buildService(OPPOPushMessageService.class,
                OppoPushPlatform.messageIntent(Host.app(), OppoPushPlatform.TYPE_APP, "Tiyo", "新消息")).create().startCommand(0, 1);
    }
}
