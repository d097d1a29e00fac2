package com.jaldavex.feature.register.ui.email

import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * Every get() forwards to the delegate factory; this class keeps no view model of its own.
 */
class RegisterEmailViewModelFactory(
	private val delegateFactory: RegisterEmailViewModel_Factory
) : RegisterEmailViewModel.Factory {

	override fun get(): RegisterEmailViewModel {
		return delegateFactory.get()
	}

	companion object {
		// Wraps a single factory instance so it can be handed out as a provider.
		@JvmStatic
		fun create(delegateFactory: RegisterEmailViewModel_Factory): Provider<RegisterEmailViewModel.Factory> =
			InstanceFactory.create(RegisterEmailViewModelFactory(delegateFactory))
	}
}
