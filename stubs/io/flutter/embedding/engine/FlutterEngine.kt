// Stand-in for Flutter's engine (io.flutter:flutter_embedding, not served by any registry
// reachable here), written from its callers in this project. No Dart code runs here: the engine
// keeps its message channels and whether it was destroyed, so the poker screen can start and stop it.
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.dart.DartExecutor

class FlutterEngine(context: Context) {

    /** Carries the channel messages between the host and the (absent) Dart side. */
    val dartExecutor: DartExecutor = DartExecutor()

    @Volatile
    var isDestroyed: Boolean = false
        private set

    /** Stops the engine; a destroyed engine must not be used again. */
    fun destroy() {
        isDestroyed = true
    }
}
