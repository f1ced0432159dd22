/*
 * Returns the current time in milliseconds. Clock type 0 reads SystemClock.elapsedRealtime, which
 * counts from boot, and any other value reads the wall clock.
 */
package app.clock;

import android.os.SystemClock;

public final class SystemTimeSource implements TimeSource {

    public final int clockType;

    public SystemTimeSource(int clockType) {
        this.clockType = clockType;
    }

    @Override
    public final long now() {
        switch (clockType) {
            case /* time since boot */ 0:
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }
}
