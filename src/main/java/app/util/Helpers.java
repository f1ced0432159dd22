/*
 * Static helpers: a marker object for null, coroutine creation, error logging and a TypeSnapshot
 * rebuilt around a new type parameter.
 */
package app.util;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

public final class Helpers {

    // Stored in place of null, so a null value still differs from "no value".
    public static final Object NULL_MARKER = new Object();

    // Runs block on receiver as a suspending builder; completion is resumed when it ends.
    public static Continuation<Unit> createContinuation(Object receiver, Continuation<? super Unit> completion, Function2 block) {
        // createCoroutineUnintercepted only builds the coroutine; nothing runs until the caller
        // resumes the returned continuation, and no dispatcher is applied.
        return IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion);
    }

    public static void reportError(Throwable e) {
        // Logs with the stack trace under the tag Helpers; the error is not rethrown.
        Log.e("Helpers", "error", e);
    }

    // The snapshot's type, now standing for typeParameter (null when the type declares none).
    public static app.types.TypeSnapshot wrapType(app.types.TypeSnapshot snapshot, app.descriptors.TypeParameterDescriptor typeParameter) {
        // Only snapshot.type is read, so the given snapshot is left unchanged.
        return new app.types.TypeSnapshot(snapshot.type, typeParameter);
    }
}
