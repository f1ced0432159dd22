// Stand-in for IronSource's obfuscated listener hub com.ironsource.mediationsdk.sdk.e_2: holds the listeners
// (a rewarded video, b interstitial, c offerwall, d segment) and posts the callback tasks on its HandlerThread.
package com.ironsource.mediationsdk.sdk;

import app.sdk.callbacks.HandlerThread;

public class e_2 {
    public RewardedVideoListener a;
    public InterstitialListener b;
    public OfferwallListener c;
    public SegmentListener d;
    public final HandlerThread e = new HandlerThread();

    public e_2() {
        e.start();
        while (e.handler == null) Thread.yield(); // posts need the thread's Handler
    }

    public void post(Runnable task) {
        e.handler.post(task);
    }
}
