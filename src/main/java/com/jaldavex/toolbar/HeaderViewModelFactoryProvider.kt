/*
 * Adapts HeaderViewModelProvider to TitleHeaderViewModelFactory by forwarding create to
 * createHeaderViewModel. createProvider wraps a single adapter in a Dagger InstanceFactory, so
 * every get() returns that instance.
 */
package com.jaldavex.toolbar

class HeaderViewModelFactoryProvider(
    private val delegateFactory: HeaderViewModelProvider,
) : TitleHeaderViewModel.TitleHeaderViewModelFactory {
    override fun create(configuration: TitleHeaderConfig) = delegateFactory.createHeaderViewModel(configuration)

    companion object {
        @JvmStatic
        fun createProvider(
            delegateFactory: HeaderViewModelProvider,
        ): dagger.internal.Factory<TitleHeaderViewModel.TitleHeaderViewModelFactory> =
            dagger.internal.InstanceFactory.create(
                HeaderViewModelFactoryProvider(delegateFactory),
            )
    }
}
