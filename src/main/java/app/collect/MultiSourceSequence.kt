/*
 * Returns an iterator over one of four kinds of source, picked by the integer type: an array, an
 * iterable, a builder block driven through a continuation, or an already existing iterator.
 */
package app.collect

import app.function.Block
import app.sequence.BuilderIterator
import app.sequence.Sequence
import app.util.Helpers

class MultiSourceSequence(val source: Any, val type: Int) : Sequence<Any?> {
    override fun iterator(): Iterator<Any?> {
        // Any type other than 0, 1 or 2 treats the source as an iterator, and a source that does
        // not match its type fails with ClassCastException when iterated.
        return when (type) {
            0 -> (source as Array<*>).iterator()
            1 -> (source as Iterable<*>).iterator()
            2 -> {
                val block = source as Block
                val iterator = BuilderIterator<Any?>()
                // nextStep is set before the iterator is returned, so the first hasNext or next
                // call can already step the block.
                iterator.nextStep = Helpers.createContinuation(iterator, iterator, block)
                iterator
            }
            else -> source as Iterator<*>
        }
    }
}
