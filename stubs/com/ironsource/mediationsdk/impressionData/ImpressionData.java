// Stand-in for IronSource's com.ironsource.mediationsdk.impressionData.ImpressionData.
package com.ironsource.mediationsdk.impressionData;

public class ImpressionData {
    final double revenue;

    public ImpressionData(double revenue) {
        this.revenue = revenue;
    }

    public double getRevenue() {
        return revenue;
    }
}
