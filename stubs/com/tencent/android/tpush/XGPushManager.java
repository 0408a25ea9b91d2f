// Stand-in for XG push (com.tencent.android.tpush): registration gives this install's token through
// the callback (main thread) and, as the platform does, a registration result to the app's receiver.
package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class XGPushManager {
    public static void registerPush(Context context, final XGIOperateCallback callback) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final String token = XGPushConfig.getOrCreateToken(app);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onSuccess(token, 0);
            }
            XGPushPlatform.deliverRegisterResult(app, XGPushBaseReceiver.SUCCESS, token);
        });
    }
}
