package app.ads.network;

import android.content.Context;

import app.waterfall.AdNetworkFactory;
import app.waterfall.AdSource;
import app.waterfall.AdWaterfallFactory;

// The fifth network of the config: no adapter ships for it, so its sources answer "no ad"
public final class NetworkAdFactory implements AdNetworkFactory {
    @Override
    public void initialize(Context context) {
        // no SDK to start for this network
    }

    @Override
    public AdSource createSource(String unitId) {
        return AdWaterfallFactory.NO_AD;
    }
}
