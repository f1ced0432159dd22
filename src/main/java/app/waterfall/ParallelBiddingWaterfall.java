/*
 * Each child is loaded with its own BiddingResultCollector, and all collectors share one results
 * array, one done flag and one start time, so the caller's callback fires at most once. On show,
 * nested composites are flattened one level, and the ready ads left after the best is shown go to
 * WaterfallShowCallback as fallbacks. Children that are not ready are reloaded in the background
 * during show.
 */
package app.waterfall;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import app.handlers.WaterfallShowCallback;

import logging.AdLogger;

import app.core2.NativeBridge;

// Загружает все источники параллельно и показывает готовый в порядке PRICE_ORDER
public final class ParallelBiddingWaterfall implements AdSource, NestedAdSources {
    /**
     * Shared ordering, also used by SequentialWaterfall.show.
     */
    public static final PriceComparator PRICE_ORDER = new PriceComparator(8);

    public final AdSource[] sources;

    public ParallelBiddingWaterfall(AdSource[] sources) {
        this.sources = sources;
    }

    @Override
    public final void load(final ResultCallback cb) {
        // With no children the caller hears failure at once and an AdLogger event is sent.
        if (sources.length == 0) {
            if (cb != null) cb.onResult(false);
            new AdLogger(NativeBridge.decode(new byte[]{})).send();
            return;
        }
        // A slot stays null until its child answers; the collector finishes when none are null, or
        // earlier once this waterfall is ready and the remote-config timeout has passed.
        Boolean[] results = new Boolean[sources.length];
        AtomicBoolean done = new AtomicBoolean(false);
        long startTime = System.currentTimeMillis();
        for (int i = 0; i < sources.length; i++) {
            sources[i].load(new BiddingResultCollector(this, results, i, done, startTime, cb));
        }
    }


    @Override
    public final void show(Activity activity, boolean fullscreen, final ShowCallback cb) {
        if (sources.length == 0) {
            cb.onShown(false);
            return;
        }
        ArrayList<AdSource> sorted = new ArrayList<>();
        for (AdSource source : sources) {
            // Nested composites give only their ready children and are not reloaded here; plain
            // children that are not ready start a load with no callback.
            if (source instanceof NestedAdSources) {
                for (AdSource adSource : ((NestedAdSources) source).getSources()) {
                    if (adSource.isReady()) sorted.add(adSource);
                }
            } else if (source.isReady()) {
                sorted.add(source);
            } else {
                source.load(null);
            }
        }
        // With nothing ready, failure is reported and a full load restarts, so a later show can
        // succeed.
        if (sorted.isEmpty()) {
            cb.onShown(false);
            load(null);
            return;
        }
        Collections.sort(sorted, PRICE_ORDER);
        // The head of the sorted list is shown, and the remaining ready sources are passed to
        // WaterfallShowCallback, with the fixed argument 2, as fallbacks.
        final AdSource source = sorted.remove(0);
        source.show(activity, fullscreen, new WaterfallShowCallback(this, cb, sorted, activity, fullscreen, 2));
    }

    @Override
    public final double getPrice() {
        // best starts at -1, so a ready child priced 0 still wins. Example: ready children at 1.5
        // and 2.0 give 2.0, and no ready child gives 0.0.
        AdSource source = null;
        double best = -1.0;
        for (AdSource src : sources) {
            if (src.isReady()) {
                double price = src.getPrice();
                if (price > best) {
                    source = src;
                    best = price;
                }
            }
        }
        return source == null ? 0.0 : source.getPrice();
    }

    @Override
    public final boolean isReady() {
        // Ready as soon as any direct child is ready.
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
}
