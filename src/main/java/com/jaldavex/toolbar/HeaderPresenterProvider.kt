/*
 * Adapts a ToolbarViewModelProvider to the LogoHeaderViewModelFactory interface by forwarding
 * create to createViewModel. createProvider wraps one adapter in a Dagger InstanceFactory, which
 * returns that same instance on every get().
 */
package com.jaldavex.toolbar

class HeaderPresenterProvider(
    private val delegateFactory: ToolbarViewModelProvider,
) : LogoHeaderViewModel.LogoHeaderViewModelFactory {
    override fun create(configuration: LogoHeaderConfiguration) = delegateFactory.createViewModel(configuration)
    companion object{
        @JvmStatic
        fun createProvider(
            delegateFactory: ToolbarViewModelProvider,
        ): dagger.internal.Factory<LogoHeaderViewModel.LogoHeaderViewModelFactory> = dagger.internal.InstanceFactory.create(
            HeaderPresenterProvider(delegateFactory))
    }
}
