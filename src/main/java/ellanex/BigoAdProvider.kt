/*
 * Sets up the Bigo ad SDK with an app id read from remote config plus an extra host-rules entry.
 * It then hands out one BigoInterstitialAd per requested slot, each sharing this provider and its
 * initialized flag.
 */
package ellanex

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.core2.NativeBridge
import app.device.RemoteConfig
import app.util.Helpers
import sg.bigo.ads.BigoAdSdk
import sg.bigo.ads.api.AdConfig
import app.waterfall.AdNetworkFactory
import app.waterfall.AdSource

class BigoAdProvider : AdNetworkFactory {

    /**
     * Starts false. BigoInterstitialAd.load holds back its request while this is false.
     */
    @JvmField
    val initialized = MutableLiveData(false)

    override fun initialize(context: Context) {
        val config = AdConfig.Builder()
            .setAppId((RemoteConfig.getConfig()).optString(NativeBridge.decode(byteArrayOf())))
            .addExtra(
                "host_rules",
                NativeBridge.decode(byteArrayOf())
            )
            .build()
        val listener = AdSdkInitListener(this)
        // Exceptions thrown by SDK initialization are reported and not rethrown, so the caller
        // carries on.
        try {
            BigoAdSdk.initialize(context.applicationContext, config, listener)
        } catch (e: Exception) {
            Helpers.reportError(e)
        }
    }

    override fun createSource(slotId: String): AdSource {
        return BigoInterstitialAd(this, slotId)
    }
}
