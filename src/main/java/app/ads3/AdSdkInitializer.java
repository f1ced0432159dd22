/*
 * Adapts the interstitial SDK to the waterfall's network factory. initialize sets the GDPR upload
 * level and starts the SDK with two remote-config values, and createSource gives each placement
 * its own InterstitialAd2.
 */
package app.ads3;

import android.content.Context;

import com.anythink.core.api.ATSDK;

import app.waterfall.AdNetworkFactory;
import app.waterfall.AdSource;

import app.device.RemoteConfig;

import app.core2.NativeBridge;

public final class AdSdkInitializer implements AdNetworkFactory {

    @Override
    public final void initialize(Context context) {
        // Set before ATSDK.init, so the data level is already in place when the SDK starts.
        ATSDK.setGDPRUploadDataLevel(context, 0);
        ATSDK.init(context,
                RemoteConfig.getString(NativeBridge.decode(new byte[]{}),
                NativeBridge.decode(new byte[0])),
                RemoteConfig.getString(NativeBridge.decode(new byte[]{}),
                NativeBridge.decode(new byte[0])));
    }

    @Override
    public final AdSource createSource(String placementId) {
        return new InterstitialAd2(placementId);
    }
}
