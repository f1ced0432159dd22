// Stand-in for IronSource's com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
    final double revenue;

    public AdInfo(double revenue) {
        this.revenue = revenue;
    }

    public double getRevenue() {
        return revenue;
    }
}
