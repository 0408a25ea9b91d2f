/* Stand-in for MVPArms' PermissionUtil: asks through RxPermissions and reports the outcome. */
package com.jess.arms.utils;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PermissionUtil {
    private PermissionUtil() {
    }

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure(List<String> permissions);

        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }

    public static void requestPermission(final RequestPermission callback, RxPermissions rxPermissions,
                                         final RxErrorHandler errorHandler, String... permissions) {
        rxPermissions.requestEach(permissions).toList().subscribe(new Consumer<List<Permission>>() {
            @Override
            public void accept(List<Permission> results) {
                List<String> denied = new ArrayList<>();
                List<String> never = new ArrayList<>();
                for (Permission p : results) {
                    if (!p.granted) {
                        (p.shouldShowRequestPermissionRationale ? denied : never).add(p.name);
                    }
                }
                // At most one outcome is reported, never-ask-again first, whereas MVPArms can
                // report both kinds of denial in one call.
                if (!never.isEmpty()) {
                    callback.onRequestPermissionFailureWithAskNeverAgain(never);
                } else if (!denied.isEmpty()) {
                    callback.onRequestPermissionFailure(denied);
                } else {
                    callback.onRequestPermissionSuccess();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable t) {
                errorHandler.handleError(t);
            }
        });
    }
}
