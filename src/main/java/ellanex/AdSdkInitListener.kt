/*
 * postValue delivers true on the main thread, whatever thread the SDK calls back on.
 */
package ellanex

import sg.bigo.ads.BigoAdSdk

// Marks the Bigo provider initialized once the SDK reports it.
class AdSdkInitListener(@JvmField val provider: BigoAdProvider) : BigoAdSdk.InitListener {
    override fun onInitialized() {
        provider.initialized.postValue(true)
    }
}
