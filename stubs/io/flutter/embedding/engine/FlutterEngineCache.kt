// Stand-in for Flutter's engine cache (io.flutter:flutter_embedding, not served by any registry
// reachable here), written from its callers in this project: a process-wide map from an id to a
// running engine, so a screen can reuse an engine that an earlier screen started.
package io.flutter.embedding.engine

class FlutterEngineCache private constructor() {

    private val engines = HashMap<String, FlutterEngine>()

    fun contains(engineId: String): Boolean = engines.containsKey(engineId)

    fun get(engineId: String): FlutterEngine? = engines[engineId]

    /** A null engine removes the id from the cache. */
    fun put(engineId: String, engine: FlutterEngine?) {
        if (engine == null) engines.remove(engineId) else engines[engineId] = engine
    }

    companion object {
        private val instance = FlutterEngineCache()

        @JvmStatic
        fun getInstance(): FlutterEngineCache = instance
    }
}
