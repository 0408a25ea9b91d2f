/* Stand-in for RxErrorHandler: the app only hands it on; it logs errors it is given. */
package me.jessyan.rxerrorhandler.core;

import android.util.Log;

public class RxErrorHandler {
    public void handleError(Throwable t) {
        Log.e("RxErrorHandler", String.valueOf(t), t);
    }
}
