// Stand-in for Flutter's engine (io.flutter:flutter_embedding, not served by any registry
// reachable here), written from its callers in this project. No Dart code runs here: the engine
// only keeps whether it was destroyed, so the app's start and stop of the poker engine can run.
package io.flutter.embedding.engine

import android.content.Context

class FlutterEngine(context: Context) {

    @Volatile
    var isDestroyed: Boolean = false
        private set

    /** Stops the engine; a destroyed engine must not be used again. */
    fun destroy() {
        isDestroyed = true
    }
}
