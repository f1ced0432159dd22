// Stand-in for IronSource's com.ironsource.mediationsdk.sdk.RewardedVideoListener.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

public interface RewardedVideoListener {
    void onRewardedVideoAvailabilityChanged(boolean available);
    void onRewardedVideoAdClicked(Placement placement);
    void onRewardedVideoAdClosed();
    void onRewardedVideoAdEnded();
    void onRewardedVideoAdOpened();
    void onRewardedVideoAdRewarded(Placement placement);
    void onRewardedVideoAdShowFailed(IronSourceError error);
    void onRewardedVideoAdStarted();
}
