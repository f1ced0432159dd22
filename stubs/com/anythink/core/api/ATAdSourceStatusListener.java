// Stand-in for TopOn's com.anythink.core.api.ATAdSourceStatusListener.
package com.anythink.core.api;

public interface ATAdSourceStatusListener {
    void onAdSourceAttempt(ATAdInfo info);
    void onAdSourceBiddingAttempt(ATAdInfo info);
    void onAdSourceBiddingFail(ATAdInfo info, AdError error);
    void onAdSourceBiddingFilled(ATAdInfo info);
    void onAdSourceLoadFail(ATAdInfo info, AdError error);
    void onAdSourceLoadFilled(ATAdInfo info);
}
