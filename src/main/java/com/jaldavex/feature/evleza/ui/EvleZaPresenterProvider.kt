package com.jaldavex.feature.evleza.ui

class EvleZaPresenterProvider(
    private val delegateFactory: EvleZaWidgetFactory
) : EvleZaViewModel.EvleZaComponent {
    /**
     * Returns a new view model on every call, because createPresenter constructs one each time.
     */
    override fun get(): EvleZaViewModel {
        return delegateFactory.createPresenter()
    }

    companion object {
        @JvmStatic
        fun createProvider(
            delegateFactory: EvleZaWidgetFactory
        ): mo0.f_2<EvleZaViewModel.EvleZaComponent> {
            return mo0.d_2.a(EvleZaPresenterProvider(delegateFactory))
        }
    }
}
