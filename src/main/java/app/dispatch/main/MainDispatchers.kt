package app.dispatch.main

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

// Null when no dispatcher can be created for the main looper
@JvmField
val main: MainDispatcher? = runCatching { HandlerMainDispatcher(createHandler(Looper.getMainLooper(), true)) }.getOrNull()

/**
 * Volatile so a value set on one thread is seen by others.
 */
@Volatile
private var choreographer: Choreographer? = null

// Creates an asynchronous handler when requested, falling back to a plain one where that is unavailable
fun createHandler(looper: Looper, async: Boolean): Handler {
    if (async) {
        // API 28 and later provide Handler.createAsync, called here through reflection.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        }
        // Older versions may have a hidden constructor taking an async flag; without it a plain
        // handler is used.
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        // Null callback; true makes the handler's messages asynchronous.
        return constructor.newInstance(looper, null, true)
    }
    return Handler(looper)
}

fun Handler.asCoroutineDispatcher(name: String?): MainDispatcher = HandlerMainDispatcher(this, name)
