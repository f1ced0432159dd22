package app.misc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

// Watches the process (SessionTracker.registerObserver): going to the background keeps the time in
// SessionTracker.lastTime; coming back after an ad click (SessionTracker.enabled) clears the flag and
// finishes the tracked activity (SessionTracker.finishTask) on the main thread. As the app's activity callbacks it
// tracks a resumed activity that SessionTracker.isExcluded (one that isn't the app's own, an ad's)
public final class SessionObserver implements LifecycleEventObserver, Application.ActivityLifecycleCallbacks {
    public final Context context;

    public SessionObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_STOP:
                SessionTracker.lastTime = System.currentTimeMillis();
                break;
            case ON_START:
                if (SessionTracker.enabled) {
                    SessionTracker.enabled = false;
                    new Handler(context.getMainLooper()).post(SessionTracker.finishTask);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (SessionTracker.isExcluded(activity)) {
            SessionTracker.activityRef = new WeakReference<>(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
