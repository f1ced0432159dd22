package app.function;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

// A suspending builder block: invoked with its receiver and a continuation.
public interface Block extends Function2<Object, Continuation<? super Unit>, Object> {
}
