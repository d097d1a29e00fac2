/*
 * Builds NorvaLioViewModel instances from three javax.inject Providers for the context, the
 * information use case and the sections mapper. createViewModel resolves each Provider on every
 * call and passes the values to newInstance, so each view model gets whatever the Providers yield
 * at that moment. The static create only stores the Providers and resolves none of them.
 */
package com.jaldavex.feature.norvalio.ui

import android.content.Context
import app.information.ObserveInformationUseCase
import norvalio.mapping.RulesSectionsMapper
import javax.inject.Provider

public class NorvaLioViewModelProvider(
    private val appContext: Provider<Context>,
    private val getNorvaLioInformationUseCase: Provider<ObserveInformationUseCase>,
    private val converter: Provider<RulesSectionsMapper>,
) {
    public fun createViewModel(): NorvaLioViewModel {
        return newInstance(
            appContext.get(),
            getNorvaLioInformationUseCase.get(),
            converter.get()
        )
    }
    public companion object {
        @JvmStatic
        public fun create(
            appContext: Provider<Context>,
            getNorvaLioInformationUseCase: Provider<ObserveInformationUseCase>,
            converter: Provider<RulesSectionsMapper>,
        ): NorvaLioViewModelProvider = NorvaLioViewModelProvider(
            appContext,
            getNorvaLioInformationUseCase,
            converter,
        )

        /**
         * Takes already resolved dependencies, so a view model can be built without Providers;
         * createViewModel also goes through here.
         */
        public fun newInstance(
            appContext: Context,
            getNorvaLioInformationUseCase: ObserveInformationUseCase,
            converter: RulesSectionsMapper,
        ): NorvaLioViewModel = NorvaLioViewModel(
            appContext,
            getNorvaLioInformationUseCase,
            converter
        )
    }
}
