/* Stand-in for RxPermissions: runtime permission requests through a headless fragment. */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissions {
    private static final String TAG = "RxPermissionsStub";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** One Permission per name, in order; the ones not yet granted are asked for together. */
    public Observable<Permission> requestEach(final String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(p)) {
                missing.add(p);
            }
        }
        if (missing.isEmpty()) {
            List<Permission> all = new ArrayList<>();
            for (String p : permissions) {
                all.add(new Permission(p, true, false));
            }
            return Observable.fromIterable(all);
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        final ReplaySubject<Permission> subject = ReplaySubject.create();
        // Once any name is missing, every name in the call goes to the system request, granted
        // ones included, while RxPermissions asks only for the missing ones and answers granted
        // ones at once.
        fragment.ask(permissions, subject);
        return subject;
    }

    public static class RequestFragment extends Fragment {
        private ReplaySubject<Permission> pending;

        void ask(String[] permissions, ReplaySubject<Permission> subject) {
            pending = subject;
            requestPermissions(permissions, 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (pending == null) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                pending.onNext(new Permission(permissions[i], granted,
                        !granted && shouldShowRequestPermissionRationale(permissions[i])));
            }
            pending.onComplete();
            pending = null;
        }
    }
}
