// Stand-in for IronSource's com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public interface LevelPlayNativeAdListener {
    void onAdImpression(LevelPlayNativeAd ad, AdInfo adInfo);
    void onAdClicked(LevelPlayNativeAd ad, AdInfo adInfo);
}
