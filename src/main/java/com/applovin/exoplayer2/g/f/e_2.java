package com.applovin.exoplayer2.g.f;

import java.util.Comparator;

import app.waterfall.AdSource;

// The app's price order: kind 8 puts the highest price first
public final class e_2 implements Comparator<AdSource> {
    public final int kind;

    public e_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(AdSource a, AdSource b) {
        return Double.compare(b.getPrice2(), a.getPrice2());
    }
}
