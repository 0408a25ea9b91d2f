/*
 * Wraps a single static HuaweiApiClient: init builds it from the Application, and each public call
 * first connects it if needed, then reports to its handler. init must run before connect or
 * Push.getToken, because those calls dereference client, which is only set there.
 */
package com.renrerio.tiyo.arms.agent;

import android.app.Activity;
import android.app.Application;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.renrerio.tiyo.arms.agent.common.EmptyConnectCallback;
import com.renrerio.tiyo.arms.agent.common.IClientConnectCallback;
import com.renrerio.tiyo.arms.agent.common.handler.ConnectHandler;
import com.renrerio.tiyo.arms.agent.push.handler.GetTokenHandler;

/**
 * The app's entry to Huawei push: one HMS client made at init, connected on demand; the token
 * itself arrives at the push receiver.
 */
public final class HMSAgent {
    private static HuaweiApiClient client;

    private HMSAgent() {
    }

    public static void init(Application app) {
        client = new HuaweiApiClient(app);
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        connect(new EmptyConnectCallback("connect end:"));
        // The handler gets SUCCESS or NOT_CONNECTED from the state after the connect attempt, not
        // from the attempt's own result code.
        handler.onConnect(client.isConnected() ? HuaweiApiClient.SUCCESS : HuaweiApiClient.NOT_CONNECTED);
    }

    private static void connect(IClientConnectCallback callback) {
        callback.onConnect(client.isConnected() ? HuaweiApiClient.SUCCESS : client.connect(), client);
    }

    public static final class Push {
        private Push() {
        }

        public static void getToken(GetTokenHandler handler) {
            connect(new EmptyConnectCallback("get token connect end:"));
            handler.onResult(HuaweiPush.getToken(client));
        }
    }
}
