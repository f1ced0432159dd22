/*
 * Idle handler whose false return makes the MessageQueue drop it after its first call, so task
 * runs on that queue's thread exactly once.
 */
package poll;

import android.os.MessageQueue;

// Runs its task once, the first time the main thread goes idle
public final class IdleWarmupHandler implements MessageQueue.IdleHandler {
    public final Runnable task;

    public IdleWarmupHandler(Runnable task) {
        this.task = task;
    }

    @Override
    public boolean queueIdle() {
        task.run();
        return false;
    }
}
