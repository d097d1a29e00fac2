/*
 * Assembles RegisterPromoViewModel instances from three injected providers. build resolves each
 * provider and passes the results to newViewModel, which is the only place here that calls the
 * view model constructor. create is a static entry point that does the same as calling the
 * constructor. Whether repeated builds share dependencies depends on how each provider is scoped.
 */
package com.jaldavex.feature.register.ui.promo

import android.content.Context
import com.jaldavex.feature.register.domain.usecase.ValidateCodeUseCase
import javax.inject.Provider

class PromoViewModelBuilder(
    private val appContextProvider: Provider<Context>,
    private val validatePromocodeUseCaseProvider: Provider<ValidateCodeUseCase>,
    private val registerPromoViewStateConverterProvider: Provider<PromoValidationMapper>,
) {
    /**
     * Calls get() on every provider on each build, so dependencies are looked up then rather than
     * when the builder is created.
     */
    fun build(): RegisterPromoViewModel = newViewModel(
        appContextProvider.get(),
        validatePromocodeUseCaseProvider.get(),
        registerPromoViewStateConverterProvider.get(),
    )

    companion object {
        @JvmStatic
        fun create(
            appContextProvider: Provider<Context>,
            validatePromocodeUseCaseProvider: Provider<ValidateCodeUseCase>,
            registerPromoViewStateConverterProvider: Provider<PromoValidationMapper>,
        ): PromoViewModelBuilder = PromoViewModelBuilder(
            appContextProvider,
            validatePromocodeUseCaseProvider,
            registerPromoViewStateConverterProvider,
        )

        fun newViewModel(
            appContext: Context,
            validatePromocodeUseCase: ValidateCodeUseCase,
            registerPromoViewStateConverter: PromoValidationMapper,
        ): RegisterPromoViewModel = RegisterPromoViewModel(
            appContext,
            validatePromocodeUseCase,
            registerPromoViewStateConverter,
        )
    }
}
