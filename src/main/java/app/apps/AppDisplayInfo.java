package app.apps;

import android.graphics.drawable.Drawable;

/**
 * Mutable holder whose fields start null until the caller fills them in.
 */
public final class AppDisplayInfo {
    public Drawable icon;
    public String packageName;
    public String title;
}
