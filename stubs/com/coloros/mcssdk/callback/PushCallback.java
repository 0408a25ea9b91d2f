// Stand-in for OPPO push (com.coloros.mcssdk.callback): registration result (code 0 = success).
package com.coloros.mcssdk.callback;

public interface PushCallback {
    void onRegister(int responseCode, String registerID);
}
