/*
 * Drives one MAX interstitial ad unit through load, show and teardown, and reports each lifecycle
 * step as an analytics event. load creates the wrapped ad on first use. It then either waits on
 * the entry's load condition or starts loading and schedules the controller itself as a 90-second
 * timeout. The SDK listener callbacks cancel that timeout and answer the waiting load caller. show
 * stores its callback and schedules a separate deferred action as the show timeout, which hidden,
 * display-failed and destroy cancel. When a show ends by hiding or by failure, the next load
 * starts.
 */
package app.ads.interstitial

import android.app.Activity
import app.core.DeferredAction
import app.core2.NativeBridge
import app.misc.SessionTracker
import app.device.RemoteConfig
import events.EventNames
import logging.AdLogger
import app.poll.AdEventBuilder
import app.poll.Scheduler
import app.waterfall.AdKeys
import app.waterfall.AdSource
import app.waterfall.OneShotObserver
import app.waterfall.ResultCallback
import app.waterfall.ShowCallback
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import app.util.Helpers
import java.lang.ref.WeakReference

/**
 * MaxInterstitialController
 *
 * Wraps MAX interstitial with:
 * - Load/show state tracking
 * - Load and show timeouts
 * - Click tracking per loaded ad
 */
class MaxInterstitialController(
    @JvmField val entry: AdConfig2,
    val adUnitId: String
) : AdSource, MaxAdListener, MaxAdRevenueListener, Runnable {

    /**
     * Created lazily by load. It is set back to null by destroy during a show and by the load
     * timeout, so the next load builds a fresh wrapper.
     */
    @JvmField var newAd: InterstitialAdWrapper? = null

    // internal states
    @Volatile var isLoading = false
    /**
     * True from show until the ad is hidden, fails to display, is destroyed or throws during
     * showAd. While it is true, load answers false and show refuses.
     */
    var isShowing  = false

    /**
     * Updated on each show and attached as the pending flag to later load, shown, click and
     * revenue events.
     */
    var isPrimary   = false
    /**
     * Time of the last successful load. isReady treats the ad as stale 1,800,000 ms (30 minutes)
     * after it.
     */
    var loadedAt    = 0L
    var revenue     = 0.0
    /**
     * Reset on each load, so only the first click per loaded ad sends an event.
     */
    var hasClicked  = false

    /**
     * Holds at most one waiting load caller and is cleared once that caller is answered.
     */
    var loadCb: ResultCallback? = null
    var showCb: ShowCallback?   = null

    // runs when a shown ad does not report back in time
    val showTimeoutRun = DeferredAction(this, 11)

    // ── load ───────────────────────────────────────────────────────────────

    override fun load(callback: ResultCallback?) {
        // prepare ad object
        if (newAd == null) {
            // Registers the controller as listener so the MAX callbacks below reach it.
            newAd = InterstitialAdWrapper(entry, adUnitId).apply { setListener(this@MaxInterstitialController) }
        }

        // A fresh loaded ad answers true before the showing and loading checks run.
        if (isReady()) { callback?.onResult(true); return }
        if (isShowing) { callback?.onResult(false); return }
        if (isLoading) {
            // Only one waiting caller is kept. A preload started with load(null) leaves the slot
            // empty, so the next caller takes it, while any later caller gets false at once.
            if (loadCb == null) loadCb = callback else callback?.onResult(false)
            return
        }

        loadCb    = callback
        isLoading = true

        val ready = entry.loadCondition.value as Boolean
        // When the condition is false, loading is handed to a one-shot observer and no timeout is
        // scheduled here.
        if (!ready) {
            entry.loadCondition.observeForever(OneShotObserver(this, 2))
        } else {
            // The controller is the Runnable, so run fires after 90,000 ms unless onAdLoaded or
            // onAdLoadFailed cancels it first.
            newAd?.loadAd()

            // timeout guard
            Scheduler.schedule(90000L, this)
        }
    }

    // ── show ───────────────────────────────────────────────────────────────

    override fun show(activity: Activity, primary: Boolean, callback: ShowCallback) {
        // A second show during an active one is logged and refused with onShown(false).
        if (isShowing) {
            AdLogger(NativeBridge.decode(byteArrayOf())).apply {
                put(primary, NativeBridge.decode(byteArrayOf()))
                put(NativeBridge.decode(byteArrayOf()), NativeBridge.decode(byteArrayOf()))
                put(NativeBridge.decode(byteArrayOf()), NativeBridge.decode(byteArrayOf()))
                send()
            }
            callback.onShown(false); return
        }

        // State is recorded before showAd so that the listener callbacks find the caller's
        // callback.
        isShowing = true
        showCb    = callback
        this.isPrimary = primary

        // Requires a created ad; callers are expected to check isReady before show.
        newAd!!.setRevenueListener(this)
        try {
            val wrapper = newAd!!
            // Both references are weak, so the wrapper and its tracker do not keep the activity
            // alive.
            wrapper.activityRef = WeakReference(activity)
            wrapper.activityTracker.activityRef = WeakReference(activity)
            wrapper.showAd()
            // The timeout is remote-config seconds with a default of 90, which gives 90 * 1000 =
            // 90,000 ms.
            Scheduler.schedule(RemoteConfig.config.optInt(NativeBridge.decode(byteArrayOf()), 90) * 1000L, showTimeoutRun)
        } catch (ex: IllegalArgumentException) {
            Helpers.reportError(ex)
            isShowing = false
            showCb?.onShown(false)
            showCb = null
        }
    }

    // ── isReady ────────────────────────────────────────────────────────────

    override fun isReady(): Boolean = newAd?.isReady() == true
        && System.currentTimeMillis() - loadedAt < 1800000L

    /**
     * An ad loaded 31 minutes ago prices at 0.0 even though revenue still holds its value.
     */
    override fun getPrice(): Double = if (isReady()) revenue else 0.0

    // ── destroy ────────────────────────────────────────────────────────────

    override fun destroy() {
        // Acts only during a show. It cancels the timeout, drops the ad, logs the event, and
        // reports the show to the caller as completed with true.
        if (isShowing) {
            isShowing = false
            Scheduler.cancel(showTimeoutRun)
            newAd?.destroy()
            newAd = null
            showCb?.let {
                AdLogger(NativeBridge.decode(byteArrayOf())).apply {
                    put(NativeBridge.decode(byteArrayOf()), NativeBridge.decode(byteArrayOf()))
                    send()
                }
                it.onShown(true); showCb = null
            }
        }
    }

    // ── MaxAdListener ──────────────────────────────────────────────────────

    override fun onAdLoaded(ad: MaxAd) {
        isLoading = false
        // Stops the 90-second load timeout scheduled in load.
        Scheduler.cancel(this)
        loadedAt = System.currentTimeMillis()
        // Kept for getPrice and for the revenue event.
        revenue  = ad.revenue
        hasClicked = false

        AdEventBuilder(EventNames.LOADED).apply {
            setPending(isPrimary); setSdkKey(AdKeys.SDK); setPlacementId(ad.networkPlacement)
            setTag(ad.networkName); setAdUnitId(adUnitId); setType(1)
            send()
        }

        loadCb?.onResult(true)
        loadCb = null
    }

    /**
     * The parameter shadows the property, so the event reads the property through the qualified
     * this.
     */
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        isLoading = false
        Scheduler.cancel(this)

        AdEventBuilder(EventNames.LOAD_FAILED).apply {
            setSdkKey(AdKeys.SDK); setAdUnitId(this@MaxInterstitialController.adUnitId); setType(1)
            setError(error.code, error.message)
            send()
        }

        loadCb?.onResult(false)
        loadCb = null
    }

    /**
     * Only reports the event. Show state changes wait for hidden or display-failed.
     */
    override fun onAdDisplayed(ad: MaxAd) {
        AdEventBuilder(EventNames.SHOWN).apply {
            setPending(isPrimary); setSdkKey(AdKeys.SDK); setPlacementId(ad.networkPlacement)
            setTag(ad.networkName); setAdUnitId(adUnitId); setType(1)
            send()
        }
    }

    override fun onAdHidden(ad: MaxAd) {
        isShowing = false
        Scheduler.cancel(showTimeoutRun)
        // Starts the next load before the show caller is told; load(null) has no caller to answer.
        load(null)   // preload next
        showCb?.let { it.onShown(true); showCb = null }
    }

    /**
     * The show timeout is cancelled, failure is reported, a new load starts, and the caller gets
     * false.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        isShowing = false
        Scheduler.cancel(showTimeoutRun)

        AdEventBuilder(EventNames.SHOW_FAILED).apply {
            setSdkKey(AdKeys.SDK); setAdUnitId(adUnitId); setPending(isPrimary)
            setPlacementId(ad.networkPlacement); setTag(ad.networkName)
            setType(1)
            setError(error.code, error.message)
            send()
        }

        // preload for next show
        load(null)

        showCb?.let { it.onShown(false); showCb = null }
    }

    override fun onAdClicked(ad: MaxAd) {
        // Set on every click, while the click event is sent once per loaded ad.
        SessionTracker.enabled = true
        if (!hasClicked) {
            hasClicked = true
            AdEventBuilder(EventNames.CLICKED).apply {
                setPending(isPrimary); setSdkKey(AdKeys.SDK); setPlacementId(ad.networkPlacement)
                setTag(ad.networkName); setAdUnitId(adUnitId); setType(1)
                send()
            }
        }
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        AdEventBuilder(EventNames.REVENUE).apply {
            setSdkKey(AdKeys.SDK); setAdUnitId(adUnitId); setPending(isPrimary)
            setPlacementId(ad.networkPlacement); setTag(ad.networkName); setType(1)
            // Sends both the revenue stored at load time and the revenue reported in this
            // callback.
            setRevenue(revenue, ad.revenue)
            send()
        }
    }

    override fun run() {
        // If loading is still in progress when the timeout fires, the ad is discarded and the
        // waiting caller gets false. A load that already finished leaves nothing to do.
        if (isLoading) {
            AdLogger(NativeBridge.decode(byteArrayOf())).apply {
                put(NativeBridge.decode(byteArrayOf()), NativeBridge.decode(byteArrayOf()))
                send()
            }
            isLoading = false
            newAd?.destroy()
            newAd = null
            loadCb?.onResult(false)
            loadCb = null
        }
    }
}
