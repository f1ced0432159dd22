/*
 * A Runnable that, when run, calls onRewardedVideoAdOpened on the listener's a field and does
 * nothing else.
 */
package app.sdk.callbacks;

import com.ironsource.mediationsdk.sdk.e_2;

public final class RewardedVideoOpenedTask implements Runnable {

    public final e_2 listener;

    public RewardedVideoOpenedTask(e_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.a.onRewardedVideoAdOpened();
    }
}
