/*
 * Builds SelfExclusionViewModel instances from three injected providers. It resolves every
 * provider anew on each createViewModel call, so each view model gets whatever the providers
 * return at that moment. The static create only wraps the providers. The static createViewModel is
 * the one place the constructor is called, and the instance method uses it after resolving the
 * providers.
 */
package com.jaldavex.account.features.exclusion.ui

import android.content.Context
import app.analytics8.ExclusionAnalytics
import com.jaldavex.feature.exclusion.domain.usecase.GetSelfExclusionReasonsUseCase
import javax.inject.Provider

class SelfExclusionViewModelFactory(
		private val appContext: Provider<Context>,
		private val analyticsManager: Provider<ExclusionAnalytics>,
		private val getSelfExclusionReasonsUseCase: Provider<GetSelfExclusionReasonsUseCase>
) {
	companion object {
		@JvmStatic
		fun create(appContext: Provider<Context>,
				analyticsManager: Provider<ExclusionAnalytics>,
				getSelfExclusionReasonsUseCase: Provider<GetSelfExclusionReasonsUseCase>): SelfExclusionViewModelFactory
			= SelfExclusionViewModelFactory(appContext, analyticsManager, getSelfExclusionReasonsUseCase)

		fun createViewModel(appContext: Context, analyticsManager: ExclusionAnalytics,
				getSelfExclusionReasonsUseCase: GetSelfExclusionReasonsUseCase): SelfExclusionViewModel
			= SelfExclusionViewModel(appContext, analyticsManager, getSelfExclusionReasonsUseCase)
	}

	fun createViewModel(): SelfExclusionViewModel
		= createViewModel(appContext.get(),
				analyticsManager.get(), getSelfExclusionReasonsUseCase.get())
}
