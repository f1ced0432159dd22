package app.ads2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.core2.NativeBridge
import app.device.RemoteConfig
import app.waterfall.AdNetworkFactory
import app.waterfall.AdSource
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.sdk.InitializationListener

// IronSource network factory: starts the SDK once; its ads load after `initialized` turns true.
class InterstitialViewModel : AdNetworkFactory, InitializationListener {

    @JvmField
    val initialized = MutableLiveData(false)

    override fun initialize(context: Context) {
        IronSource.init(context.applicationContext, RemoteConfig.getConfig().optString(NativeBridge.decode(byteArrayOf())), this)
    }

    override fun onInitializationComplete() {
        initialized.postValue(true)
    }

    override fun createSource(unitId: String): AdSource = IronSourceInterstitialAd(this)
}
