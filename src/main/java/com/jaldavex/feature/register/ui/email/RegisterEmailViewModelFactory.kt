package com.jaldavex.feature.register.ui.email

import mo0.d_2
import mo0.f_2

/**
 * Every get() forwards to the delegate factory; this class keeps no view model of its own.
 */
internal class RegisterEmailViewModelFactory(
	private val delegateFactory: RegisterEmailViewModel_Factory
) : RegisterEmailViewModel.Factory {

	override fun get(): RegisterEmailViewModel {
		return delegateFactory.get()
	}

	companion object {
		// Wraps a single factory instance so it can be handed out as a provider.
		@JvmStatic
		fun create(delegateFactory: RegisterEmailViewModel_Factory): f_2<RegisterEmailViewModel.Factory> =
			d_2.a(RegisterEmailViewModelFactory(delegateFactory))
	}
}
