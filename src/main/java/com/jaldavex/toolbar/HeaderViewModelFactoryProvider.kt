package com.jaldavex.toolbar

class HeaderViewModelFactoryProvider(
    private val delegateFactory: HeaderViewModelProvider,
) : TitleHeaderViewModel.TitleHeaderViewModelFactory {
    /**
     * Each configuration is passed to HeaderViewModelProvider, which builds a new
     * TitleHeaderViewModel.
     */
    override fun create(configuration: TitleHeaderConfig) = delegateFactory.createHeaderViewModel(configuration)

    companion object {
        @JvmStatic
        fun createProvider(
            delegateFactory: HeaderViewModelProvider,
        ): mo0.f_2<TitleHeaderViewModel.TitleHeaderViewModelFactory> =
            mo0.d_2.a(
                HeaderViewModelFactoryProvider(delegateFactory),
            )
    }
}
