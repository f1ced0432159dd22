package app.core;

import app.waterfall.AdSource;

// Show timeouts of Bigo (9), IronSource (10) and MAX (11): the ad is given up
public final class DeferredAction implements Runnable {
    public final AdSource owner;
    public final int mode;

    public DeferredAction(AdSource owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 9:
            case 10:
            case 11:
                owner.destroy();
        }
    }
}
