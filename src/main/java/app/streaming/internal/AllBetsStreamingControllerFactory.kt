/*
 * Adapts StreamingModule's all-bets PlayerController to Dagger's Factory interface. get() reads a
 * Context, a StreamingUseCase and a ServiceIntentProvider from their providers and passes them to
 * the static provide method. That method delegates to StreamingModule and rejects a null result.
 * Nothing is cached, so each get() yields a new controller.
 */
package app.streaming.internal

import android.content.Context
import app.resources.ids.StreamingUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import streaming.player.PlayerController
import streaming.player.ServiceIntentProvider

class AllBetsStreamingControllerFactory(
    private val appContext: Provider<Context>,
    private val streamingManager: Provider<StreamingUseCase>,
    private val serviceIntentProvider: Provider<ServiceIntentProvider>
) : Factory<PlayerController> {

    override fun get(): PlayerController {
        // The providers are resolved in argument order on every call.
        return provideAllBetsStreamingController(appContext.get(), streamingManager.get(), serviceIntentProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            streamingManager: Provider<StreamingUseCase>,
            serviceIntentProvider: Provider<ServiceIntentProvider>
        ): AllBetsStreamingControllerFactory {
            return AllBetsStreamingControllerFactory(appContext, streamingManager, serviceIntentProvider)
        }

        fun provideAllBetsStreamingController(
            appContext: Context,
            streamingManager: StreamingUseCase,
            serviceIntentProvider: ServiceIntentProvider
        ): PlayerController {
            // checkNotNull throws NullPointerException with this message if the module returns
            // null.
            return Preconditions.checkNotNull(
                StreamingModule.provideAllBetsStreamingController(appContext, streamingManager, serviceIntentProvider),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
