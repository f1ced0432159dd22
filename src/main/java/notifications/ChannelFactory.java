/*
 * IMPORTANCE_LOW shows notifications without sound; this constructor exists only from API 26, so
 * callers must check the version first.
 */
package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;

// The notification service's channel (API 26+)
public abstract class ChannelFactory {
    public static NotificationChannel createChannel(String id, String name) {
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_LOW);
    }
}
