/*
 * Wraps one Bigo interstitial slot as a waterfall ad source. load requests an ad, and the SDK
 * answers through onAdLoaded or onError, while run acts as a 90-second load timeout. show displays
 * the held ad, and the SDK's interaction callbacks log impressions, clicks and revenue. Then
 * onAdClosed or onAdError drops the ad, starts a fresh load and reports to the show callback. The
 * loading and showing flags, together with pendingCallback and callback, carry state between these
 * calls, and a request only goes out once the provider's initialized flag is true.
 */
package ellanex

import android.app.Activity
import app.core2.NativeBridge
import app.misc.SessionTracker
import app.core.DeferredAction
import app.device.RemoteConfig
import events.EventNames
import app.util.Helpers
import logging.AdLogger
import app.poll.AdEventBuilder
import app.poll.Scheduler
import sg.bigo.ads.api.AdError
import sg.bigo.ads.api.AdInteractionListener
import sg.bigo.ads.api.AdLoadListener
import sg.bigo.ads.api.InterstitialAd
import sg.bigo.ads.api.InterstitialAdLoader
import sg.bigo.ads.api.InterstitialAdRequest
import app.waterfall.AdKeys
import app.waterfall.AdSource
import app.waterfall.ResultCallback
import app.waterfall.ShowCallback

class BigoInterstitialAd(
    @JvmField val provider: BigoAdProvider,
    @JvmField val slotId: String
) : AdSource, Runnable, AdLoadListener<InterstitialAd>, AdInteractionListener {

    @JvmField
    var interstitialAd: InterstitialAd? = null
    @JvmField
    var loader: InterstitialAdLoader? = null
    /**
     * True from the moment load issues or defers a request until onAdLoaded, onError or run clears
     * it. While it is set, load queues callers or turns them away.
     */
    @Volatile
    @JvmField
    var loading = false
    @JvmField
    var showing = false
    /**
     * The bid price divided by 1000, captured when the ad loads, so a bid price of 2.5 gives
     * 0.0025. getPrice returns it only while the ad is ready.
     */
    @JvmField
    var revenue = 0.0
    @JvmField
    var callback: ShowCallback? = null
    /**
     * Limits click logging to the first click on each loaded ad. onAdLoaded clears it for the next
     * ad.
     */
    @JvmField
    var clickTracked = false
    /**
     * Copied from show and passed to setPending on every event this class logs.
     */
    @JvmField
    var muted = false
    /**
     * Holds only one waiting caller. A second load during a pending load gets false at once.
     */
    @JvmField
    var pendingCallback: ResultCallback? = null
    /**
     * Show timeout. show schedules it, and destroy, onAdClosed and onAdError cancel it.
     */
    @JvmField
    val timeoutTask = DeferredAction(this, 9)

    companion object {
        // Decodes two constants when the class is loaded; the results are not kept.
        init {
            NativeBridge.decode(byteArrayOf())
            NativeBridge.decode(byteArrayOf())
        }
    }

    /**
     * Readiness is checked first, so a held unexpired ad answers true without a new request. A
     * showing ad answers false.
     */
    override fun load(callback: ResultCallback?) {
        if (isReady()) {
            callback?.onResult(true)
        } else if (showing) {
            callback?.onResult(false)
        } else if (loading) {
            if (pendingCallback == null) {
                pendingCallback = callback
            } else {
                callback?.onResult(false)
            }
        } else {
            pendingCallback = callback
            loading = true
            if (loader == null) {
                loader = InterstitialAdLoader.Builder().withAdLoadListener(this).build()
            }
            // Until the provider reports initialized, the request is handed to ProviderObserver
            // and no timeout is scheduled here. loading stays true meanwhile, so later calls queue
            // or fail.
            if (!provider.initialized.value!!) {
                provider.initialized.observeForever(ProviderObserver(this))
            } else {
                val request = InterstitialAdRequest.Builder().withSlotId(slotId).build()
                val adLoader = loader
                adLoader!!.loadAd(request)
                // Load timeout, handled in run().
                Scheduler.schedule(90000L, this)
            }
        }
    }

    override fun show(activity: Activity, muted: Boolean, callback: ShowCallback) {
        when {
            // A second show while one is on screen is logged and refused with onShown(false). The
            // first show's callback stays in place.
            showing -> {
                val tag = NativeBridge.decode(byteArrayOf())
                val logger = AdLogger(tag)
                val flagKey = NativeBridge.decode(byteArrayOf())
                logger.put(muted, flagKey)
                val firstKey = NativeBridge.decode(byteArrayOf())
                logger.put(NativeBridge.decode(byteArrayOf()), firstKey)
                val secondKey = NativeBridge.decode(byteArrayOf())
                logger.put(NativeBridge.decode(byteArrayOf()), secondKey)
                logger.send()
                callback.onShown(false)
            }
            else -> {
                // Set before the SDK call so that load and further shows treat the slot as busy
                // while the ad is up.
                showing = true
                this.callback = callback
                this.muted = muted
                val ad = interstitialAd
                ad!!.setAdInteractionListener(this@BigoInterstitialAd)
                try {
                    // A bid is reported as won at its own price before the ad is displayed.
                    if (interstitialAd!!.getBid() != null) {
                        interstitialAd!!.getBid().notifyWin(interstitialAd!!.getBid().getPrice(), NativeBridge.decode(byteArrayOf()))
                    }
                    interstitialAd!!.show()
                    // Display timeout in milliseconds, taken from remote config with a default of
                    // 90. A configured 30 gives 30000.
                    val timeout = RemoteConfig.getConfig().optInt(NativeBridge.decode(byteArrayOf()), 90) * 1000L
                    Scheduler.schedule(timeout, timeoutTask)
                } catch (e: IllegalArgumentException) {
                    Helpers.reportError(e)
                    showing = false
                    this@BigoInterstitialAd.callback?.let {
                        it.onShown(false)
                        this@BigoInterstitialAd.callback = null
                    }
                }
            }
        }
    }

    /**
     * Ready means an ad object is held and the SDK does not flag it as expired.
     */
    override fun isReady(): Boolean {
        val ad = interstitialAd
        return ad != null && !ad.isExpired
    }

    override fun getPrice(): Double {
        return if (isReady()) revenue else 0.0
    }

    /**
     * Does nothing unless an ad is showing. In that case it tears the ad down and reports
     * onShown(true), the same result as a normal close.
     */
    override fun destroy() {
        if (showing) {
            showing = false
            Scheduler.cancel(timeoutTask)
            val ad = interstitialAd
            ad?.destroy()
            interstitialAd = null
            callback?.let {
                val tag = NativeBridge.decode(byteArrayOf())
                val logger = AdLogger(tag)
                val key = NativeBridge.decode(byteArrayOf())
                logger.put(NativeBridge.decode(byteArrayOf()), key)
                logger.send()
                it.onShown(true)
                callback = null
            }
        }
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        interstitialAd = ad
        loading = false
        // Cancels the load timeout so run cannot later discard this ad.
        Scheduler.cancel(this)
        if (ad.getBid() != null) {
            revenue = ad.getBid().getPrice() / 1000.0
        }
        // Clearing the flag here lets the first click on the new ad be logged.
        if (clickTracked) {
            clickTracked = false
        }
        val logger = AdEventBuilder(EventNames.LOADED)
        logger.setPending(muted)
        logger.setSdkKey(AdKeys.BIGO)
        logger.setAdUnitId(slotId)
        logger.setTag(NativeBridge.decode(byteArrayOf()))
        logger.setPlacementId(slotId)
        logger.setType(6)
        logger.send()
        // Only the queued caller of load hears the result; callers turned away earlier already got
        // false.
        pendingCallback?.let {
            it.onResult(true)
            pendingCallback = null
        }
    }

    override fun onError(error: AdError) {
        // loading and the timeout are cleared before notifying, so the callback can start a new
        // load at once.
        loading = false
        Scheduler.cancel(this)
        val logger = AdEventBuilder(EventNames.LOAD_FAILED)
        logger.setSdkKey(AdKeys.BIGO)
        logger.setPlacementId(slotId)
        logger.setType(6)
        logger.setError(error.getCode(), error.getMessage())
        logger.send()
        pendingCallback?.let {
            it.onResult(false)
            pendingCallback = null
        }
    }

    override fun onAdImpression() {
        val eventName = EventNames.SHOWN
        val logger = AdEventBuilder(eventName)
        logger.setPending(muted)
        logger.setSdkKey(AdKeys.BIGO)
        logger.setAdUnitId(slotId)
        logger.setTag(NativeBridge.decode(byteArrayOf()))
        logger.setPlacementId(slotId)
        logger.setType(6)
        logger.send()
        // Revenue is logged only for a bid with a positive price. setRevenue receives both the
        // value stored at load time and the price read now, each divided by 1000.
        if (interstitialAd!!.getBid() != null) {
            val price = interstitialAd!!.getBid().getPrice() / 1000.0
            if (price > 0.0) {
                val eventName2 = EventNames.REVENUE
                val logger2 = AdEventBuilder(eventName2)
                logger2.setSdkKey(AdKeys.BIGO)
                logger2.setPending(muted)
                logger2.setAdUnitId(slotId)
                logger2.setTag(NativeBridge.decode(byteArrayOf()))
                logger2.setPlacementId(slotId)
                logger2.setType(6)
                logger2.setRevenue(revenue, price)
                logger2.send()
            }
        }
    }

    override fun onAdClicked() {
        // Set on every click, including repeat clicks that are not logged.
        SessionTracker.enabled = true
        if (!clickTracked) {
            clickTracked = true
            val eventName = EventNames.CLICKED
            val logger = AdEventBuilder(eventName)
            logger.setPending(muted)
            logger.setSdkKey(AdKeys.BIGO)
            logger.setAdUnitId(slotId)
            logger.setTag(NativeBridge.decode(byteArrayOf()))
            logger.setPlacementId(slotId)
            logger.setType(6)
            logger.send()
        }
    }

    override fun onAdOpened() {
    }

    /**
     * Order matters: showing is cleared and the ad dropped before load(null), so load sees the
     * slot as neither busy nor ready and issues a fresh request. If no load was running, that call
     * also replaces pendingCallback with null.
     */
    override fun onAdClosed() {
        showing = false
        Scheduler.cancel(timeoutTask)
        val ad = interstitialAd
        ad?.destroy()
        interstitialAd = null
        load(null)
        callback?.let { it.onShown(true); callback = null }
    }

    /**
     * Same cleanup as onAdClosed, except that the show failure is logged and the caller gets
     * onShown(false).
     */
    override fun onAdError(error: AdError) {
        showing = false
        Scheduler.cancel(timeoutTask)
        val eventName = EventNames.SHOW_FAILED
        val logger = AdEventBuilder(eventName)
        logger.setSdkKey(AdKeys.BIGO)
        logger.setPending(muted)
        logger.setAdUnitId(slotId)
        logger.setTag(NativeBridge.decode(byteArrayOf()))
        logger.setPlacementId(slotId)
        logger.setType(6)
        logger.setError(error.getCode(), error.getMessage())
        logger.send()
        interstitialAd?.destroy(); interstitialAd = null
        load(null)
        callback?.let { it.onShown(false); callback = null }
    }

    // Load timeout: gives up on a load that is still pending.
    override fun run() {
        // onAdLoaded and onError clear this flag, so a timeout firing after a finished load does
        // nothing.
        if (loading) {
            val logger = AdLogger(NativeBridge.decode(byteArrayOf()))
            val key = NativeBridge.decode(byteArrayOf())
            logger.put(NativeBridge.decode(byteArrayOf()), key)
            logger.send()
            loading = false
            // Any held ad is dropped as well, so isReady is false after a timeout.
            interstitialAd?.destroy()
            interstitialAd = null
            pendingCallback?.let {
                it.onResult(false)
                pendingCallback = null
            }
        }
    }
}
