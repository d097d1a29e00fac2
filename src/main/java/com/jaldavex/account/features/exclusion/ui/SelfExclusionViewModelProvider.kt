/*
 * Adapts SelfExclusionViewModelFactory to the SelfExclusionViewModel.Factory interface. create
 * wraps one adapter in an InstanceFactory, so that provider always hands back the same adapter,
 * while each createViewModel call still builds a new view model.
 */
package com.jaldavex.account.features.exclusion.ui

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class SelfExclusionViewModelProvider(
		private val delegateFactory: SelfExclusionViewModelFactory
) : SelfExclusionViewModel.Factory {
	companion object {
		@JvmStatic
		fun create(delegateFactory: SelfExclusionViewModelFactory): Provider<SelfExclusionViewModel.Factory>
			= InstanceFactory.create(SelfExclusionViewModelProvider(delegateFactory))
	}

	override fun createViewModel(): SelfExclusionViewModel = delegateFactory.createViewModel()
}
