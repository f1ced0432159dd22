package app.sequence

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Receiver and completion of a sequence builder block: each yield hands one value to next().
class BuilderIterator<T> : Iterator<T>, Continuation<Unit> {
    // 0: no value yet, 1: a value is ready, 2: the block has ended
    private var state = 0
    private var nextValue: T? = null
    var nextStep: Continuation<Unit>? = null

    override fun hasNext(): Boolean {
        while (state == 0) {
            val step = nextStep!!
            nextStep = null
            step.resumeWith(Result.success(Unit))
        }
        return state == 1
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        state = 0
        return nextValue as T
    }

    suspend fun yield(value: T) {
        nextValue = value
        state = 1
        return suspendCoroutineUninterceptedOrReturn { c ->
            nextStep = c
            COROUTINE_SUSPENDED
        }
    }

    override fun resumeWith(result: Result<Unit>) {
        result.getOrThrow()
        state = 2
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}
