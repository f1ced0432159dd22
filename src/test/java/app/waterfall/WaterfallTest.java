/*
 * Robolectric tests of the ad waterfalls: how the factory builds a tree from RemoteConfig, and how
 * sequential, parallel bidding and rotating waterfalls load and show over a MAX source and a TopOn
 * source. SDK answers are posted to the main looper, so a load or show result reaches got only
 * when check idles the looper; check then compares the list and clears it. The static fail and
 * revenue switches on the SDK classes steer every outcome: setUp sets the prices, and tearDown
 * resets the switches and the config.
 */
package app.waterfall;

import static org.junit.Assert.*;

import android.app.Activity;
import app.ads.interstitial.AdConfig2;
import app.ads.interstitial.MaxInterstitialController;
import app.ads3.AdSdkInitializer;
import app.ads3.InterstitialAd2;
import app.device.PrefsHelper;
import app.device.RemoteConfig;
import com.anythink.interstitial.api.ATInterstitial;
import com.applovin.mediation.ads.MaxInterstitialAd;
import java.util.*;
import java.util.concurrent.TimeUnit;
import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

// Waterfalls over the network adapters (MAX price 2, TopOn price 1) as the factories make them
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"app.waterfall", "app.ads"}) // their clocks follow the looper's
public class WaterfallTest {
    // Every load and show answer in order of arrival; rc and sc both append here, so one check
    // covers both kinds.
    final List<Boolean> got = new ArrayList<>();
    final ResultCallback rc = got::add;
    final ShowCallback sc = got::add;
    // Created but not taken through its lifecycle; the sources use it as their context and as the
    // activity to show in.
    final Activity act = Robolectric.buildActivity(Activity.class).get();
    MaxInterstitialController max;
    InterstitialAd2 top;
    AdSdkInitializer topOn = new AdSdkInitializer();

    @Before public void setUp() {
        ShadowLooper.idleMainLooper(); // the app's initSdk has started the MAX SDK
        max = (MaxInterstitialController) AdWaterfallFactory.getFactory("").createSource("m");
        // Initialized before any TopOn source loads; j10 shows that a source whose SDK has not
        // started does not fill until initialize runs.
        topOn.initialize(act);
        top = (InterstitialAd2) topOn.createSource("t");
        MaxInterstitialAd.revenue = 2;
        ATInterstitial.revenue = 1;
    }

    @After public void tearDown() {
        // The switches are static, so without this reset a failing setting would carry into the
        // next test.
        MaxInterstitialAd.fail = ATInterstitial.fail = 0;
        RemoteConfig.config = null;
    }

    void check(Boolean... v) {
        // Idling first lets the posted SDK callbacks run, so got holds every answer that is due.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(v), got);
        got.clear();
    }

    @Test public void j8_initSdkBuildsTreeFromConfig() throws Exception {
        // the waterfall's config key decodes to "", as do the network names (MAX is ""); 7 is no entry
        RemoteConfig.config = new JSONObject("{'':{type:'',sources:[{type:'r',sources:[{network:''},{network:'x'}]},"
                + "{network:'',unit_id:'m2'},7]}}");
        AdWaterfallFactory.initSdk(act, () -> got.add(true));
        check(true);
        // The top entry becomes a bidding waterfall with two sources: a rotating group and a MAX
        // unit m2. Inside the group the entry with network x yields no source, so the group holds
        // only the MAX one.
        assertTrue(AdWaterfallFactory.primarySource instanceof ParallelBiddingWaterfall);
        AdSource[] s = ((NestedAdSources) AdWaterfallFactory.primarySource).getSources();
        assertEquals(2, s.length);
        assertTrue(s[0] instanceof RotatingWaterfall);
        assertEquals(1, ((NestedAdSources) s[0]).getSources().length);
        assertTrue(((NestedAdSources) s[0]).getSources()[0] instanceof MaxInterstitialController);
        assertEquals("m2", ((MaxInterstitialController) s[1]).getAdUnitId());
        assertNull(AdWaterfallFactory.getFactory("unknown"));
        // A waterfall with no sources answers false to both load and show.
        AdSource empty = AdWaterfallFactory.parseWaterfall("", new JSONArray());
        empty.load(rc);
        empty.show(act, true, sc);
        check(false, false);
    }

    @Test public void j9_sequential() {
        ATInterstitial.fail = 1;
        // NO_AD and a failing TopOn: nothing fills, so the single answer is false.
        new SequentialWaterfall(new AdSource[]{AdWaterfallFactory.NO_AD, top}).load(rc);
        check(false);
        SequentialWaterfall w = new SequentialWaterfall(new AdSource[]{AdWaterfallFactory.NO_AD, top, max});
        // The same pair plus MAX: the load moves on past both failures, MAX fills, and true is
        // answered once.
        w.load(rc);
        check(true);
        assertTrue(max.isReady());
        ATInterstitial.fail = 0;
        top.load(rc);
        check(true);
        w.show(act, true, sc);
        assertTrue(max.isShowing()); // highest price first
        assertFalse(top.adShowing);
        check(true);
        MaxInterstitialAd.fail = 1;
        w.show(act, true, sc); // MAX fails to show, TopOn shows
        assertTrue(max.isShowing());
        check(true);
    }

    @Test public void j10_bidding() {
        ParallelBiddingWaterfall w = new ParallelBiddingWaterfall(new AdSource[]{max, top});
        // Bidding starts every child's load at once and answers once, after they fill.
        w.load(rc);
        assertTrue(max.isLoading() && top.loading);
        check(true);
        AdConfig2 slow = new AdConfig2(); // its SDK not started yet
        AdSource late = slow.createSource("l");
        InterstitialAd2 quiet = (InterstitialAd2) topOn.createSource("q");
        ATInterstitial.fail = 2; // never answers
        new ParallelBiddingWaterfall(new AdSource[]{quiet, late}).load(rc);
        // Past the 15 s timeout with nothing filled, there is still no answer; the timeout answers
        // only once some source has an ad.
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        check();
        slow.initialize(act); // late fills after the 15 s timeout: answer without quiet
        check(true);
        // Each load answers only once, and nothing more arrives later.
        ShadowLooper.idleMainLooper(100, TimeUnit.SECONDS);
        check();
        new ParallelBiddingWaterfall(new AdSource[]{max, topOn.createSource("q2")}).load(rc);
        check(); // MAX answers at once, q2 never: answer when the timeout is up
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        check(true);
        ATInterstitial.fail = 0;
        // top and MAX both hold ads from earlier loads; MAX, the higher price, is shown through
        // its sequential wrapper.
        w = new ParallelBiddingWaterfall(new AdSource[]{top, new SequentialWaterfall(new AdSource[]{max}), quiet});
        w.show(act, true, sc);
        assertTrue(max.isShowing());
        assertTrue(quiet.loading);
        check(true);
    }

    @Test public void j11_rotating() {
        // The stored index is the source used last, and a rotating waterfall starts from the one
        // after it, so with 0 stored the load tries TopOn at index 1 first.
        PrefsHelper.editor().putLong(RotatingWaterfall.INDEX_KEY, 0).commit();
        RotatingWaterfall w = new RotatingWaterfall(new AdSource[]{max, top});
        ATInterstitial.fail = 1;
        w.load(rc);
        assertTrue(top.loading);
        assertFalse(max.isLoading());
        check(true); // TopOn failed, round to MAX
        ATInterstitial.fail = 0;
        // Fills TopOn outside the waterfall, so the show below finds it ready and stores index 1.
        top.load(null);
        ShadowLooper.idleMainLooper();
        w.show(act, true, sc);
        assertTrue(top.adShowing);
        check(true);
        // A new instance reads the stored 1, so its show wraps round to MAX at 0, which is then
        // stored in turn.
        w = new RotatingWaterfall(new AdSource[]{max, top});
        assertEquals(1, w.lastIndex);
        w.show(act, true, sc);
        assertTrue(max.isShowing());
        check(true);
        assertEquals(0, new RotatingWaterfall(new AdSource[]{max, top}).lastIndex);
    }
}
