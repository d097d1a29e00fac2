/*
 * Shuts down the Flutter engine cached as "poker_engine", after first enabling a shared flag.
 */
package com.jaldavex.poker.usecase

import io.flutter.embedding.engine.FlutterEngineCache
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ShutdownFlutterEngineUseCase(
    private val mainDispatcher: CoroutineDispatcher,
    private val flutterEngineLifecycleRepository: BooleanFlag
) {

    suspend fun shutdown() {
        // The flag is set before the engine is touched, so it is already on while the engine tears
        // down.
        flutterEngineLifecycleRepository.enable()

        // Destroys the cached poker engine and removes it from the cache
        withContext(mainDispatcher) {
            FlutterEngineCache.getInstance().apply {
                get("poker_engine")?.destroy()
                put("poker_engine", null)
            }
        }
    }
}
