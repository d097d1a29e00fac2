package com.jaldavex.feature.login.ui.digest.iban

import android.content.Context
import analytics.iban.IbanAnalytics
import com.jaldavex.feature.login.domain.usecase.digest.DigestUpdateUseCase
import com.jaldavex.feature.login.domain.usecase.digest.SubmitDigestUseCase
import com.jaldavex.feature.login.ui.digest.DigestUiStateMapper
import com.jaldavex.feature.login.ui.digest.DigestViewModel
import com.jaldavex.feature.register.domain.RegisterPresenter
import com.jaldavex.iban.usecase.ExampleIbanUseCase
import com.jaldavex.iban.usecase.FetchBankAccountUseCase
import com.jaldavex.iban.usecase.GetIbanLengthUseCase
import vq0.a_2

/**
 * Keeps each dependency wrapped in a_2 and calls get() on it only when a view model is built. The
 * DigestViewModel is not held here; the caller passes it to createViewModel.
 */
class DigestIbanViewModelBuilder(
    private val context: a_2<Context>,
    private val digestAnalyticsManager: a_2<IbanAnalytics>,
    private val registerManager: a_2<RegisterPresenter>,
    private val getEasyPeasyIbanUseCase: a_2<ExampleIbanUseCase>,
    private val getIbanLengthUseCase: a_2<GetIbanLengthUseCase>,
    private val skipDigestUseCase: a_2<SubmitDigestUseCase>,
    private val validateDigestIbanUseCase: a_2<DigestUpdateUseCase>,
    private val validateIbanUseCase: a_2<FetchBankAccountUseCase>,
    private val digestViewStateConverter: a_2<DigestUiStateMapper>,
    private val digestIbanViewStateConverter: a_2<DigestSelneViaLoader>,
) {
    /**
     * Every call runs get() on all ten wrappers and builds a new IbanDigestViewModel bound to the
     * given digestViewModel.
     */
    fun createViewModel(
        digestViewModel: DigestViewModel,
    ): IbanDigestViewModel {
        // Arguments are positional. Their order must follow newViewModel's parameter list, with
        // digestViewModel second, right after context.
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

    companion object {
        @JvmStatic
        fun create(
            context: a_2<Context>,
            digestAnalyticsManager: a_2<IbanAnalytics>,
            registerManager: a_2<RegisterPresenter>,
            getEasyPeasyIbanUseCase: a_2<ExampleIbanUseCase>,
            getIbanLengthUseCase: a_2<GetIbanLengthUseCase>,
            skipDigestUseCase: a_2<SubmitDigestUseCase>,
            validateDigestIbanUseCase: a_2<DigestUpdateUseCase>,
            validateIbanUseCase: a_2<FetchBankAccountUseCase>,
            digestViewStateConverter: a_2<DigestUiStateMapper>,
            digestIbanViewStateConverter: a_2<DigestSelneViaLoader>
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
         * Takes dependencies that are already resolved, with no a_2 wrappers and no get() calls.
         * Each call constructs a separate IbanDigestViewModel.
         */
        fun newViewModel(
            context: Context,
            digestViewModel: DigestViewModel,
            digestAnalyticsManager: IbanAnalytics,
            registerManager: RegisterPresenter,
            getEasyPeasyIbanUseCase: ExampleIbanUseCase,
            getIbanLengthUseCase: GetIbanLengthUseCase,
            skipDigestUseCase: SubmitDigestUseCase,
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
