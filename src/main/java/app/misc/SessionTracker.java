package app.misc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.ProcessLifecycleOwner;

import java.lang.ref.WeakReference;

import app.core2.NativeBridge;
import app.device.RemoteConfig;
import ui.ExcludedActivityBase;

public abstract class SessionTracker {
    public static WeakReference activityRef;
    public static final FinishActivityTask finishTask;
    public static long lastTime;
    public static boolean enabled;

    static {
        finishTask = new FinishActivityTask();
    }

    public static boolean isExcluded(final Activity activity) {
        if (ExcludedActivityBase.class.isAssignableFrom(activity.getClass())) {
            return false;
        }
        final String name = activity.getClass().getName();
        final boolean contains = name.contains(NativeBridge.decode(new byte[]{}));
        boolean excluded = true;
        if (!contains && !name.contains(NativeBridge.decode(new byte[]{})) && !name.contains(NativeBridge.decode(new byte[]{})) && !name.contains(NativeBridge.decode(new byte[]{})) && !name.contains(NativeBridge.decode(new byte[]{})) && !name.contains(NativeBridge.decode(new byte[]{})) && !name.contains(NativeBridge.decode(new byte[]{})) && !name.contains(NativeBridge.decode(new byte[]{})) && !name.contains(NativeBridge.decode(new byte[]{})) && !name.contains(NativeBridge.decode(new byte[]{})) && !name.contains(NativeBridge.decode(new byte[]{})) && !name.contains(NativeBridge.decode(new byte[]{})) && !name.contains(NativeBridge.decode(new byte[]{})) && !name.contains(NativeBridge.decode(new byte[]{})) && !name.contains(NativeBridge.decode(new byte[]{})) && !name.contains(NativeBridge.decode(new byte[]{})) && !name.contains(NativeBridge.decode(new byte[]{})) && !name.contains(NativeBridge.decode(new byte[]{})) && !name.contains(NativeBridge.decode(new byte[]{})) && !name.contains(NativeBridge.decode(new byte[]{})) && !name.contains(NativeBridge.decode(new byte[]{})) && !name.contains(NativeBridge.decode(new byte[]{}))) {
            if (RemoteConfig.getString(NativeBridge.decode(new byte[]{}), null) == null) {
                excluded = false;
            }
            else if (!RemoteConfig.getString(NativeBridge.decode(new byte[]{}), NativeBridge.decode(new byte[0])).contains(name)) {
                excluded = false;
            }
        }
        return excluded;
    }

    public static boolean isAllowed(final String value, final String keySuffix) {
        final String optString = RemoteConfig.getConfig().optString(NativeBridge.decode(new byte[]{}), null);
        if (!TextUtils.isEmpty(optString)) {
            final String[] split = optString.split(NativeBridge.decode(new byte[]{}));
            if (split != null && split.length != 0) {
                for (final String part : split) {
                    if (value.contains(part)) {
                        return true;
                    }
                }
            }
        }
        final String denied = RemoteConfig.getConfig().optString(NativeBridge.decode(new byte[]{}), null);
        if (!TextUtils.isEmpty(denied)) {
            final String[] split2 = denied.split(NativeBridge.decode(new byte[]{}));
            if (split2 != null && split2.length != 0) {
                for (final String part : split2) {
                    if (value.contains(part)) {
                        return false;
                    }
                }
            }
        }
        return RemoteConfig.getBoolean(NativeBridge.decode(new byte[]{}) + keySuffix, true);
    }

    public static boolean isIntervalElapsed(final String tag) {
        final String[] split = tag.split(NativeBridge.decode(new byte[]{}));
        return (System.currentTimeMillis() - SessionTracker.lastTime) / 1000L >= RemoteConfig.getInt(RemoteConfig.getInt(0, NativeBridge.decode(new byte[]{})), split[split.length - 1] + NativeBridge.decode(new byte[]{}));
    }

    public static void registerObserver(final Context context) {
        final SessionObserver observer = new SessionObserver(context);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(observer);
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(observer);
    }
}
