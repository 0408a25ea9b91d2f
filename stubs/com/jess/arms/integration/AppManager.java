/* Stand-in for MVPArms' AppManager: keeps the running activities. */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Only keeps the list; unlike MVPArms' AppManager, there is no killAll, appExit or tracking of the
 * current resumed activity.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {
    private final List<Activity> activities = new ArrayList<>();

    public List<Activity> getActivityList() {
        return activities;
    }

    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    @Override public void onActivityCreated(Activity a, Bundle b) { activities.add(a); }
    @Override public void onActivityDestroyed(Activity a) { activities.remove(a); }
    @Override public void onActivityStarted(Activity a) { }
    @Override public void onActivityResumed(Activity a) { }
    @Override public void onActivityPaused(Activity a) { }
    @Override public void onActivityStopped(Activity a) { }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
}
