package androidx.core.app;

import android.app.NotificationManager;

// The app's API-26 outline (not androidx's): the importance of the notification service's channel
public final class c {
    public static int s() {
        return NotificationManager.IMPORTANCE_LOW;
    }
}
