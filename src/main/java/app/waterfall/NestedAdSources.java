package app.waterfall;

/**
 * Lets a composite expose its children, so ParallelBiddingWaterfall.show can pick ready ads from
 * inside nested waterfalls.
 */
public interface NestedAdSources {
    AdSource[] getSources();
}
