// Stand-in for Flutter's host activity (io.flutter:flutter_embedding, not served by any registry
// reachable here), written from its callers in this project. No Flutter UI is drawn: the activity
// attaches to the engine cached under the id its intent carries (or starts its own), hands it to
// configureFlutterEngine when created and to cleanUpFlutterEngine when destroyed.
package io.flutter.embedding.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache

open class FlutterActivity : ComponentActivity() {

    private var engine: FlutterEngine? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cachedEngineId = getCachedEngineId()
        val flutterEngine =
            if (cachedEngineId != null) {
                checkNotNull(FlutterEngineCache.getInstance().get(cachedEngineId)) {
                    "No FlutterEngine cached under the id $cachedEngineId"
                }
            } else {
                FlutterEngine(this)
            }
        engine = flutterEngine
        configureFlutterEngine(flutterEngine)
    }

    override fun onDestroy() {
        engine?.let { flutterEngine ->
            cleanUpFlutterEngine(flutterEngine)
            // A cached engine outlives the screen; one that the screen started ends with it.
            if (getCachedEngineId() == null) flutterEngine.destroy()
        }
        engine = null
        super.onDestroy()
    }

    open fun getCachedEngineId(): String? = intent?.getStringExtra(EXTRA_CACHED_ENGINE_ID)

    open fun getFlutterEngine(): FlutterEngine? = engine

    open fun configureFlutterEngine(flutterEngine: FlutterEngine) {}

    open fun cleanUpFlutterEngine(flutterEngine: FlutterEngine) {}

    /** Builds the intent that starts [activityClass] on the engine cached under [cachedEngineId]. */
    class CachedEngineIntentBuilder(
        private val activityClass: Class<out FlutterActivity>,
        private val cachedEngineId: String,
    ) {
        fun build(context: Context): Intent =
            Intent(context, activityClass).putExtra(EXTRA_CACHED_ENGINE_ID, cachedEngineId)
    }

    private companion object {
        const val EXTRA_CACHED_ENGINE_ID = "cached_engine_id"
    }
}
