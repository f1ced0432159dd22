/*
 * load begins at index 0: a child that is already ready ends it with success, otherwise that child
 * loads and WaterfallLoadCallback, given this object, the index and the start index, drives the
 * walk on. show ignores child order and shows the ready child first in PRICE_ORDER, handing the
 * other ready children to WaterfallShowCallback as fallbacks.
 */
package app.waterfall;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;

import app.handlers.WaterfallShowCallback;

import app.listeners.WaterfallLoadCallback;

public final class SequentialWaterfall implements AdSource, NestedAdSources {
    public final AdSource[] sources;

    public SequentialWaterfall(AdSource[] sources) {
        this.sources = sources;
    }

    @Override
    public final void load(final ResultCallback cb) {
        if (sources.length == 0) {
            if (cb != null) cb.onResult(false);
        } else {
            loadFrom(0, 0, cb);
        }
    }

    @Override
    public final void show(Activity activity, boolean fullscreen, final ShowCallback cb) {
        if (sources.length == 0) {
            cb.onShown(false);
            return;
        }
        // Only direct children are checked, and a nested composite counts as one candidate through
        // its own isReady.
        ArrayList<AdSource> sorted = new ArrayList<>();
        for (int i = 0; i < sources.length; i++) {
            if (sources[i].isReady()) sorted.add(sources[i]);
        }
        // With nothing ready, failure is reported but, unlike ParallelBiddingWaterfall, no reload
        // starts.
        if (sorted.size() == 0) {
            cb.onShown(false);
        } else {
            Collections.sort(sorted, ParallelBiddingWaterfall.PRICE_ORDER);
            final AdSource best = sorted.remove(0);
            best.show(activity, fullscreen, new WaterfallShowCallback(this, cb, sorted, activity, fullscreen, 3));
        }
    }

    @Override
    public final double getPrice() {
        AdSource source = null;
        // best starts at 0.0, so ready children priced 0 or less are never chosen. Example: ready
        // prices 0 and 1.2 give 1.2, and only 0 gives 0.0.
        double best = 0.0;
        for (AdSource src : sources) {
            if (src.isReady()) {
                double price = src.getPrice();
                if (price > best) {
                    source =src;
                    best = price;
                }
            }
        }
        return source == null ? 0.0 : source.getPrice();
    }

    @Override
    public final boolean isReady() {
        for (AdSource source : sources) {
            if (source.isReady()) return true;
        }
        return false;
    }

    @Override
    public final void destroy() {
        for (AdSource source : sources) {
            source.destroy();
        }
    }

    @Override
    public final AdSource[] getSources() {
        return sources;
    }

    /**
     * The fixed argument 2 tells the shared WaterfallLoadCallback which kind of waterfall it is
     * working for, as RotatingWaterfall passes 1.
     */
    public final void loadFrom(final int i, final int start, final ResultCallback cb) {
        if (sources[i].isReady()) {
            if (cb != null) cb.onResult(true);
            return;
        }
        sources[i].load(new WaterfallLoadCallback(this, i, start, cb, 2));
    }
}
