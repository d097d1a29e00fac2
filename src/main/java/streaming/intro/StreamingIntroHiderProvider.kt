/*
 * Factory that returns a new StreamingIntroHider on every get(), pulling the IdStore from its
 * Provider at each call. Hiders share one store only if that Provider returns the same instance.
 * create wraps a Provider, and createController builds a hider directly from a store.
 */
package streaming.intro

import dagger.internal.Factory
import javax.inject.Provider

class StreamingIntroHiderProvider(
    private val streamingIntroRepository: Provider<IdStore>
) : Factory<StreamingIntroHider> {

    override fun get(): StreamingIntroHider = createController(
        streamingIntroRepository = streamingIntroRepository.get()
    )

    companion object {

        @JvmStatic
        fun create(streamingIntroRepository: Provider<IdStore>): StreamingIntroHiderProvider {
            return StreamingIntroHiderProvider(
                streamingIntroRepository = streamingIntroRepository
            )
        }

        fun createController(streamingIntroRepository: IdStore): StreamingIntroHider {
            return StreamingIntroHider(
                streamingIntroRepository = streamingIntroRepository
            )
        }
    }
}
