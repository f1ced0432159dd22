/*
 * Turns a JSON description into a tree of AdSource objects. parseWaterfall walks each entry,
 * recursing into entries that carry a type and asking getFactory for plain network entries.
 * getFactory keeps one AdNetworkFactory per network string in the shared factories map and creates
 * and initializes it on first use. Each factory is initialized with whatever appContext holds at
 * its first lookup, so assigning appContext beforehand matters. initSdk only posts the runnable to
 * Scheduler wrapped in a ContextRunnable.
 */
package app.waterfall;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ads.interstitial.AdConfig2;

import app.ads.network.NetworkAdFactory;

import app.ads2.InterstitialViewModel;

import app.ads3.AdSdkInitializer;

import app.callbacks.ContextRunnable;

import app.core2.NativeBridge;

import app.poll.Scheduler;

import app.settings.SettingsKeys;

import ellanex.BigoAdProvider;

public abstract class AdWaterfallFactory {
    /**
     * Shared placeholder that is never ready and reports failure for both load and show.
     */
    public static final NullAdSource NO_AD = new NullAdSource();

    public static AdSource primarySource, secondarySource;

    public static void initSdk(Context context, Runnable runnable) {
        Scheduler.post(new ContextRunnable(context, runnable, 14));
    }

    public static Context appContext;

    // строит водопад заданного типа из JSON-описания источников (вложенные водопады разбираются рекурсивно)
    public static AdSource parseWaterfall(String type, JSONArray array) {
        // Non-object entries are skipped; entries with a type key become nested waterfalls, and
        // all others become single network sources.
        ArrayList<AdSource> list = new ArrayList<AdSource>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json == null) continue;
            if (json.has(SettingsKeys.TYPE)) {
                String subtype = json.optString(SettingsKeys.TYPE);
                JSONArray subsources = json.optJSONArray(SettingsKeys.SOURCES);
                // A nested entry without a sources array yields an empty waterfall of its subtype,
                // and every composite reports failure on load and show when empty.
                list.add(parseWaterfall(subtype, subsources == null ? new JSONArray() : subsources));
            } else {
                try {
                    // Entries whose network has no factory are dropped, and an
                    // IllegalArgumentException from the lookup or createSource skips only that
                    // entry.
                    AdNetworkFactory factory = getFactory(json.optString(SettingsKeys.NETWORK));
                    if (factory != null) {
                        list.add(factory.createSource(json.optString(SettingsKeys.UNIT_ID)));
                    }
                } catch (IllegalArgumentException e) {}
            }
        }
        AdSource[] sources = list.toArray(new AdSource[list.size()]);
        // Example: a type equal to BIDDING_TYPE gives parallel bidding and SEQUENTIAL_TYPE gives a
        // sequential waterfall; a type matching neither falls back to RotatingWaterfall.
        if (WaterfallTypes.BIDDING_TYPE.equals(type)) return new ParallelBiddingWaterfall(sources);
        if (WaterfallTypes.SEQUENTIAL_TYPE.equals(type)) return new SequentialWaterfall(sources);
        return new RotatingWaterfall(sources);
    }

    /**
     * Cache of initialized factories keyed by network string; getFactory reads and fills it only
     * while holding the map's own lock.
     */
    public static final HashMap<String, AdNetworkFactory> factories = new HashMap<String, AdNetworkFactory>();

    public static AdNetworkFactory getFactory(String type) {
        // Holding the lock through creation and initialize means concurrent getFactory calls for
        // one network create and initialize a single factory.
        synchronized (factories) {
            AdNetworkFactory factory = factories.get(type);
            if (factory == null) {
                if (NativeBridge.decode(new byte[]{}).equals(type)) {
                    factory = new AdConfig2();
                } else if (NativeBridge.decode(new byte[]{}).equals(type)) {
                    factory = new NetworkAdFactory();
                } else if (NativeBridge.decode(new byte[]{}).equals(type)) {
                    factory = new InterstitialViewModel();
                } else if (NativeBridge.decode(new byte[]{}).equals(type)) {
                    factory = new BigoAdProvider();
                } else if (NativeBridge.decode(new byte[]{}).equals(type)) {
                    factory = new AdSdkInitializer();
                }
                // Unknown network strings return null and are not cached, so each later lookup
                // repeats the comparisons.
                if (factory != null) {
                    factory.initialize(appContext);
                    factories.put(type, factory);
                }
            }
            return factory;
        }
    }
}
