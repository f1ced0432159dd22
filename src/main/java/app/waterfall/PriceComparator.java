/*
 * Orders ad sources by price, highest first: compare(2.0, 3.0) reads Double.compare(3.0, 2.0) = 1,
 * so the 3.0 source sorts ahead.
 */
package app.waterfall;

import java.util.Comparator;

// The app's price order: kind 8 puts the highest price first
public final class PriceComparator implements Comparator<AdSource> {
    public final int kind;

    public PriceComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(AdSource a, AdSource b) {
        return Double.compare(b.getPrice(), a.getPrice());
    }
}
