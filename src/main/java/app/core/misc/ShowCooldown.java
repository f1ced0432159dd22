package app.core.misc;

import android.os.CountDownTimer;

import app.core2.NativeBridge;
import app.device.RemoteConfig;

// The pause after an ad was shown: lastShown is the time of the last show, timer counts the cooldown
// (seconds from the config, 60 by default) down; remaining is the time left in ms, 0 once it is over
public final class ShowCooldown {
    public static final ShowCooldown current = new ShowCooldown(RemoteConfig.getInt(60, NativeBridge.decode(new byte[]{})) * 1000L);

    public long lastShown;
    public long remaining;
    public final CountDownTimer timer;

    public ShowCooldown(long duration) {
        timer = new CountDownTimer(duration, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                remaining = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                remaining = 0L;
            }
        };
    }
}
