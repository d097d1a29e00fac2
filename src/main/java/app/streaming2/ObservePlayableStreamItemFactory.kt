/*
 * Dagger-style factory for ObservePlayableStreamItem. create stores providers for the
 * flag-observing and TV-settings use cases. Each get() resolves both providers and passes them to
 * newInstance, which calls the constructor in the same argument order.
 */
package app.streaming2

import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioUseCase
import com.jaldavex.feature.settings.domain.usecase.LoadTvAutoLaunchUseCase

class ObservePlayableStreamItemFactory(
    private val observeMeldaLioUseCase: javax.inject.Provider<ObserveMeldaLioUseCase>,
    private val getJaldavexTvMobileDataSettingsUseCase: javax.inject.Provider<LoadTvAutoLaunchUseCase>,
) : dagger.internal.Factory<ObservePlayableStreamItem> {
    /**
     * The providers are read on every call, so each get() builds a new ObservePlayableStreamItem
     * with whatever instances the providers return at that moment.
     */
    override fun get(): ObservePlayableStreamItem = newInstance(
        observeMeldaLioUseCase.get(),
        getJaldavexTvMobileDataSettingsUseCase.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            observeMeldaLioUseCase: javax.inject.Provider<ObserveMeldaLioUseCase>,
            getJaldavexTvMobileDataSettingsUseCase: javax.inject.Provider<LoadTvAutoLaunchUseCase>,
        ): ObservePlayableStreamItemFactory = ObservePlayableStreamItemFactory(
            observeMeldaLioUseCase,
            getJaldavexTvMobileDataSettingsUseCase,
        )

        fun newInstance(
            observeMeldaLioUseCase: ObserveMeldaLioUseCase,
            getJaldavexTvMobileDataSettingsUseCase: LoadTvAutoLaunchUseCase,
        ): ObservePlayableStreamItem = ObservePlayableStreamItem(
            observeMeldaLioUseCase,
            getJaldavexTvMobileDataSettingsUseCase,
        )
    }
}
