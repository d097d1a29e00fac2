package com.jaldavex.toolbar

class HeaderPresenterProvider(
    private val delegateFactory: ToolbarViewModelProvider,
) : LogoHeaderViewModel.LogoHeaderViewModelFactory {
    /**
     * Each configuration is handed to the delegate, so this class adds no state of its own.
     */
    override fun create(configuration: LogoHeaderArgs) = delegateFactory.createViewModel(configuration)
    companion object{
        @JvmStatic
        fun createProvider(
            delegateFactory: ToolbarViewModelProvider,
        ): mo0.f_2<LogoHeaderViewModel.LogoHeaderViewModelFactory> = mo0.d_2.a(
            HeaderPresenterProvider(delegateFactory))
    }
}
