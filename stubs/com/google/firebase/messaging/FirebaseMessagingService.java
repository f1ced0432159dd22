// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (delivered by Google Play services): its start
// command hands the message intent to b(Intent); a test sets fail to lose the message.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public abstract class FirebaseMessagingService extends Service {
    public static boolean fail;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Calls b on the calling thread, whereas the library uses a background executor.
        if (!fail) b(intent);
        return START_NOT_STICKY;
    }

    public void b(Intent intent) {
        Log.d("FirebaseMessaging", String.valueOf(intent));
    }
}
