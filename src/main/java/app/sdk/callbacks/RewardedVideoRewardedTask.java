/*
 * A Runnable that keeps the listener and a Placement given at construction, and on run passes that
 * placement to onRewardedVideoAdRewarded on the listener's a field.
 */
package app.sdk.callbacks;

import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.e_2;

public final class RewardedVideoRewardedTask implements Runnable {

    public final e_2 listener;

    public final Placement placement;

    public RewardedVideoRewardedTask(e_2 listener, Placement placement) {
        this.listener = listener;
        this.placement = placement;
    }

    @Override
    public final void run() {
        this.listener.a.onRewardedVideoAdRewarded(this.placement);
    }
}
