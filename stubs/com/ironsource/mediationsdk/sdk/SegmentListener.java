// Stand-in for IronSource's com.ironsource.mediationsdk.sdk.SegmentListener.
package com.ironsource.mediationsdk.sdk;

public interface SegmentListener {
    void onSegmentReceived(String segment);
}
