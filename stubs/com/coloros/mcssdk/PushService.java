// Stand-in for OPPO push (com.coloros.mcssdk): the app's service base; a start intent from the
// platform (see OppoPushPlatform) is handed to the matching processMessage.
package com.coloros.mcssdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.coloros.mcssdk.mode.AppMessage;
import com.coloros.mcssdk.mode.CommandMessage;
import com.coloros.mcssdk.mode.SptDataMessage;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && OppoPushPlatform.ACTION_RECEIVE.equals(intent.getAction())) {
            String content = intent.getStringExtra(OppoPushPlatform.EXTRA_CONTENT);
            switch (intent.getIntExtra(OppoPushPlatform.EXTRA_TYPE, 0)) {
                case OppoPushPlatform.TYPE_COMMAND:
                    processMessage(this, new CommandMessage(intent.getIntExtra(OppoPushPlatform.EXTRA_COMMAND, 0),
                            intent.getIntExtra(OppoPushPlatform.EXTRA_CODE, 0), content));
                    break;
                case OppoPushPlatform.TYPE_APP:
                    processMessage(this, new AppMessage(intent.getStringExtra(OppoPushPlatform.EXTRA_TITLE), content));
                    break;
                case OppoPushPlatform.TYPE_SPT_DATA:
                    processMessage(this, new SptDataMessage(content));
                    break;
                default:
                    break;
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void processMessage(Context context, CommandMessage commandMessage) {
    }

    public void processMessage(Context context, AppMessage appMessage) {
    }

    public void processMessage(Context context, SptDataMessage sptDataMessage) {
    }
}
