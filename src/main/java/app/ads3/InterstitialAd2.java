/*
 * Wraps one interstitial placement as a waterfall AdSource. load creates the ATInterstitial
 * lazily, registers this object as both of its listeners, and arms a 90-second load timeout; the
 * loaded and load-failed callbacks cancel that timeout and post the stored ResultCallback through
 * Scheduler. show sets adShowing, stores the ShowCallback and arms a show timeout. Close, video
 * error, or that timeout (through destroy) clear the flag and complete the callback. TimeoutTask
 * reads and writes loading and loadCallback directly, and a displayed or failed ad triggers
 * load(null) to preload the next one.
 */
package app.ads3;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import app.waterfall.AdKeys;
import app.waterfall.AdSource;
import app.waterfall.AdWaterfallFactory;
import app.waterfall.ResultCallback;
import app.waterfall.ShowCallback;

import app.poll.AdEventBuilder;
import app.poll.Scheduler;

import app.device.RemoteConfig;

import app.misc.SessionTracker;

import app.core2.NativeBridge;

import tasks.CallbackTask;

import logging.AdLogger;

import events.EventNames;

public final class InterstitialAd2 implements AdSource, ATInterstitialListener, ATAdSourceStatusListener {
    /**
     * Blocks overlapping shows; set in show and cleared by close, video error or destroy.
     */
    public boolean adShowing;
    public ATInterstitial interstitial;
    public ResultCallback loadCallback;
    public ShowCallback showCallback;
    /**
     * Publisher revenue of the most recently filled ad source; getPrice returns it and the revenue
     * event reports it.
     */
    public double revenue;
    /**
     * Limits click events to one per loaded ad; onInterstitialAdLoaded resets it.
     */
    public boolean clicked;
    /**
     * The flag given to the latest show call, copied into the events this ad sends.
     */
    public boolean pendingShow;
    /**
     * Cleared by the load callbacks and by TimeoutTask; volatile makes each write visible across
     * threads.
     */
    public volatile boolean loading;
    public final String placementId;
    /**
     * Mode 0 ends an overlong show through destroy; mode 1 fails a load that is still running.
     */
    public final TimeoutTask showTimeoutTask;
    public final TimeoutTask loadTimeoutTask;

    static {
        NativeBridge.decode(new byte[]{});
    }

    public InterstitialAd2(String placementId) {
        this.placementId = placementId;
        this.showTimeoutTask = new TimeoutTask(this, 0);
        this.loadTimeoutTask = new TimeoutTask(this, 1);
    }

    @Override
    public final void load(ResultCallback callback) {
        if (this.isReady()) {
            if (callback != null) {
                callback.onResult(true);
            }

        } else if (this.loading) {
            if (this.loadCallback == null) {
                this.loadCallback = callback;
            } else if (callback != null) {
                callback.onResult(false);
            }

        } else {
            this.loadCallback = callback;
            this.loading = true;
            // Created once and reused, so the listeners are registered only on the first load.
            if (this.interstitial == null) {
                this.interstitial = new ATInterstitial(AdWaterfallFactory.appContext, this.placementId);
                this.interstitial.setAdListener(this);
                this.interstitial.setAdSourceStatusListener(this);
            }

            this.interstitial.load();

            // 90000 ms is 90 s; if neither the loaded nor the failed callback arrives first,
            // TimeoutTask mode 1 answers false.
            Scheduler.schedule(90000L, this.loadTimeoutTask);
        }
    }

    @Override
    public final void show(Activity activity, boolean pendingShow, ShowCallback callback) {
        // A second show while one is on screen is logged and refused with onShown(false), leaving
        // the current show untouched.
        if (adShowing) {
            String tag = NativeBridge.decode(new byte[]{});
            AdLogger logger = new AdLogger(tag);
            String pendingKey = NativeBridge.decode(new byte[]{});
            logger.put(pendingShow, pendingKey);
            String secondKey = NativeBridge.decode(new byte[]{});
            logger.put(NativeBridge.decode(new byte[]{}), secondKey);
            String thirdKey = NativeBridge.decode(new byte[]{});
            logger.put(NativeBridge.decode(new byte[]{}), thirdKey);
            logger.send();
            callback.onShown(false);
            return;
        }
        this.adShowing = true;
        this.showCallback = callback;
        this.pendingShow = pendingShow;
        this.interstitial.show(activity);
        // Seconds come from remote config, defaulting to 90, and are scaled to milliseconds; a
        // value of 30 schedules 30000 ms.
        Scheduler.schedule(RemoteConfig.getConfig().optInt(NativeBridge.decode(new byte[]{}), 90) * 1000L, this.showTimeoutTask);
    }

    @Override
    public final double getPrice() {
        return this.revenue;
    }

    @Override
    public final boolean isReady() {
        ATInterstitial interstitial = this.interstitial;
        // False until load has created the interstitial.
        return interstitial != null && interstitial.isAdReady();
    }

    @Override
    public final void destroy() {
        // Does nothing when no show is active, so a call after close or video error has no effect.
        if (this.adShowing) {
            this.adShowing = false;
            Scheduler.cancel(this.showTimeoutTask);
            if (this.showCallback != null) {
                String tag = NativeBridge.decode(new byte[]{});
                AdLogger logger = new AdLogger(tag);
                String key = NativeBridge.decode(new byte[]{});
                logger.put(NativeBridge.decode(new byte[]{}), key);
                logger.send();
                showCallback.onShown(true);
                showCallback = null;
            }
        }
    }

    @Override
    public final void onAdSourceAttempt(ATAdInfo info) {
    }

    @Override
    public final void onAdSourceBiddingAttempt(ATAdInfo info) {
    }

    @Override
    public final void onAdSourceBiddingFail(ATAdInfo info, AdError error) {
    }

    @Override
    public final void onAdSourceBiddingFilled(ATAdInfo info) {
    }

    @Override
    public final void onAdSourceLoadFail(ATAdInfo info, AdError error) {
    }

    @Override
    public final void onAdSourceLoadFilled(ATAdInfo info) {
        // Each filled source overwrites this, so the last fill before the ad is shown sets the
        // price.
        this.revenue = info.getPublisherRevenue();
    }

    @Override
    public final void onInterstitialAdClicked(ATAdInfo info) {
        // Set on every click, including repeats, while only the first click per loaded ad sends an
        // event.
        SessionTracker.enabled = true;
        if (!this.clicked) {
            this.clicked = true;
            String evName = EventNames.CLICKED;
            AdEventBuilder builder = new AdEventBuilder(evName);
            builder.setPending(this.pendingShow);
            builder.setSdkKey(AdKeys.SDK_KEY);
            String unit = this.placementId;
            builder.setPlacementId(unit);
            builder.setTag(NativeBridge.decode(new byte[]{}));
            builder.setAdUnitId(unit);
            builder.setType(2);
            builder.send();
        }
    }

    @Override
    public final void onInterstitialAdClose(ATAdInfo info) {
        // Callback is cleared before posting, so a later destroy cannot report this show a second
        // time.
        this.adShowing = false;
        Scheduler.cancel(this.showTimeoutTask);
        ShowCallback cb = this.showCallback;
        if (cb != null) {
            this.showCallback = null;
            // The trailing 4 also appears on the video-error path, and 3 on both load results.
            Scheduler.post(new CallbackTask(this, cb, true, 4));
        }
    }

    @Override
    public final void onInterstitialAdLoadFail(AdError error) {
        String eventName = EventNames.LOAD_FAILED;

        // Clearing loading and cancelling the timeout first keeps TimeoutTask from also failing
        // this load.
        this.loading = false;
        Scheduler.cancel(this.loadTimeoutTask);
        AdEventBuilder builder = new AdEventBuilder(eventName);
        builder.setSdkKey(AdKeys.SDK_KEY);
        builder.setAdUnitId(this.placementId);
        builder.setType(2);
        builder.setError(error.getCode(), error.getDesc());
        builder.send();
        ResultCallback cb = this.loadCallback;
        if (cb != null) {
            this.loadCallback = null;
            Scheduler.post(new CallbackTask(this, cb, false, 3));
        }
    }

    @Override
    public final void onInterstitialAdLoaded() {

        this.loading = false;
        Scheduler.cancel(this.loadTimeoutTask);
        // A fresh ad resets the click guard so its first click is reported.
        if (clicked) {
            clicked = false;
        }

        String name = EventNames.LOADED;
        AdEventBuilder builder = new AdEventBuilder(name);

        builder.setPending(pendingShow);
        builder.setSdkKey(AdKeys.SDK_KEY);
        builder.setPlacementId(placementId);

        builder.setTag(NativeBridge.decode(new byte[]{}));

        builder.setAdUnitId(placementId);

        builder.setType(2);

        builder.send();

        ResultCallback cb = loadCallback;
        if (cb != null) {
            loadCallback = null;
            Scheduler.post(new CallbackTask(this, cb, true, 3));
        }
    }

    @Override
    public final void onInterstitialAdShow(ATAdInfo info) {
        AdEventBuilder builder = new AdEventBuilder(EventNames.SHOWN);
        builder.setPending(pendingShow);
        String sdkKey = AdKeys.SDK_KEY;
        builder.setSdkKey(sdkKey);
        String placementId = this.placementId;
        builder.setPlacementId(placementId);
        builder.setTag(NativeBridge.decode(new byte[]{}));
        builder.setAdUnitId(placementId);

        int c = 2;

        builder.setType(2);
        builder.send();

        AdEventBuilder eventBuilder = new AdEventBuilder(EventNames.REVENUE);

        eventBuilder.setSdkKey(sdkKey);
        eventBuilder.setAdUnitId(placementId);
        eventBuilder.setPending(pendingShow);
        eventBuilder.setPlacementId(placementId);
        eventBuilder.setTag(NativeBridge.decode(new byte[]{}));
        eventBuilder.setType(c);
        // Sends both the revenue stored when the source filled and the revenue given for the ad
        // actually shown.
        eventBuilder.setRevenue(this.revenue, info.getPublisherRevenue());
        eventBuilder.send();
        // Starts preloading the next ad as soon as this one is displayed, with no caller waiting
        // on the result.
        this.load(null);
    }

    @Override
    public final void onInterstitialAdVideoEnd(ATAdInfo info) {
    }

    @Override
    public final void onInterstitialAdVideoError(AdError error) {
        // Ends the show as close does but reports failure; load(null) runs before the callback is
        // posted.
        this.adShowing = false;
        Scheduler.cancel(this.showTimeoutTask);
        String eventName = EventNames.SHOW_FAILED;
        AdEventBuilder builder = new AdEventBuilder(eventName);
        builder.setSdkKey(AdKeys.SDK_KEY);
        String placementId = this.placementId;
        builder.setAdUnitId(placementId);
        builder.setPending(this.pendingShow);
        builder.setPlacementId(placementId);
        builder.setTag(NativeBridge.decode(new byte[]{}));
        builder.setType(2);
        builder.setError(error.getCode(), error.getDesc());
        builder.send();
        this.load(null);
        ShowCallback cb = this.showCallback;
        if (cb != null) {
            this.showCallback = null;
            Scheduler.post(new CallbackTask(this, cb, false, 4));
        }
    }

    @Override
    public final void onInterstitialAdVideoStart(ATAdInfo info) {
    }
}
