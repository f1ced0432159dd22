// Stand-in for IronSource's com.ironsource.mediationsdk.sdk.OfferwallListener.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface OfferwallListener {
    void onOfferwallAvailable(boolean available);
    void onOfferwallClosed();
    void onGetOfferwallCreditsFailed(IronSourceError error);
    void onOfferwallOpened();
    void onOfferwallShowFailed(IronSourceError error);
}
