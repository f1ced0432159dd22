package app.poll;

import android.os.Handler;
import android.os.Looper;

// Runs the app's tasks on the main looper, now or after a delay
public abstract class Scheduler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        handler.post(task);
    }

    public static void schedule(long delayMs, Runnable task) {
        handler.postDelayed(task, delayMs);
    }

    public static void cancel(Runnable task) {
        handler.removeCallbacks(task);
    }
}
