/*
 * Adapts the presenter factory to the list host interface, so each get() builds a fresh view
 * model.
 */
package com.jaldavex.offer.sports.ui

import dagger.internal.InstanceFactory
import dagger.internal.Provider

public class SportsPresenterProvider(
    private val delegateFactory: SportsPresenterFactory
) : SportsListViewModel.SportsListHost {
    public override fun get(): SportsListViewModel = delegateFactory.createPresenter()

    public companion object {
        // Wraps a single host instance in a Dagger provider that returns that same instance on
        // every get().
        @JvmStatic
        public fun create(delegateFactory: SportsPresenterFactory): Provider<SportsListViewModel.SportsListHost> =
                InstanceFactory.create(SportsPresenterProvider(delegateFactory))
    }
}
