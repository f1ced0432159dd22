/*
 * Stores one state value and uses a parity counter so only one caller at a time completes
 * publishing, while concurrent setters just bump the counter.
 */
package app.state

import app.util.Helpers

class StateHolder(initial: Any?) : StateFlow {

    // Odd while an update is being published
    var sequence: Int = 0

    @Volatile
    private var _state: Any? = initial

    fun setValue(value: Any?) {
        val new = value ?: Helpers.NULL_MARKER
        var update = 0
        synchronized(this) {
            if (_state == new) return
            _state = new
            update = sequence
            // An odd counter means another caller is publishing; adding 2 keeps it odd and shows
            // that caller a newer value arrived, for example 1 becomes 3.
            if ((update and 1) != 0) {
                update += 2
                sequence = update
                return
            }
            update++
            sequence = update
        }

        // The loop repeats until no setter intervened: 1 stays 1 and becomes 2, while 1 bumped to
        // 3 is adopted and then closed as 4.
        while (true) {
            synchronized(this) {
                val current = sequence
                if (current == update) {
                    update++
                    sequence = update
                    return
                }
                update = current
            }
        }
    }
}
