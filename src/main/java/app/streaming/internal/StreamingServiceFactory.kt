/*
 * Supplies a PlayerController for dependency injection from an application Context, a
 * StreamingUseCase and a ServiceIntentProvider. get resolves the three providers and calls
 * provideStreamingService, which delegates to StreamingModule.providePopularStreamingController
 * and refuses a null result.
 */
package app.streaming.internal

import android.content.Context
import app.resources.ids.StreamingUseCase
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import streaming.player.PlayerController
import streaming.player.ServiceIntentProvider

/**
 * The three providers are stored unresolved; none of them is asked for a value until get runs.
 */
internal class StreamingServiceFactory(
    private val appContext: Provider<Context>,
    private val streamingManager: Provider<StreamingUseCase>,
    private val serviceIntentProvider: Provider<ServiceIntentProvider>,
) : Factory<PlayerController> {
    /**
     * This factory caches nothing, so every call to get resolves the providers afresh and asks the
     * module for a controller again.
     */
    override fun get(): PlayerController =
        provideStreamingService(
            appContext.get(), streamingManager.get(), serviceIntentProvider.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            streamingManager: Provider<StreamingUseCase>,
            serviceIntentProvider: Provider<ServiceIntentProvider>,
        ): StreamingServiceFactory =
            StreamingServiceFactory(appContext, streamingManager, serviceIntentProvider)

        // The arguments are forwarded to the module in the order context, use case, intent
        // provider.
        fun provideStreamingService(
            appContext: Context,
            streamingManager: StreamingUseCase,
            serviceIntentProvider: ServiceIntentProvider,
        ): PlayerController =
            Preconditions.checkNotNull(
                StreamingModule.providePopularStreamingController(
                    appContext, streamingManager, serviceIntentProvider,
                ),
                "Cannot return null from a non-@Nullable @Provides method",
            )
    }
}
