/*
 * Polls a condition once per second until it holds or the deadline passes, then calls finish with
 * false on success or true on timeout.
 */
package app.poll

import app.util.Helpers

class PollingTask(
    val condition: Checkable,
    maxTimeSeconds: Int,
) : Runnable {
    var done: Boolean = false
    /**
     * The 1000L widens the product to Long; for example, 30 seconds gives now plus 30000 ms.
     */
    val deadline: Long = System.currentTimeMillis() + maxTimeSeconds * 1000L
    val interval: Long = 1000

    init {
        // Polling starts in the constructor, so a condition that is already satisfied finishes
        // before the object is returned.
        check()
    }

    fun check() {
        // Once done is set, a run that was already scheduled returns without doing anything.
        if (done) return
        try {
            if (condition.isSatisfied()) {
                done = true
                return condition.finish(false)
            }
        } catch (e: Throwable) {
            Helpers.reportError(e)
        }

        if (System.currentTimeMillis() >= deadline) {
            done = true
            return condition.finish(true)
        }

        Scheduler.schedule(interval, this)
    }

    override fun run() {
        check()
    }
}
