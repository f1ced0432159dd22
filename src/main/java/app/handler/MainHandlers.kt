/*
 * Builds a main-thread Handler whose messages are asynchronous, so they are not held back by sync
 * barriers, and picks how to build it by platform API level; the object's initializer wraps one in
 * a HandlerDispatcher.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlers {
    @Volatile private var choreographer: Choreographer? = null

    init {
        // Any exception from the reflective construction is caught and turned into null, so
        // initializing this object does not throw.
        runCatching { HandlerDispatcher(createMainHandler(android.os.Looper.getMainLooper())) }.getOrNull()
    }

    @JvmStatic
    fun createMainHandler(looper: android.os.Looper): android.os.Handler {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // createAsync is static, hence the null receiver; a missing method or a failed invoke
            // propagates out, unlike on the older branch.
            val ctor = android.os.Handler::class.java.getDeclaredMethod("createAsync", android.os.Looper::class.java)
            val handler = ctor.invoke(null, looper)
            (handler as android.os.Handler)
        } else {
            val ctor = try {
                android.os.Handler::class.java.getDeclaredConstructor(
                    android.os.Looper::class.java,
                    android.os.Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                // Without the hidden constructor, this falls back to an ordinary Handler, whose
                // messages are synchronous.
                return android.os.Handler(looper)
            }
            ctor.newInstance(looper, null, true)
        }
    }
}
