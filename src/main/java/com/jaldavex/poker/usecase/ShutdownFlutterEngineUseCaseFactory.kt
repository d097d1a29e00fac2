/*
 * Supplies ShutdownFlutterEngineUseCase to Dagger. The factory holds providers for the main
 * dispatcher and the BooleanFlag, and each get() resolves both and builds a use case from their
 * current values. The companion's create wraps two providers in a factory, and
 * createShutdownUseCase builds the use case straight from plain values.
 */
package com.jaldavex.poker.usecase

import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

public class ShutdownFlutterEngineUseCaseFactory(
    private val mainDispatcherProvider: Provider<CoroutineDispatcher>,
    private val flutterEngineLifecycleRepositoryProvider: Provider<BooleanFlag>
) : Factory<ShutdownFlutterEngineUseCase> {
    /**
     * Nothing is cached here, so two get() calls return two distinct use cases.
     */
    override fun `get`(): ShutdownFlutterEngineUseCase = createShutdownUseCase(
            mainDispatcherProvider.get(),
            flutterEngineLifecycleRepositoryProvider.get()
        )

    public companion object {
        @JvmStatic
        public fun create(
            mainDispatcherProvider: Provider<CoroutineDispatcher>,
            flutterEngineLifecycleRepositoryProvider: Provider<BooleanFlag>
        ): ShutdownFlutterEngineUseCaseFactory = ShutdownFlutterEngineUseCaseFactory(
            mainDispatcherProvider, flutterEngineLifecycleRepositoryProvider)

        public fun createShutdownUseCase(mainDispatcher: CoroutineDispatcher,
          flutterEngineLifecycleRepository: BooleanFlag): ShutdownFlutterEngineUseCase =
            ShutdownFlutterEngineUseCase(mainDispatcher, flutterEngineLifecycleRepository)
    }
}
