// Stand-in for IronSource's com.ironsource.mediationsdk.sdk.InitializationListener.
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
