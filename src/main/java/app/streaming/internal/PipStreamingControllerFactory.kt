/*
 * Exposes StreamingModule's picture-in-picture PlayerController through Dagger's Factory
 * interface. get() pulls the context, use case and intent provider from their providers and
 * forwards them to the static provide method, which null-checks the module's result. Every get()
 * returns a newly built controller.
 */
package app.streaming.internal

import android.content.Context
import app.resources.ids.StreamingUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import streaming.player.PlayerController
import streaming.player.ServiceIntentProvider

class PipStreamingControllerFactory(
    private val appContext: Provider<Context>,
    private val streamingManager: Provider<StreamingUseCase>,
    private val serviceIntentProvider: Provider<ServiceIntentProvider>
) : Factory<PlayerController> {

    override fun get(): PlayerController {
        // The providers are resolved fresh on each call, not once at construction.
        return providePipStreamingController(appContext.get(), streamingManager.get(), serviceIntentProvider.get())
    }

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            streamingManager: Provider<StreamingUseCase>,
            serviceIntentProvider: Provider<ServiceIntentProvider>
        ): PipStreamingControllerFactory {
            return PipStreamingControllerFactory(appContext, streamingManager, serviceIntentProvider)
        }

        fun providePipStreamingController(
            appContext: Context,
            streamingManager: StreamingUseCase,
            serviceIntentProvider: ServiceIntentProvider
        ): PlayerController {
            // A null result throws NullPointerException with this message.
            return Preconditions.checkNotNull(
                StreamingModule.providePipStreamingController(appContext, streamingManager, serviceIntentProvider),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
