package app.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import app.core2.NativeBridge;
import com.objectiveapps.communicate.R;
import callbacks.ContextTask;
import app.device.RemoteConfig;
import logging.AdLogger;
import notifications.ChannelFactory;
import poll.IdleWarmupHandler;
import app.poll.Scheduler;

public class NotificationService extends Service
{
    public static boolean isForeground;

    public static void scheduleWarmup(final Context context) {
        if (!RemoteConfig.getBoolean(NativeBridge.decode(new byte[]{}), true)) {
            return;
        }
        final ContextTask contextTask = new ContextTask(context, 3);
        // The scheduler's handler is read but not used.
        final Handler handler = Scheduler.handler;
        if (Looper.getMainLooper() == null) {
            Looper.prepareMainLooper();
        }
        Looper.getMainLooper().getQueue().addIdleHandler(new IdleWarmupHandler(contextTask));
    }

    @Override
    public final IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.showForegroundNotification();
    }

    @Override
    public final int onStartCommand(final Intent intent, final int flags, final int startId) {
        this.showForegroundNotification();
        return START_STICKY;
    }

    public final void showForegroundNotification() {
        final NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(ChannelFactory.createChannel(String.valueOf(9), String.valueOf(9)));
        }
        final RemoteViews remoteViews = new RemoteViews(this.getPackageName(), R.layout.notification);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, String.valueOf(9)).setSmallIcon(R.drawable.ic_notification).setCustomContentView(remoteViews);
        builder.setOngoing(true);
        builder.setContentTitle(NativeBridge.decode(new byte[0]));
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.startForeground(9, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST);
            }
            else {
                this.startForeground(9, builder.build());
            }
            isForeground = true;
            new AdLogger(NativeBridge.decode(new byte[]{})).send();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            this.stopForeground(STOP_FOREGROUND_REMOVE);
            this.stopSelf();
        }
    }
}
