/*
 * Builds a BirthdateDigestViewModel tied to a given DigestViewModel, resolving each dependency
 * from its Provider only when a view model is requested. The static create just wraps the five
 * providers in a new factory without calling get() on any of them. The instance createViewState
 * then calls get() on each provider and passes the results, together with the caller's
 * DigestViewModel, to the companion's createViewState. That companion method invokes the
 * constructor.
 */
package com.jaldavex.feature.login.ui.digest.birthdate

import android.content.Context
import com.jaldavex.feature.login.domain.usecase.digest.AcknowledgeDigestUseCase
import com.jaldavex.feature.login.domain.usecase.digest.SkipDigestUseCase
import com.jaldavex.feature.login.ui.digest.DigestViewModel
import com.jaldavex.feature.login.ui.digest.DigestUiStateMapper
import dateofbirth.DateOfBirthValidator
import javax.inject.Provider

class DigestBirthdateViewStateFactory(
    private val appContext: Provider<Context>,
    private val validateBirthdateUseCase: Provider<DateOfBirthValidator>,
    private val validateDigestBirthdateUseCase: Provider<AcknowledgeDigestUseCase>,
    private val skipDigestUseCase: Provider<SkipDigestUseCase>,
    private val digestViewStateConverter: Provider<DigestUiStateMapper>
) {

    /**
     * Each call fetches every provider afresh, so each view model gets whatever instances the
     * providers return at that moment.
     */
    fun createViewState(digestViewModel: DigestViewModel): BirthdateDigestViewModel {
        // Factory here is this class's own companion object, not the
        // BirthdateDigestViewModel.Factory interface.
        return Factory.createViewState(
            appContext = appContext.get(),
            digestViewModel = digestViewModel,
            validateBirthdateUseCase = validateBirthdateUseCase.get(),
            validateDigestBirthdateUseCase = validateDigestBirthdateUseCase.get(),
            skipDigestUseCase = skipDigestUseCase.get(),
            digestViewStateConverter = digestViewStateConverter.get()
        )
    }

    companion object Factory {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            validateBirthdateUseCase: Provider<DateOfBirthValidator>,
            validateDigestBirthdateUseCase: Provider<AcknowledgeDigestUseCase>,
            skipDigestUseCase: Provider<SkipDigestUseCase>,
            digestViewStateConverter: Provider<DigestUiStateMapper>
        ): DigestBirthdateViewStateFactory =
            DigestBirthdateViewStateFactory(
                appContext = appContext,
                validateBirthdateUseCase = validateBirthdateUseCase,
                validateDigestBirthdateUseCase = validateDigestBirthdateUseCase,
                skipDigestUseCase = skipDigestUseCase,
                digestViewStateConverter = digestViewStateConverter
            )

        /**
         * Arguments are passed to the constructor by position, so their order must match
         * BirthdateDigestViewModel's constructor parameters exactly.
         */
        fun createViewState(
            appContext: Context,
            digestViewModel: DigestViewModel,
            validateBirthdateUseCase: DateOfBirthValidator,
            validateDigestBirthdateUseCase: AcknowledgeDigestUseCase,
            skipDigestUseCase: SkipDigestUseCase,
            digestViewStateConverter: DigestUiStateMapper
        ): BirthdateDigestViewModel = BirthdateDigestViewModel(
            appContext,
            digestViewModel,
            validateBirthdateUseCase,
            validateDigestBirthdateUseCase,
            skipDigestUseCase,
            digestViewStateConverter
        )
    }
}
