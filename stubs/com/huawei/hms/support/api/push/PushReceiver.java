// Stand-in for Huawei HMS push (com.huawei.hms.support.api.push): the app's receiver base; turns
// the platform's broadcasts (see HuaweiPushPlatform) into onToken / onPushMsg.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        // Only the token and pass-through message broadcasts are handled here, unlike the HMS
        // receiver, which also reports notification events and push state.
        if (HuaweiPushPlatform.ACTION_TOKEN.equals(intent.getAction())) {
            onToken(context, intent.getStringExtra(HuaweiPushPlatform.EXTRA_TOKEN), extras);
        } else if (HuaweiPushPlatform.ACTION_MESSAGE.equals(intent.getAction())) {
            byte[] data = intent.getByteArrayExtra(HuaweiPushPlatform.EXTRA_DATA);
            onPushMsg(context, data != null ? data : new byte[0], extras);
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }
}
