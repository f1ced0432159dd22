/*
 * Runnable that, in mode 3, starts NotificationService as a foreground service; every other mode
 * does nothing when run.
 */
package callbacks;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import app.services.NotificationService;

// Mode 3 (NotificationService.scheduleWarmup): starts the notification service, which goes to the foreground
public final class ContextTask implements Runnable {
    public final Context context;
    public final int mode;

    public ContextTask(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 3) {
            // ContextCompat calls startForegroundService on API 26 and later, where the service
            // must then call startForeground promptly, and plain startService before that.
            ContextCompat.startForegroundService(context, new Intent(context, NotificationService.class));
        }
    }
}
