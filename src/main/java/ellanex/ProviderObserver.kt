/*
 * Waits for true from the provider's initialized value, ignoring false; it then unsubscribes so it
 * acts once, sends the slot's load request and hands the ad to Scheduler for 90 000 ms.
 */
package ellanex

import androidx.lifecycle.Observer
import app.poll.Scheduler
import sg.bigo.ads.api.InterstitialAdRequest

// Starts the load a Bigo ad had to defer until its provider was initialized.
class ProviderObserver(@JvmField val ad: BigoInterstitialAd) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            ad.provider.initialized.removeObserver(this)
            ad.loader!!.loadAd(InterstitialAdRequest.Builder().withSlotId(ad.slotId).build())
            Scheduler.schedule(90000L, ad)
        }
    }
}
