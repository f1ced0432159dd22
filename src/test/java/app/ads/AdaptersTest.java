/*
 * Robolectric tests for the MAX and TopOn interstitial adapters: each test drives an adapter made
 * by its factory, then common() checks the show, click, failure and timeout rules. Callbacks
 * record into got, and check() advances the main looper's clock before comparing and clearing it,
 * so each call sees only the results since the previous one.
 */
package app.ads;

import static org.junit.Assert.*;

import android.app.Activity;
import app.ads.interstitial.AdConfig2;
import app.ads.interstitial.MaxInterstitialController;
import app.ads3.AdSdkInitializer;
import app.ads3.InterstitialAd2;
import app.misc.SessionTracker;
import app.waterfall.*;
import com.anythink.core.api.ATAdInfo;
import com.anythink.interstitial.api.ATInterstitial;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import java.util.*;
import java.util.concurrent.TimeUnit;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

// MAX and TopOn adapters made by their factories over the SDK stand-ins
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.waterfall", "app.ads"}) // their clocks follow the looper's
public class AdaptersTest {
    final List<Boolean> got = new ArrayList<>();
    final ResultCallback rc = got::add;
    final ShowCallback sc = got::add;
    final Activity act = Robolectric.buildActivity(Activity.class).get();

    // The fail switches are static, so they are reset after each test to let later tests fill.
    @After public void tearDown() {
        MaxInterstitialAd.fail = ATInterstitial.fail = 0;
    }

    void check(long ms, Boolean... v) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        assertEquals(Arrays.asList(v), got);
        got.clear();
    }

    // the rules both adapters share; fail(n) sets the stand-in's switch
    void common(AdSource ad, String unit, Runnable click, java.util.function.IntConsumer fail) {
        ad.show(act, true, sc);
        ad.show(act, true, sc); // while showing
        // The second show's false arrives first, before the first show ends with true.
        check(0, false, true);
        assertTrue(ad.isReady()); // reloaded after the show
        SessionTracker.enabled = false;
        ShadowLog.clear();
        click.run();
        click.run();
        assertTrue(SessionTracker.enabled);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AdEventBuilder");
        // Two clicks on one loaded ad give a single AdEventBuilder log, tagged with the unit id.
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).msg.contains(" unit=" + unit));
        fail.accept(1);
        ad.show(act, true, sc);
        check(0, false);
        ad.load(rc);
        check(0, false);
        fail.accept(2);
        ad.load(rc);
        // With switch 2 no answer comes at once; the false appears only after 90 000 ms.
        check(90000, false); // load timeout
        fail.accept(0);
        ad.load(rc);
        check(0, true);
        fail.accept(2);
        ad.show(act, true, sc);
        check(0);
        check(90000, true); // show timeout gives the ad up
    }

    @Test public void j12_max() {
        AdConfig2 factory = new AdConfig2();
        MaxInterstitialController ad = (MaxInterstitialController) factory.createSource("m");
        ad.load(rc);
        ad.load(rc); // one pending callback kept
        check(0, false); // waits for the SDK
        factory.initialize(act);
        // Initialization lets the waiting load fill and answer true.
        check(0, true);
        // Thirty minutes after the fill, the ad no longer counts as ready.
        ShadowLooper.idleMainLooper(30, TimeUnit.MINUTES);
        assertFalse(ad.isReady()); // expired
        ad.load(rc);
        check(0, true);
        MaxAd m = new MaxAd(1);
        common(ad, "m", () -> ad.onAdClicked(m), n -> MaxInterstitialAd.fail = n);
        // The show timeout left no ad object behind.
        assertNull(ad.newAd);
    }

    @Test public void j14_topOn() {
        AdSdkInitializer factory = new AdSdkInitializer();
        factory.initialize(act);
        InterstitialAd2 ad = (InterstitialAd2) factory.createSource("t");
        ad.load(rc);
        ad.load(rc);
        // Already initialized, the second load is refused at once with false; the first then fills
        // with true.
        check(0, false, true);
        ATAdInfo info = new ATAdInfo(1);
        common(ad, "t", () -> ad.onInterstitialAdClicked(info), n -> ATInterstitial.fail = n);
    }
}
