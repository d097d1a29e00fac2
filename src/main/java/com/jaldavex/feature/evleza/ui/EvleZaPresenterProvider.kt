/*
 * Adapts EvleZaWidgetFactory to the EvleZaComponent interface, so every get() asks the factory for
 * a new EvleZaViewModel. createProvider wraps one such adapter in a Dagger InstanceFactory, which
 * always hands back that same adapter.
 */
package com.jaldavex.feature.evleza.ui

class EvleZaPresenterProvider(
    private val delegateFactory: EvleZaWidgetFactory
) : EvleZaViewModel.EvleZaComponent {
    override fun get(): EvleZaViewModel {
        return delegateFactory.createPresenter()
    }

    companion object {
        @JvmStatic
        fun createProvider(
            delegateFactory: EvleZaWidgetFactory
        ): dagger.internal.Provider<EvleZaViewModel.EvleZaComponent> {
            return dagger.internal.InstanceFactory.create(EvleZaPresenterProvider(delegateFactory))
        }
    }
}
