package ui;

import android.app.Activity;

// Base of the app's own activities that SessionTracker.isExcluded lets through
public abstract class ExcludedActivityBase extends Activity {
}
