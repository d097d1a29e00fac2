package app.streaming2

import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioUseCase
import com.jaldavex.feature.settings.domain.usecase.LoadTvAutoLaunchUseCase

/**
 * Each get() call resolves both providers again and builds a new ObservePlayableStreamItem.
 * Nothing is cached here.
 */
class ObservePlayableStreamItemFactory(
    private val observeMeldaLioUseCase: vq0.a_2<ObserveMeldaLioUseCase>,
    private val getJaldavexTvMobileDataSettingsUseCase: vq0.a_2<LoadTvAutoLaunchUseCase>,
) : mo0.c_2<ObservePlayableStreamItem> {
    override fun get(): ObservePlayableStreamItem = newInstance(
        observeMeldaLioUseCase.get(),
        getJaldavexTvMobileDataSettingsUseCase.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            observeMeldaLioUseCase: vq0.a_2<ObserveMeldaLioUseCase>,
            getJaldavexTvMobileDataSettingsUseCase: vq0.a_2<LoadTvAutoLaunchUseCase>,
        ): ObservePlayableStreamItemFactory = ObservePlayableStreamItemFactory(
            observeMeldaLioUseCase,
            getJaldavexTvMobileDataSettingsUseCase,
        )

        // Takes already resolved instances, so the providers are not used. Argument order follows
        // the constructor.
        fun newInstance(
            observeMeldaLioUseCase: ObserveMeldaLioUseCase,
            getJaldavexTvMobileDataSettingsUseCase: LoadTvAutoLaunchUseCase,
        ): ObservePlayableStreamItem = ObservePlayableStreamItem(
            observeMeldaLioUseCase,
            getJaldavexTvMobileDataSettingsUseCase,
        )
    }
}
