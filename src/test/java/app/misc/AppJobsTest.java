/*
 * Robolectric tests for jobs that run around app start: remote config parsing and readiness, the
 * install id and tracking flag, session gating, the interstitial show cooldown and
 * install-referrer handling. reset() clears the shared preferences. config() stores a config
 * string and nulls the cached PrefsConfig and RemoteConfig objects, so the next read parses the
 * new string. SessionTracker, ShowCooldown, AdWaterfallFactory and InstallReferrerClient keep
 * static state, so tests set their fields directly before acting.
 */
package app.misc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.objectiveapps.communicate.App;
import com.objectiveapps.communicate.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import app.apps.PrefsConfig;
import app.config.PrefKeys;
import app.core.misc.ReferrerKeys;
import app.core.misc.ShowCooldown;
import app.device.PrefsHelper;
import app.device.RemoteConfig;
import app.util.Holder;
import app.waterfall.AdWaterfallFactory;
import attribution.AttributionRequest;
import attribution.ReferralSource;
import installreferrer.InstallReferrerClient;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    final App app = (App) RuntimeEnvironment.getApplication();
    SharedPreferences prefs;

    /**
     * PrefsConfig.prefs is nulled first so getPrefs() fetches preferences again, and they are
     * cleared before config() writes the empty object.
     */
    @Before
    public void reset() {
        PrefsConfig.prefs = null;
        prefs = PrefsConfig.getPrefs();
        prefs.edit().clear().commit();
        config("{}");
    }

    void config(String json) {
        prefs.edit().putString("_s", json).commit();
        PrefsConfig.config = null;
        RemoteConfig.config = null;
    }

    @Test
    public void settingsAndIdentity() {
        // Unparseable JSON falls back to an empty object.
        config("{bad");
        assertEquals("{}", PrefsConfig.getConfig().value.toString());
        config("{\"k\":5}");
        // readyData is forced false and becomes true only after the main looper runs, so the ready
        // signal is posted rather than set during the read.
        RemoteConfig.readyData.setValue(false);
        assertEquals(5, RemoteConfig.getInt(0, "k"));
        assertSame(PrefsConfig.getConfig().value, RemoteConfig.getConfig());
        ShadowLooper.idleMainLooper();
        assertTrue(RemoteConfig.readyData.getValue());

        // Dropping the in-memory cache and reading again returns the same id, so the id persists
        // beyond the cache.
        PrefsHelper.cachedId = null;
        String id = PrefsHelper.getInstallId();
        assertEquals(id, PrefsHelper.getInstallId());
        PrefsHelper.cachedId = null;
        assertEquals(id, PrefsHelper.getInstallId());

        // With nothing stored, tracking is off; storing false under the flag's key turns it on.
        prefs.edit().clear().commit();
        assertFalse(PrefsHelper.isTrackingAllowed());
        prefs.edit().putBoolean("", false).commit();
        assertTrue(PrefsHelper.isTrackingAllowed());
    }

    /**
     * Unlike a plain Activity, an instance of this subclass is not excluded by SessionTracker.
     */
    static class Own extends ui.ExcludedActivityBase {
    }

    @Test
    public void sessionGating() {
        config("{\"x\":false,\"g\":100}");
        assertFalse(SessionTracker.isExcluded(new Own()));
        assertTrue(SessionTracker.isExcluded(new Activity()));
        // A config entry set to false turns its key off, and keys absent from the config stay
        // allowed.
        assertFalse(SessionTracker.isAllowed("v", "x"));
        assertTrue(SessionTracker.isAllowed("v", "y"));
        // With lastTime at now, the interval looked up for "tag" blocks it; with lastTime 0 it has
        // long elapsed.
        SessionTracker.lastTime = System.currentTimeMillis();
        assertFalse(SessionTracker.isIntervalElapsed("tag"));
        assertTrue(SessionTracker.isIntervalElapsed("tab")); // "b" has no interval of its own
        SessionTracker.lastTime = 0;
        assertTrue(SessionTracker.isIntervalElapsed("tag"));
        // Once the config carries this string value, the switched-off key is allowed for "aq" but
        // still refused for "zz".
        config("{\"\":\"q\",\"x\":false}");
        assertTrue(SessionTracker.isAllowed("aq", "x"));
        assertFalse(SessionTracker.isAllowed("zz", "x"));

        // an ad's activity over the catalogue is clicked; the process goes to the background and comes back
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Activity ad = Robolectric.setupActivity(Activity.class);
        // The process lifecycle is driven by hand. A stop records lastTime near now, and a start
        // with enabled set posts work that finishes the ad activity, keeps MainActivity, clears
        // enabled and drops the stored activity reference.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertTrue(System.currentTimeMillis() - SessionTracker.lastTime < 1000);
        SessionTracker.enabled = true;
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        ShadowLooper.idleMainLooper();
        assertFalse(SessionTracker.enabled);
        assertTrue(ad.isFinishing());
        assertFalse(main.isFinishing());
        assertNull(SessionTracker.activityRef);
    }

    @Test
    public void showCooldown() {
        config("{\"\":{\"sources\":[{}]}}"); // the start builds a waterfall of one MAX source from it
        ShadowLooper.idleMainLooper();
        // Clears any cooldown left by an earlier show so the first resume may show.
        ShowCooldown.current.remaining = 0;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(prefs.contains(PrefKeys.lastShownTime)); // nothing loaded, nothing shown

        // A push request loads an interstitial. The next resume of MainActivity shows it, stores
        // the show time in preferences and starts a cooldown.
        InterstitialManager.runOnMain(app, "push");
        ShadowLooper.idleMainLooper();
        main.pause().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(ShowCooldown.current.lastShown, prefs.getLong(PrefKeys.lastShownTime, 0));
        assertTrue(ShowCooldown.current.remaining > 0);
        assertTrue(AdWaterfallFactory.primarySource.isReady()); // loaded again after the show
        main.pause().resume();
        assertTrue(AdWaterfallFactory.primarySource.isReady()); // not shown during the cooldown
    }

    /**
     * Counts Event-tagged log lines over the whole run, so tests compare against a count taken
     * first.
     */
    static int events() {
        return (int) ShadowLog.getLogs().stream().filter(l -> l.tag.equals("Event")).count();
    }

    @Test
    public void installReferrer() {
        InstallReferrerClient.referrer = "utm_source=x";
        int logged = events();
        // Start runs twice to prove the second start with the same referrer adds no event.
        for (int i = 0; i < 2; i++) {
            app.onCreate(); // a start with a referrer: logged and stored once
            assertEquals(logged + 1, events());
            assertEquals("utm_source=x", prefs.getString(ReferrerKeys.installReferrer, null));
        }
        InstallReferrerClient.referrer = "utm_source=y";
        // The failure and referrer fields are restored right after this start so later code is not
        // affected.
        InstallReferrerClient.fail = true;
        app.onCreate(); // the store fails: nothing logged
        InstallReferrerClient.fail = false;
        InstallReferrerClient.referrer = null;
        assertEquals(logged + 1, events());
        assertEquals(4, shadowOf(app).getUnboundServiceConnections().size()); // each start ends its connection

        // Each mode builds a Holder callback, and the two modes map to different ReferralSource
        // values. Both a retrieved referrer and a disconnect count the request's latch down to 0,
        // releasing any waiter.
        for (int mode : new int[]{16, 0}) {
            AttributionRequest request = new AttributionRequest();
            new Holder(request, mode).onReferrerRetrieved("r", 1, 2);
            assertEquals(mode == 16 ? ReferralSource.Huawei : ReferralSource.PlayStore, request.params.values.get("source"));
            assertEquals(0, request.latch.getCount());
            request = new AttributionRequest();
            new Holder(request, mode).onInstallReferrerServiceDisconnected();
            assertEquals(0, request.latch.getCount());
        }
    }
}
