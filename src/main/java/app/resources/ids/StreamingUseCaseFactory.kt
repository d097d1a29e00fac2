/*
 * Supplies `StreamingUseCase` to Dagger, holding one `Provider` per constructor dependency.
 * `create` stores the providers, and `get` resolves all seven and passes them to `newInstance`,
 * which calls the constructor. The argument order in each method must match the `StreamingUseCase`
 * constructor, because several types would be passed by position.
 */
package app.resources.ids

import com.jaldavex.feature.settings.domain.usecase.IsTvAutoLaunchEnabledUseCase
import com.jaldavex.streaming.providers.img.ImgStreamingProvider
import com.jaldavex.streaming.providers.perform.PerformStreamingProvider
import com.jaldavex.user.SessionManager
import dagger.internal.Factory
import javax.inject.Provider
import streaming.intro.IpInfoRepository
import streaming.intro.StreamingRepository
import streaming.remote.StreamingDtoParser

public class StreamingUseCaseFactory(
    private val streamingRepository: Provider<StreamingRepository>,
    private val ipRepository: Provider<IpInfoRepository>,
    private val imgStreamingProvider: Provider<ImgStreamingProvider>,
    private val performStreamingProvider: Provider<PerformStreamingProvider>,
    private val streamingResponseParser: Provider<StreamingDtoParser>,
    private val getJaldavexTvAutoLaunchSettingsUseCase: Provider<IsTvAutoLaunchEnabledUseCase>,
    private val userManager: Provider<SessionManager>,
) : Factory<StreamingUseCase> {
    /**
     * Each call resolves every provider anew and returns a new `StreamingUseCase`. Whether the
     * dependencies themselves are shared depends on each `Provider`.
     */
    override fun get(): StreamingUseCase {
        return StreamingUseCaseFactory.newInstance(streamingRepository.get(), ipRepository.get(), imgStreamingProvider.get(), performStreamingProvider.get(), streamingResponseParser.get(), getJaldavexTvAutoLaunchSettingsUseCase.get(), userManager.get())
    }

    public companion object {
        @JvmStatic
        public fun create(
            streamingRepository: Provider<StreamingRepository>,
            ipRepository: Provider<IpInfoRepository>,
            imgStreamingProvider: Provider<ImgStreamingProvider>,
            performStreamingProvider: Provider<PerformStreamingProvider>,
            streamingResponseParser: Provider<StreamingDtoParser>,
            getJaldavexTvAutoLaunchSettingsUseCase: Provider<IsTvAutoLaunchEnabledUseCase>,
            userManager: Provider<SessionManager>,
        ): StreamingUseCaseFactory {
            return StreamingUseCaseFactory(
                streamingRepository,
                ipRepository,
                imgStreamingProvider,
                performStreamingProvider,
                streamingResponseParser,
                getJaldavexTvAutoLaunchSettingsUseCase,
                userManager,
            )
        }

        /**
         * Builds the use case directly from already-resolved dependencies. `get` uses it, and it
         * can also be called without any providers.
         */
        public fun newInstance(
            streamingRepository: StreamingRepository,
            ipRepository: IpInfoRepository,
            imgStreamingProvider: ImgStreamingProvider,
            performStreamingProvider: PerformStreamingProvider,
            streamingResponseParser: StreamingDtoParser,
            getJaldavexTvAutoLaunchSettingsUseCase: com.jaldavex.feature.settings.domain.usecase.IsTvAutoLaunchEnabledUseCase,
            userManager: SessionManager,
        ): StreamingUseCase {
            return StreamingUseCase(streamingRepository, ipRepository, imgStreamingProvider, performStreamingProvider, streamingResponseParser, getJaldavexTvAutoLaunchSettingsUseCase, userManager)
        }
    }
}
