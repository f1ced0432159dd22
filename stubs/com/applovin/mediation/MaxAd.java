// Stand-in for AppLovin MAX's com.applovin.mediation.MaxAd: the ad a load filled.
package com.applovin.mediation;

public class MaxAd {
    public double revenue;
    public String networkPlacement, networkName;

    public MaxAd(double revenue) {
        this.revenue = revenue;
    }

    public double getRevenue() {
        return revenue;
    }

    public String getNetworkPlacement() {
        return networkPlacement;
    }

    public String getNetworkName() {
        return networkName;
    }
}
