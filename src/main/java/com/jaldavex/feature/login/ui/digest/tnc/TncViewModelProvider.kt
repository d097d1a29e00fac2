/*
 * Builds TncViewModel by hand, alongside the assisted factory. The companion's create stores five
 * Provider dependencies in an instance. createViewModel then resolves each of them, adds the
 * DigestViewModel given by the caller, and passes everything to newInstance, which calls the
 * constructor directly. newInstance passes context straight through without the ApplicationContext
 * qualifier.
 */
package com.jaldavex.feature.login.ui.digest.tnc

import android.content.Context
import com.jaldavex.feature.login.domain.usecase.digest.ValidateDigestTncUseCase
import com.jaldavex.feature.login.domain.usecase.digest.SkipDigestUseCase
import com.jaldavex.feature.login.ui.digest.DigestUiStateMapper
import com.jaldavex.feature.login.ui.digest.DigestViewModel
import javax.inject.Provider

/**
 * Each dependency is held in an Provider and read with get() on every createViewModel call.
 * digestViewModel is supplied per call instead.
 */
class TncViewModelProvider(
    private val context: Provider<Context>,
    private val viewStateConverter: Provider<DigestTncViewStateMapper>,
    private val validateDigestTncUseCase: Provider<ValidateDigestTncUseCase>,
    private val skipDigestUseCase: Provider<SkipDigestUseCase>,
    private val digestViewStateConverter: Provider<DigestUiStateMapper>,
) {
    /**
     * The result is not put into any ViewModelStore, and its lifecycle hooks are not called here,
     * so the caller must do both. The step cast in the TncViewModel constructor runs during this
     * call, so a wrong step type fails here.
     */
    internal fun createViewModel(
        digestViewModel: DigestViewModel,
    ): TncViewModel = newInstance(
        context = this.context.get(),
        digestViewModel = digestViewModel,
        viewStateConverter = this.viewStateConverter.get(),
        validateDigestTncUseCase = this.validateDigestTncUseCase.get(),
        skipDigestUseCase = this.skipDigestUseCase.get(),
        digestViewStateConverter = this.digestViewStateConverter.get()
    )

    companion object {

        // JvmStatic lets Java call create on the class itself, without going through Companion. It
        // only stores the providers and resolves none of them, so no dependency is created until
        // createViewModel runs.
        @JvmStatic
        fun create(
            context: Provider<Context>,
            viewStateConverter: Provider<DigestTncViewStateMapper>,
            validateDigestTncUseCase: Provider<ValidateDigestTncUseCase>,
            skipDigestUseCase: Provider<SkipDigestUseCase>,
            digestViewStateConverter: Provider<DigestUiStateMapper>,
        ) = TncViewModelProvider(
            context = context,
            viewStateConverter = viewStateConverter,
            validateDigestTncUseCase = validateDigestTncUseCase,
            skipDigestUseCase = skipDigestUseCase,
            digestViewStateConverter = digestViewStateConverter
        )

        // This is not JvmStatic, so Java reaches it only through Companion. It takes resolved
        // instances, so no Provider wrapper is needed.
        fun newInstance(
            context: Context,
            digestViewModel: DigestViewModel,
            viewStateConverter: DigestTncViewStateMapper,
            validateDigestTncUseCase: ValidateDigestTncUseCase,
            skipDigestUseCase: SkipDigestUseCase,
            digestViewStateConverter: DigestUiStateMapper,
        ): TncViewModel = TncViewModel(
            context = context,
            digestViewModel = digestViewModel,
            viewStateConverter = viewStateConverter,
            validateDigestTncUseCase = validateDigestTncUseCase,
            skipDigestUseCase = skipDigestUseCase,
            digestViewStateConverter = digestViewStateConverter
        )
    }
}
