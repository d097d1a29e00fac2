/*
 * Builds DigestLimitsViewModel instances by pairing a DigestViewModel supplied by the caller with
 * dependencies pulled from Providers. The parent DigestViewModel is the only argument that is not
 * injected. The static create builds the factory from Providers, and newViewModel makes the plain
 * constructor call with resolved values. DigestLimitsAssistedFactory wraps this class to expose it
 * as DigestLimitsViewModel.Factory.
 */
package com.jaldavex.feature.login.ui.digest.limits

import android.content.Context
import com.jaldavex.feature.login.domain.usecase.digest.DigestClearUseCase
import com.jaldavex.feature.login.domain.usecase.digest.SkipDigestUseCase
import com.jaldavex.feature.login.ui.digest.DigestUiStateMapper
import com.jaldavex.feature.login.ui.digest.DigestViewModel
import javax.inject.Provider

/**
 * Keeps Providers rather than instances, so nothing is resolved until a view model is requested.
 */
class DigestLimitsViewModelFactory(
    private val context: Provider<Context>,
    private val validateDigestLimitsUseCase: Provider<DigestClearUseCase>,
    private val skipDigestUseCase: Provider<SkipDigestUseCase>,
    private val digestViewStateConverter: Provider<DigestUiStateMapper>,
    private val digestLimitsViewStateConverter: Provider<DigestLimitsViewStateConverter>,
) {
    /**
     * Calls get on each Provider once per call. Whether two view models share a dependency
     * instance therefore depends on how that Provider is bound.
     */
    fun createViewModel(digestViewModel: DigestViewModel): DigestLimitsViewModel =
        newViewModel(
            context = context.get(),
            digestViewModel = digestViewModel,
            validateDigestLimitsUseCase = validateDigestLimitsUseCase.get(),
            skipDigestUseCase = skipDigestUseCase.get(),
            digestViewStateConverter = digestViewStateConverter.get(),
            digestLimitsViewStateConverter = digestLimitsViewStateConverter.get(),
        )

    companion object {
        @JvmStatic
        fun create(
            context: Provider<Context>,
            validateDigestLimitsUseCase: Provider<DigestClearUseCase>,
            skipDigestUseCase: Provider<SkipDigestUseCase>,
            digestViewStateConverter: Provider<DigestUiStateMapper>,
            digestLimitsViewStateConverter: Provider<DigestLimitsViewStateConverter>,
        ): DigestLimitsViewModelFactory =
            DigestLimitsViewModelFactory(
                context,
                validateDigestLimitsUseCase,
                skipDigestUseCase,
                digestViewStateConverter,
                digestLimitsViewStateConverter,
            )

        // Passes every argument by name to the DigestLimitsViewModel constructor, keeping that
        // constructor call in one place.
        fun newViewModel(
            context: Context,
            digestViewModel: DigestViewModel,
            validateDigestLimitsUseCase: DigestClearUseCase,
            skipDigestUseCase: SkipDigestUseCase,
            digestViewStateConverter: DigestUiStateMapper,
            digestLimitsViewStateConverter: DigestLimitsViewStateConverter,
        ): DigestLimitsViewModel =
            DigestLimitsViewModel(
                context = context,
                digestViewModel = digestViewModel,
                validateDigestLimitsUseCase = validateDigestLimitsUseCase,
                skipDigestUseCase = skipDigestUseCase,
                digestViewStateConverter = digestViewStateConverter,
                digestLimitsViewStateConverter = digestLimitsViewStateConverter,
            )
    }
}
