package com.jaldavex.feature.login.ui.digest.limits

import android.content.Context
import com.jaldavex.feature.login.domain.usecase.digest.DigestClearUseCase
import com.jaldavex.feature.login.domain.usecase.digest.SubmitDigestUseCase
import com.jaldavex.feature.login.ui.digest.DigestUiStateMapper
import com.jaldavex.feature.login.ui.digest.DigestViewModel
import vq0.a_2

/**
 * Each dependency is read through get() on every createViewModel call. The DigestViewModel is
 * passed in per call.
 */
class DigestLimitsViewModelFactory(
    private val context: a_2<Context>,
    private val validateDigestLimitsUseCase: a_2<DigestClearUseCase>,
    private val skipDigestUseCase: a_2<SubmitDigestUseCase>,
    private val digestViewStateConverter: a_2<DigestUiStateMapper>,
    private val digestLimitsViewStateConverter: a_2<DigestLimitsViewStateConverter>,
) {
    /**
     * digestViewModel is the only per-call argument. The LimitsStep the new view model works on
     * comes from it.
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
        // @JvmStatic lets Java callers use this as a static method. It only stores the wrappers;
        // nothing is read until createViewModel.
        @JvmStatic
        fun create(
            context: a_2<Context>,
            validateDigestLimitsUseCase: a_2<DigestClearUseCase>,
            skipDigestUseCase: a_2<SubmitDigestUseCase>,
            digestViewStateConverter: a_2<DigestUiStateMapper>,
            digestLimitsViewStateConverter: a_2<DigestLimitsViewStateConverter>,
        ): DigestLimitsViewModelFactory =
            DigestLimitsViewModelFactory(
                context,
                validateDigestLimitsUseCase,
                skipDigestUseCase,
                digestViewStateConverter,
                digestLimitsViewStateConverter,
            )

        // Builds the view model from already-resolved dependencies, bypassing the wrappers.
        fun newViewModel(
            context: Context,
            digestViewModel: DigestViewModel,
            validateDigestLimitsUseCase: DigestClearUseCase,
            skipDigestUseCase: SubmitDigestUseCase,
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
