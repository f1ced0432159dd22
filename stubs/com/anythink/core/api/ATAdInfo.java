// Stand-in for TopOn's com.anythink.core.api.ATAdInfo.
package com.anythink.core.api;

public class ATAdInfo {
    public final double publisherRevenue;

    public ATAdInfo(double publisherRevenue) {
        this.publisherRevenue = publisherRevenue;
    }

    public double getPublisherRevenue() {
        return publisherRevenue;
    }
}
