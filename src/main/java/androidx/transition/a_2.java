package androidx.transition;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

// The app's API-29 outline (not androidx's): startForeground with the service types the manifest declares
public final class a_2 {
    public static void t(Service service, Notification notification) {
        service.startForeground(9, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
    }
}
