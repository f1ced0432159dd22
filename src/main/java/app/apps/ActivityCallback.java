package app.apps;

import com.objectiveapps.communicate.MainActivity;

import app.callbacks.Callback;

/**
 * Holds the activity and an integer mode. It adds no behaviour beyond storing both.
 */
public final class ActivityCallback implements Callback {
    public final MainActivity activity;
    public final int mode;

    public ActivityCallback(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }
}
