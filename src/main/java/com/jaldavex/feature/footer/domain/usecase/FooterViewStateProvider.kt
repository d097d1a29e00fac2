/*
 * Supplies FooterCombinedStateUseCase through dependency injection by pairing a remaining-time use
 * case with a session-duration use case. get() resolves both providers and passes the results to
 * createViewState, the one place the combined use case is constructed, while create only wraps the
 * two providers into a factory.
 */
package com.jaldavex.feature.footer.domain.usecase

import dagger.internal.Factory
import javax.inject.Provider

class FooterViewStateProvider(
    private val footerRemainingTimeUseCase: Provider<FooterRemainingTimeUseCase>,
    private val footerSessionDurationUseCase: Provider<FooterSessionDurationUseCase>,
) : Factory<FooterCombinedStateUseCase> {
    /**
     * Both providers are resolved on each get() call, not at construction, so each result holds
     * whatever the providers return at that moment.
     */
    override fun get(): FooterCombinedStateUseCase = createViewState(
        footerRemainingTimeUseCase = footerRemainingTimeUseCase.get(),
        footerSessionDurationUseCase = footerSessionDurationUseCase.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            footerRemainingTimeUseCase: Provider<FooterRemainingTimeUseCase>,
            footerSessionDurationUseCase: Provider<FooterSessionDurationUseCase>,
        ) = FooterViewStateProvider(
            footerRemainingTimeUseCase = footerRemainingTimeUseCase,
            footerSessionDurationUseCase = footerSessionDurationUseCase,
        )

        fun createViewState(
            footerRemainingTimeUseCase: FooterRemainingTimeUseCase,
            footerSessionDurationUseCase: FooterSessionDurationUseCase,
        ): FooterCombinedStateUseCase = FooterCombinedStateUseCase(
            footerRemainingTimeUseCase = footerRemainingTimeUseCase,
            footerSessionDurationUseCase = footerSessionDurationUseCase,
        )
    }
}
