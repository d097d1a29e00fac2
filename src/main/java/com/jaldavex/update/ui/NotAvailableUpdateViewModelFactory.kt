/*
 * Adapts a factory from update2 to the NotAvailableUpdateViewModel.Factory interface by forwarding
 * each createViewModel call to it unchanged.
 */
package com.jaldavex.update.ui

import dagger.internal.InstanceFactory

internal class NotAvailableUpdateViewModelFactory(
    private val delegateFactory: update2.NotAvailableUpdateViewModelFactory,
) : NotAvailableUpdateViewModel.Factory {
    override fun createViewModel(): NotAvailableUpdateViewModel {
        return delegateFactory.createViewModel()
    }

    companion object {
        @JvmStatic
        fun create(delegateFactory: update2.NotAvailableUpdateViewModelFactory): dagger.internal.Factory<NotAvailableUpdateViewModel.Factory> =
            InstanceFactory.create(NotAvailableUpdateViewModelFactory(delegateFactory))
    }
}
