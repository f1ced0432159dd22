package app.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.c;
import androidx.transition.a_2;

import app.core2.NativeBridge;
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
    public final int onStartCommand(final Intent intent, final int n, final int n2) {
        this.showForegroundNotification();
        return 1;
    }

    public final void showForegroundNotification() {
        final NotificationManagerCompat from = NotificationManagerCompat.from(this);
        if (Build.VERSION.SDK_INT >= 26) {
            c.s();
            from.createNotificationChannel(ChannelFactory.createChannel(String.valueOf(9), String.valueOf(9)));
        }
        final RemoteViews remoteViews = new RemoteViews(this.getPackageName(), 2131558626);
        final NotificationCompat.Builder customContentView = new NotificationCompat.Builder(this, String.valueOf(9)).setSmallIcon(2131231285).setCustomContentView(remoteViews);
        customContentView.setOngoing(true);
        customContentView.setContentTitle(NativeBridge.decode(new byte[0]));
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                a_2.t(this, customContentView.build());
            }
            else {
                this.startForeground(9, customContentView.build());
            }
            isForeground = true;
            new AdLogger(NativeBridge.decode(new byte[]{})).send();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            this.stopForeground(1);
            this.stopSelf();
        }
    }
}
