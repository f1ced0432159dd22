// Stand-in for IronSource's com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd (obfuscated field c: its listener).
package com.ironsource.mediationsdk.ads.nativead;

public class LevelPlayNativeAd {
    public LevelPlayNativeAdListener c;
}
