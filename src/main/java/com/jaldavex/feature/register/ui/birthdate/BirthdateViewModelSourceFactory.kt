/*
 * Adapts BirthdateViewModelFactory to BirthdateViewModelSource. Every read of viewModel calls
 * createViewModel, so two reads give two separate view models; create wraps one source in Dagger's
 * InstanceFactory.
 */
package com.jaldavex.feature.register.ui.birthdate

import dagger.internal.InstanceFactory
import dagger.internal.Provider

class BirthdateViewModelSourceFactory(
    private val delegateFactory: BirthdateViewModelFactory
) : BirthdateViewModel.BirthdateViewModelSource {

    override val viewModel: BirthdateViewModel
        get() = delegateFactory.createViewModel()

    companion object {
        @JvmStatic
        fun create(
            delegateFactory: BirthdateViewModelFactory
        ): Provider<BirthdateViewModel.BirthdateViewModelSource> =
            InstanceFactory.create(BirthdateViewModelSourceFactory(delegateFactory))
    }
}
