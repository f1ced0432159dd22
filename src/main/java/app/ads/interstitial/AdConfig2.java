package app.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.applovin.sdk.AppLovinSdk;

import java.lang.ref.WeakReference;

import app.waterfall.AdNetworkFactory;
import app.waterfall.AdSource;

// MAX network: starts the SDK; loadCondition turns true once it is initialised; keeps the activity ads show on
public final class AdConfig2 implements AdNetworkFactory, AppLovinSdk.SdkInitializationListener {
    public final MutableLiveData<Boolean> loadCondition = new MutableLiveData<>(false);
    public WeakReference<Activity> activityRef;

    @Override
    public void initialize(Context context) {
        AppLovinSdk.initializeSdk(context, this);
    }

    @Override
    public void onSdkInitialized() {
        loadCondition.setValue(true);
    }

    @Override
    public AdSource createSource(String unitId) {
        return new MaxInterstitialController(this, unitId);
    }
}
