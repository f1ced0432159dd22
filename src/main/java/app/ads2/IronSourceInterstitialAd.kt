/*
 * Wraps the IronSource interstitial SDK as an AdSource. load and show call the SDK, and its
 * listener callbacks update the shared flags loading, showing and opened, then pass results to the
 * stored loadCallback or showCallback. Each load is capped by a 90-second timeout handled in
 * run(). Every lifecycle step is reported through AdEventBuilder with type 5, and a close or
 * failed show starts a new load at once.
 */
package app.ads2

import android.app.Activity

import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener

import app.core.DeferredAction

import app.device.RemoteConfig

import app.misc.SessionTracker

import app.poll.AdEventBuilder
import app.poll.Scheduler

import app.core2.NativeBridge

import app.waterfall.AdKeys
import app.waterfall.AdSource
import app.waterfall.OneShotObserver
import app.waterfall.ResultCallback
import app.waterfall.ShowCallback

import app.util.Helpers

import events.EventNames

import tasks.CallbackTask

import logging.AdLogger

class IronSourceInterstitialAd(
    @JvmField val viewModel: InterstitialViewModel,
) : AdSource, LevelPlayInterstitialListener, Runnable, ImpressionDataListener {
    val adUnitId = TAG

    @Volatile
    var loading = false
    var showing = false
    var opened = false
    /**
     * Set in onAdReady. isReady measures from it, so an ad loaded at t=0 counts as ready until
     * t=1,799,999 ms.
     */
    var lastReadyTime: Long = 0
    /**
     * Cleared only in onAdReady, so at most one CLICKED event is sent per loaded ad.
     */
    var clickReported = false
    /**
     * Only one pending load caller is kept. load answers any extra caller with false right away.
     */
    var loadCallback: ResultCallback? = null
    var showCallback: ShowCallback? = null
    var fromCache = false
    var revenue = 0.0
    /**
     * Scheduled after showInterstitial and cancelled on close, on show failure or in destroy.
     */
    val timeoutTask = DeferredAction(this, 10)

    // A loaded ad counts as ready for at most 30 minutes.
    override fun isReady(): Boolean =
        !opened && IronSource.isInterstitialReady() && System.currentTimeMillis() - lastReadyTime < 1800000

    /**
     * An expired or opened ad is priced at 0.0.
     */
    override fun getPrice(): Double = if (isReady()) revenue else 0.0

    /**
     * Answers true at once when an ad is ready and false while one is showing. Otherwise it starts
     * at most one SDK load at a time.
     */
    override fun load(callback: ResultCallback?) {
        if (isReady()) {
            callback?.onResult(true)
            return
        }
        if (showing) {
            callback?.onResult(false)
        } else if (loading) {
            if (loadCallback == null) {
                loadCallback = callback
            } else {
                callback?.onResult(false)
            }
        } else {
            loadCallback = callback
            loading = true
            // initialized must already hold a value, or !! throws. While it is false, the load
            // waits for an observer instead of calling the SDK.
            if (!viewModel.initialized.value!!) {
                viewModel.initialized.observeForever(OneShotObserver(this, 1))
            } else {
                IronSource.loadInterstitial()
                // 90000 ms is 90 s. If neither onAdReady nor onAdLoadFailed cancels this first,
                // run() abandons the load.
                Scheduler.schedule(90000L, this)
            }
        }
    }

    /**
     * A second show while one is on screen is logged and rejected with onShown(false). callback
     * must be non-null in that case.
     */
    override fun show(activity: Activity, fromCache: Boolean, callback: ShowCallback?) {
        if (showing) {
            val logger = AdLogger(NativeBridge.decode(byteArrayOf()))
            logger.put(fromCache, NativeBridge.decode(byteArrayOf()))
            logger.put(NativeBridge.decode(byteArrayOf()), NativeBridge.decode(byteArrayOf()))
            logger.put(NativeBridge.decode(byteArrayOf()), NativeBridge.decode(byteArrayOf()))
            logger.send()
            callback!!.onShown(false)
        } else {
            showing = true
            this.showCallback = callback
            this.fromCache = fromCache
            try {
                IronSource.showInterstitial(activity)
                // The timeout is read from remote config in seconds with a default of 90, so 90
                // becomes 90000 ms.
                Scheduler.schedule(
                    RemoteConfig.getConfig()
                        .optInt(NativeBridge.decode(byteArrayOf()), 90) * 1000L, timeoutTask
                )
            } catch (e: IllegalArgumentException) {
                // Undoes the showing flag and fails the callback at once. No timeout is scheduled
                // on this path.
                Helpers.reportError(e)
                showing = false
                if (showCallback != null) {
                    showCallback!!.onShown(false)
                    showCallback = null
                }
            }
        }
    }

    override fun onAdClicked(adInfo: AdInfo?) {
        SessionTracker.enabled = true
        if (!clickReported) {
            clickReported = true
            val event = AdEventBuilder(EventNames.CLICKED)
            event.setPending(fromCache)
            event.setSdkKey(AdKeys.SDK_KEY)
            event.setPlacementId(adUnitId)
            event.setTag(NativeBridge.decode(byteArrayOf()))
            event.setAdUnitId(adUnitId)
            event.setType(5)
            event.send()
        }
    }

    override fun onAdClosed(adInfo: AdInfo?) {
        showing = false
        Scheduler.cancel(timeoutTask)
        // Reloads right away so the next show can find an ad ready, then posts the show callback
        // with true.
        load(null)
        val callback = showCallback
        if (callback != null) {
            showCallback = null
            Scheduler.post(CallbackTask(this, callback, true, 2))
        }
    }

    /**
     * Clearing loading and cancelling the timeout first keeps run() from also failing this load.
     */
    override fun onAdLoadFailed(ironSourceError: IronSourceError?) {
        loading = false
        Scheduler.cancel(this)
        val event = AdEventBuilder(EventNames.LOAD_FAILED)
        event.setSdkKey(AdKeys.SDK_KEY)
        event.setAdUnitId(adUnitId)
        event.setType(5)
        event.setError(ironSourceError!!.errorCode, ironSourceError.errorMessage)
        event.send()
        val callback = loadCallback
        if (callback != null) {
            loadCallback = null
            Scheduler.post(CallbackTask(this, callback, false, 1))
        }
    }

    /**
     * Marks the ad as used, so isReady stays false until the next onAdReady even if the SDK still
     * reports an interstitial.
     */
    override fun onAdOpened(adInfo: AdInfo?) {
        opened = true
        val event = AdEventBuilder(EventNames.SHOWN)
        event.setPending(fromCache)
        event.setSdkKey(AdKeys.SDK_KEY)
        event.setPlacementId(adUnitId)
        event.setTag(NativeBridge.decode(byteArrayOf()))
        event.setAdUnitId(adUnitId)
        event.setType(5)
        event.send()
    }

    override fun onAdReady(adInfo: AdInfo?) {
        loading = false
        opened = false
        Scheduler.cancel(this)
        lastReadyTime = System.currentTimeMillis()
        // This revenue becomes the price that getPrice reports and is sent again with the
        // impression. adInfo must be non-null.
        revenue = adInfo!!.getRevenue()
        if (clickReported) {
            clickReported = false
        }
        val event = AdEventBuilder(EventNames.LOADED)
        event.setPending(fromCache)
        event.setSdkKey(AdKeys.SDK_KEY)
        event.setPlacementId(adUnitId)
        event.setTag(NativeBridge.decode(byteArrayOf()))
        event.setAdUnitId(adUnitId)
        event.setType(5)
        event.send()
        val callback = loadCallback
        if (callback != null) {
            loadCallback = null
            Scheduler.post(CallbackTask(this, callback, true, 1))
        }
    }

    /**
     * Follows the same steps as onAdClosed, but reports SHOW_FAILED with the SDK error and posts
     * the callback with false.
     */
    override fun onAdShowFailed(ironSourceError: IronSourceError?, adInfo: AdInfo?) {
        showing = false
        Scheduler.cancel(timeoutTask)
        val event = AdEventBuilder(EventNames.SHOW_FAILED)
        event.setSdkKey(AdKeys.SDK_KEY)
        event.setAdUnitId(adUnitId)
        event.setPending(fromCache)
        event.setPlacementId(adUnitId)
        event.setTag(NativeBridge.decode(byteArrayOf()))
        event.setType(5)
        event.setError(ironSourceError!!.errorCode, ironSourceError.errorMessage)
        event.send()
        load(null)
        val callback = showCallback
        if (callback != null) {
            showCallback = null
            Scheduler.post(
                CallbackTask(
                    this,
                    callback,
                    false,
                    2
                )
            )
        }
    }

    override fun onAdShowSucceeded(adInfo: AdInfo?) {}

    /**
     * Sends the revenue stored at load time together with the impression's own revenue value.
     */
    override fun onImpressionSuccess(impressionData: ImpressionData?) {
        val event = AdEventBuilder(EventNames.REVENUE)
        event.setSdkKey(AdKeys.SDK_KEY)
        event.setAdUnitId(adUnitId)
        event.setPending(fromCache)
        event.setPlacementId(adUnitId)
        event.setTag(NativeBridge.decode(byteArrayOf()))
        event.setType(5)
        event.setRevenue(revenue, impressionData!!.getRevenue())
        event.send()
    }

    /**
     * Acts only while an ad is showing. It stops the show timeout and reports the show as
     * succeeded by calling the callback directly, not through a posted task.
     */
    override fun destroy() {
        if (showing) {
            showing = false
            Scheduler.cancel(timeoutTask)
            if (showCallback != null) {
                val logger = AdLogger(NativeBridge.decode(byteArrayOf()))
                logger.put(NativeBridge.decode(byteArrayOf()), NativeBridge.decode(byteArrayOf()))
                logger.send()
                showCallback!!.onShown(true)
                showCallback = null
            }
        }
    }

    // Load timeout: gives up on a load that is still pending.
    override fun run() {
        // The load callback here is called directly rather than posted through Scheduler.post.
        if (loading) {
            val logger = AdLogger(NativeBridge.decode(byteArrayOf()))
            logger.put(NativeBridge.decode(byteArrayOf()), NativeBridge.decode(byteArrayOf()))
            logger.send()
            loading = false
            if (loadCallback != null) {
                loadCallback!!.onResult(false)
                loadCallback = null
            }
        }
    }

    /**
     * TAG is set once, when the class is initialised, and serves as both the placement id and the
     * ad unit id.
     */
    companion object {
        @JvmField
        val TAG: String

        init {
            NativeBridge.decode(byteArrayOf())
            TAG = NativeBridge.decode(byteArrayOf())
        }
    }

    /**
     * Registers this instance for interstitial and impression callbacks as soon as it is
     * constructed.
     */
    init {
        IronSource.setLevelPlayInterstitialListener(this)
        IronSource.addImpressionDataListener(this)
    }
}
