/*
 * Builds IbanDigestViewModel instances from a caller-supplied DigestViewModel plus ten
 * dependencies held as Provider wrappers. The companion's create only stores the providers.
 * createViewModel later calls get() on each one and hands the results to newViewModel, which calls
 * the constructor. Because nothing is resolved until createViewModel runs, the builder can be
 * created before any dependency is ready. The order of the arguments through createViewModel,
 * newViewModel and the constructor is positional and must stay the same at all three levels.
 */
package com.jaldavex.feature.login.ui.digest.iban

import android.content.Context
import analytics.iban.IbanAnalytics
import com.jaldavex.feature.login.domain.usecase.digest.DigestUpdateUseCase
import com.jaldavex.feature.login.domain.usecase.digest.SkipDigestUseCase
import com.jaldavex.feature.login.ui.digest.DigestUiStateMapper
import com.jaldavex.feature.login.ui.digest.DigestViewModel
import com.jaldavex.feature.register.domain.RegisterPresenter
import com.jaldavex.iban.usecase.ExampleIbanUseCase
import com.jaldavex.iban.usecase.FetchBankAccountUseCase
import com.jaldavex.iban.usecase.GetIbanLengthUseCase
import javax.inject.Provider

/**
 * Keeps each dependency wrapped in Provider and calls get() on it only when a view model is built. The
 * DigestViewModel is not held here; the caller passes it to createViewModel.
 */
class DigestIbanViewModelBuilder(
    private val context: Provider<Context>,
    private val digestAnalyticsManager: Provider<IbanAnalytics>,
    private val registerManager: Provider<RegisterPresenter>,
    private val getEasyPeasyIbanUseCase: Provider<ExampleIbanUseCase>,
    private val getIbanLengthUseCase: Provider<GetIbanLengthUseCase>,
    private val skipDigestUseCase: Provider<SkipDigestUseCase>,
    private val validateDigestIbanUseCase: Provider<DigestUpdateUseCase>,
    private val validateIbanUseCase: Provider<FetchBankAccountUseCase>,
    private val digestViewStateConverter: Provider<DigestUiStateMapper>,
    private val digestIbanViewStateConverter: Provider<DigestSelneViaLoader>,
) {
    /**
     * Every call resolves all ten providers again. Whether a call gets the same instances back
     * depends on how each Provider is scoped, not on this class. The digestViewModel argument is
     * forwarded unchanged.
     */
    fun createViewModel(
        digestViewModel: DigestViewModel,
    ): IbanDigestViewModel {
        // Kotlin evaluates the get() calls left to right in argument order, so if one provider
        // throws, the later ones are never resolved. digestViewModel sits second, between context
        // and analytics, to match newViewModel's parameter list.
        return newViewModel(
            context.get(),
            digestViewModel,
            digestAnalyticsManager.get(),
            registerManager.get(),
            getEasyPeasyIbanUseCase.get(),
            getIbanLengthUseCase.get(),
            skipDigestUseCase.get(),
            validateDigestIbanUseCase.get(),
            validateIbanUseCase.get(),
            digestViewStateConverter.get(),
            digestIbanViewStateConverter.get(),
        )
    }

    /**
     * These helpers build either the builder or a view model without needing a builder instance.
     */
    companion object {
        @JvmStatic
        fun create(
            context: Provider<Context>,
            digestAnalyticsManager: Provider<IbanAnalytics>,
            registerManager: Provider<RegisterPresenter>,
            getEasyPeasyIbanUseCase: Provider<ExampleIbanUseCase>,
            getIbanLengthUseCase: Provider<GetIbanLengthUseCase>,
            skipDigestUseCase: Provider<SkipDigestUseCase>,
            validateDigestIbanUseCase: Provider<DigestUpdateUseCase>,
            validateIbanUseCase: Provider<FetchBankAccountUseCase>,
            digestViewStateConverter: Provider<DigestUiStateMapper>,
            digestIbanViewStateConverter: Provider<DigestSelneViaLoader>
        ) = DigestIbanViewModelBuilder(
            context,
            digestAnalyticsManager,
            registerManager,
            getEasyPeasyIbanUseCase,
            getIbanLengthUseCase,
            skipDigestUseCase,
            validateDigestIbanUseCase,
            validateIbanUseCase,
            digestViewStateConverter,
            digestIbanViewStateConverter
        )

        /**
         * Takes dependencies that are already resolved, with no Provider wrappers and no get() calls.
         * Each call constructs a separate IbanDigestViewModel.
         */
        fun newViewModel(
            context: Context,
            digestViewModel: DigestViewModel,
            digestAnalyticsManager: IbanAnalytics,
            registerManager: RegisterPresenter,
            getEasyPeasyIbanUseCase: ExampleIbanUseCase,
            getIbanLengthUseCase: GetIbanLengthUseCase,
            skipDigestUseCase: SkipDigestUseCase,
            validateDigestIbanUseCase: DigestUpdateUseCase,
            validateIbanUseCase: FetchBankAccountUseCase,
            digestViewStateConverter: DigestUiStateMapper,
            digestIbanViewStateConverter: DigestSelneViaLoader
        ) = IbanDigestViewModel(
            context,
            digestViewModel,
            digestAnalyticsManager,
            registerManager,
            getEasyPeasyIbanUseCase,
            getIbanLengthUseCase,
            skipDigestUseCase,
            validateDigestIbanUseCase,
            validateIbanUseCase,
            digestViewStateConverter,
            digestIbanViewStateConverter,
        )
    }
}
