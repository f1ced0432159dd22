/*
 * Robolectric tests for the IronSource and Bigo interstitial adapters and for the IronSource
 * callback tasks. Each helper runs one rule set on an adapter made by iron() or bigo(); results go
 * into r as the callback's name followed by true or false, so each asserted list gives the order
 * in which the answers arrived. Static SDK switches and the session flag are reset before every
 * test.
 */
package app.ads2;

import static org.junit.Assert.*;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.*;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.IntConsumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import app.ads.NativeAdEventRunnable;
import app.misc.SessionTracker;
import app.sdk.callbacks.*;
import app.waterfall.AdSource;
import app.waterfall.ResultCallback;
import app.waterfall.ShowCallback;
import ellanex.BigoAdProvider;
import ellanex.BigoInterstitialAd;
import sg.bigo.ads.BigoAdSdk;
import sg.bigo.ads.api.Bid;

// IronSource (with the SDK callback tasks) and Bigo: adapters made by their factories on the stand-in SDKs
@RunWith(RobolectricTestRunner.class)
public class AdNetworkAdaptersTest {
    final List<String> r = new ArrayList<>();
    final Activity act = Robolectric.buildActivity(Activity.class).get();
    /**
     * A switch value of 1 makes the next operation fail, 2 makes it never answer so only the
     * timeout ends it, and 0 lets it succeed.
     */
    final IntConsumer ironFail = f -> IronSource.fail = f, bigoFail = f -> BigoAdSdk.fail = f;
    MutableLiveData<Boolean> init;

    /**
     * The impression listeners list is static, so it is emptied to keep listeners from earlier
     * tests from carrying over.
     */
    @Before public void reset() { IronSource.fail = BigoAdSdk.fail = 0; SessionTracker.enabled = false; IronSource.impressionListeners.clear(); }

    static void idle(long ms) { ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS); }
    /**
     * l("a") records "atrue" or "afalse", which is how the asserted strings are built.
     */
    ResultCallback l(String n) { return ok -> r.add(n + ok); }
    ShowCallback s(String n) { return ok -> r.add(n + ok); }
    static List<ShadowLog.LogItem> events() { return ShadowLog.getLogsForTag("AdEventBuilder"); }

    IronSourceInterstitialAd iron() {
        InterstitialViewModel f = new InterstitialViewModel();
        f.initialize(RuntimeEnvironment.getApplication());
        init = f.initialized;
        return (IronSourceInterstitialAd) f.createSource("");
    }

    BigoInterstitialAd bigo() {
        BigoAdProvider f = new BigoAdProvider();
        f.initialize(RuntimeEnvironment.getApplication());
        init = f.initialized;
        return (BigoInterstitialAd) f.createSource("slot");
    }

    // load waits for the SDK start and fills once; show while showing fails; the close answers and reloads
    void job(AdSource ad) {
        ad.load(l("l"));
        // The load subscribes to initialized and waits; running the looper delivers the value, the
        // observer removes itself and the load fills.
        assertTrue(init.hasObservers());
        idle(0);
        assertFalse(init.hasObservers());
        assertTrue(ad.isReady());
        ad.show(act, false, s("s"));
        ad.show(act, false, s("again"));
        idle(0);
        // The show made while another is on screen fails at once, ahead of the first show's true.
        assertEquals("[ltrue, againfalse, strue]", r.toString());
        // The close reloads, so the ad is ready again without a new load call.
        assertTrue(ad.isReady());
    }

    @Test public void ironSourceJob() { job(iron()); }

    @Test public void bigoJob() { job(bigo()); }

    // failed load; a second load while loading; the load timeout; a later load fills
    void loadRules(AdSource ad, IntConsumer fail) {
        // Runs posted work so initialization is done before the rules start.
        idle(0);
        fail.accept(1);
        ad.load(l("a"));
        ad.load(l("b"));
        // b is refused at once as a second load while a is loading; a then fails through switch 1.
        idle(0);
        fail.accept(2);
        ad.load(l("c"));
        // Nothing answers c for 89 999 ms; the one more millisecond reaches the 90 000 ms timeout.
        idle(89_999);
        assertEquals("[bfalse, afalse]", r.toString());
        idle(1);
        fail.accept(0);
        ad.load(l("d"));
        idle(0);
        assertEquals("[bfalse, afalse, cfalse, dtrue]", r.toString());
        assertEquals(0.01, ad.getPrice(), 0); // the stand-in's fill price
    }

    @Test public void loadRules() {
        IronSourceInterstitialAd ad = iron();
        loadRules(ad, ironFail);
        // Moving the ready time back 30 minutes expires the fill: the ad is no longer ready and
        // its price drops to 0.
        ad.setLastReadyTime(ad.getLastReadyTime() - 1_800_000);
        assertFalse(ad.isReady());
        assertEquals(0, ad.getPrice(), 0);
        r.clear();
        loadRules(bigo(), bigoFail);
    }

    // show failure answers false; the show timeout gives the ad up and answers
    void showRules(AdSource ad, IntConsumer fail) {
        ad.load(l("l"));
        idle(0);
        fail.accept(1);
        ad.show(act, false, s("f"));
        idle(0);
        fail.accept(0);
        ad.load(l("l"));
        idle(0);
        fail.accept(2);
        ad.show(act, false, s("t"));
        idle(89_999);
        // Under switch 2 the show gets no answer before 90 000 ms.
        assertEquals("[ltrue, ffalse, ltrue]", r.toString());
        idle(1);
        // At the timeout the show answers true, not false.
        assertEquals("[ltrue, ffalse, ltrue, ttrue]", r.toString());
    }

    @Test public void showRules() {
        showRules(iron(), ironFail);
        r.clear();
        showRules(bigo(), bigoFail);
    }

    // one click event per loaded ad, the click flag; the show's revenue event has the fill's price
    void clicksAndRevenue(AdSource ad, Runnable click) {
        SessionTracker.enabled = false;
        ad.load(null);
        idle(0);
        int n = events().size();
        click.run();
        click.run();
        assertTrue(SessionTracker.enabled);
        ad.show(act, false, s("s"));
        idle(0);
        // Two clicks added one event at n, so the show's revenue event lands at n+2.
        assertTrue(events().get(n + 2).msg.endsWith("revenue=0.01/0.01"));
        click.run();
        // The click after the show is logged again, bringing the new events to five.
        assertEquals(n + 5, events().size());
    }

    @Test public void clicksAndRevenue() {
        IronSourceInterstitialAd iron = iron();
        clicksAndRevenue(iron, () -> iron.onAdClicked(null));
        BigoInterstitialAd bigo = bigo();
        // Loads and fills first, so the Bid of that fill can be taken before the helper runs.
        bigo.load(null);
        idle(0);
        Bid bid = bigo.interstitialAd.getBid();
        clicksAndRevenue(bigo, bigo::onAdClicked);
        // After the helper's show, that Bid is marked won.
        assertTrue(bid.won);
    }

    static <T> T spy(Class<T> c, InvocationHandler h) {
        // A dynamic proxy: every call on the interface goes to h with its Method and arguments.
        return c.cast(Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[]{c}, h));
    }

    @Test public void callbackTasksReachListenersThroughHub() throws Exception {
        List<String> seen = Collections.synchronizedList(new ArrayList<>());
        // Records each method name and returns null either way, as the void listener methods
        // expect.
        InvocationHandler h = (p, m, a) -> seen.add(m.getName()) ? null : null;
        // Counted down by the first post and by the last, so await returns only after the hub has
        // run both.
        CountDownLatch done = new CountDownLatch(2);
        e_2 hub = new e_2();
        hub.post(done::countDown); // right after the hub is made
        hub.a = spy(RewardedVideoListener.class, h);
        hub.b = spy(InterstitialListener.class, h);
        hub.c = spy(OfferwallListener.class, h);
        hub.d = spy(SegmentListener.class, h);
        IronSourceError err = new IronSourceError(1, "");
        Placement pl = new Placement();
        for (Runnable t : new Runnable[]{new InterstitialClickedTask(hub), new InterstitialClosedTask(hub),
                new InterstitialLoadFailedTask(hub, err), new InterstitialOpenedTask(hub), new InterstitialReadyTask(hub),
                new InterstitialShowFailedTask(hub, err), new InterstitialShowSucceededTask(hub),
                new OfferwallAvailableTask(hub, true), new OfferwallClosedTask(hub), new OfferwallCreditsFailedTask(hub, err),
                new OfferwallOpenedTask(hub), new OfferwallShowFailedTask(hub, err), new RewardedVideoAvailabilityTask(hub, true),
                new RewardedVideoClickedTask(hub, pl), new RewardedVideoClosedTask(hub), new RewardedVideoEndedTask(hub),
                new RewardedVideoOpenedTask(hub), new RewardedVideoRewardedTask(hub, pl), new RewardedVideoShowFailedTask(hub, err),
                new RewardedVideoStartedTask(hub), new SegmentReceivedTask(hub, ""), new SegmentReceivedTask(hub, "s"),
                done::countDown}) hub.post(t);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // The 22 posted tasks yield exactly 21 listener calls, and no method name appears twice.
        assertEquals(21, new HashSet<>(seen).size());
        assertEquals(21, seen.size());

        seen.clear();
        LevelPlayNativeAd ad = new LevelPlayNativeAd();
        // With no listener set on the ad, the event is dropped without error.
        new NativeAdEventRunnable(ad, null, 0).run();
        ad.c = spy(LevelPlayNativeAdListener.class, h);
        new NativeAdEventRunnable(ad, null, 0).run();
        new NativeAdEventRunnable(ad, null, 1).run();
        // Mode 0 reaches onAdImpression and mode 1 onAdClicked; the earlier run added nothing.
        assertEquals(List.of("onAdImpression", "onAdClicked"), seen);
    }
}
