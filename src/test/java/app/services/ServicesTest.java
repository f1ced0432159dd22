/*
 * Robolectric tests for the app's services and manifest components. They cover the foreground
 * notification service and its delayed warmup start, and the messaging service that loads an
 * interstitial on the main thread. They also cover the account and sync binders with their XML,
 * placeholder provider and receiver. Results are read through Robolectric shadows, draining queued
 * service intents and idling the main looper so posted work runs before each check.
 */
package app.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.content.res.XmlResourceParser;
import android.net.Uri;

import app.device.RemoteConfig;
import app.poll.Scheduler;
import app.providers.PlaceholderProvider;
import app.receivers.EmptyReceiver;
import app.waterfall.AdWaterfallFactory;
import com.objectiveapps.communicate.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void notificationServiceRunsInForeground() {
        // One create and start command must put the service in the foreground without stopping it.
        // The notification must use the custom layout, be ongoing, sit on a channel that exists
        // and carry the manifest service type.
        NotificationService s = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1).get();
        Notification n = shadowOf(s).getLastForegroundNotification();
        assertEquals(R.layout.notification, n.contentView.getLayoutId());
        assertEquals(R.drawable.ic_notification, n.getSmallIcon().getResId());
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel(n.getChannelId()));
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST, s.getForegroundServiceType());
        assertFalse(shadowOf(s).isStoppedBySelf());

        // When startForeground throws, create does not propagate the error; the service leaves the
        // foreground and stops itself.
        ServiceController<NotificationService> failing = Robolectric.buildService(NotificationService.class);
        ShadowService shadow = shadowOf(failing.get());
        shadow.setThrowInStartForeground(new IllegalStateException());
        failing.create();
        assertTrue(shadow.isForegroundStopped() && shadow.isStoppedBySelf());
    }

    @Test
    public void warmupStartsServiceWhenIdleUnlessSwitchedOff() throws Exception {
        // Start-up work runs first, and the loop discards service intents already queued, so later
        // reads see only the warmup.
        ShadowLooper.idleMainLooper();
        while (shadowOf(app).getNextStartedService() != null) { }
        // With the warmup switched off in config, a scheduled warmup starts nothing even after
        // queued work runs.
        RemoteConfig.config = new JSONObject().put("", false);
        NotificationService.scheduleWarmup(app);
        // The empty Scheduler post followed by idling lets previously scheduled work run before
        // the check.
        Scheduler.post(() -> {});
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(app).getNextStartedService());
        RemoteConfig.config = new JSONObject();
        NotificationService.scheduleWarmup(app);
        // The start is not immediate: no service appears until the posted work runs, then exactly
        // one NotificationService start.
        assertNull(shadowOf(app).getNextStartedService());
        Scheduler.post(() -> {});
        ShadowLooper.idleMainLooper();
        assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Cleared so the static config does not carry into later tests.
        RemoteConfig.config = null;
    }

    @Test
    public void pushMessageLoadsInterstitialOnMainThread() {
        ShadowLooper.idleMainLooper();
        // With NO_AD as the primary source, the start command logs nothing by itself. The Event
        // log appears only after idling, so the work is posted to the main thread.
        AdWaterfallFactory.primarySource = AdWaterfallFactory.NO_AD;
        MessagingService s = Robolectric.buildService(MessagingService.class).create().get();
        s.onStartCommand(new Intent("com.google.firebase.MESSAGING_EVENT"), 0, 1);
        assertTrue(ShadowLog.getLogsForTag("Event").isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(1, ShadowLog.getLogsForTag("Event").size());
    }

    @Test
    public void accountAndSyncBindersAndPlaceholders() throws Exception {
        // onBind(null) must return binders with the framework descriptors for an account
        // authenticator and a sync adapter.
        assertEquals("android.accounts.IAccountAuthenticator",
                Robolectric.buildService(BinderService.class).create().get().onBind(null).getInterfaceDescriptor());
        assertEquals("android.content.ISyncAdapter",
                Robolectric.buildService(SyncService.class).create().get().onBind(null).getInterfaceDescriptor());
        // The sync adapter XML must share the authenticator's account type and name an authority
        // that a declared provider answers. That provider returns null for queries and 0 for
        // deletes.
        String authority = attr(R.xml.syncadapter, "contentAuthority");
        assertEquals(attr(R.xml.authenticator, "accountType"), attr(R.xml.syncadapter, "accountType"));
        assertNotNull(app.getPackageManager().resolveContentProvider(authority, 0));
        Robolectric.setupContentProvider(PlaceholderProvider.class, authority);
        Uri uri = Uri.parse("content://" + authority);
        assertNull(app.getContentResolver().query(uri, null, null, null, null));
        assertEquals(0, app.getContentResolver().delete(uri, null, null));
        // The receiver must be declared in the manifest for this lookup to succeed.
        assertNotNull(app.getPackageManager().getReceiverInfo(new ComponentName(app, EmptyReceiver.class), 0));
    }

    /**
     * Skips to the first start tag and reads the attribute from the Android namespace.
     */
    String attr(int xml, String name) throws Exception {
        XmlResourceParser p = app.getResources().getXml(xml);
        while (p.next() != XmlResourceParser.START_TAG) { }
        return p.getAttributeValue("http://schemas.android.com/apk/res/android", name);
    }
}
