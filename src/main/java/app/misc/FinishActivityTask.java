package app.misc;

import android.app.Activity;

import java.lang.ref.Reference;

public final class FinishActivityTask implements Runnable
{
    @Override
    public final void run() {
        final Reference activityRef = SessionTracker.activityRef;
        if (activityRef != null) {
            final Activity activity = (Activity)activityRef.get();
            if (activity != null) {
                activity.finish();
            }
            SessionTracker.activityRef = null;
        }
    }
}
