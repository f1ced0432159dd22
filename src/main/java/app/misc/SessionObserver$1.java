package app.misc;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

// Watches the process (SessionTracker.registerObserver): going to the background keeps the time in
// SessionTracker.lastTime; coming back after an ad click (SessionTracker.enabled) clears the flag and
// finishes the tracked activity (SessionTracker.finishTask) on the main thread
public final class SessionObserver$1 implements LifecycleEventObserver {
    public final Context context;

    public SessionObserver$1(Context context) {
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
}
