package app.garririo.limits

import galsavex.ui.banner.Factories
import galsavex.ui.banner.FactoryProvider

class LimitsViewModelProvider(
    private val delegateFactory: LimitsViewModelDelegateFactory,
) : LimitsViewModel.ViewModelBinding {
    /**
     * Returns a new view model on every call; nothing is cached here.
     */
    override fun getViewModel(): LimitsViewModel = delegateFactory.createViewModel()

    companion object {
        // Wraps the binding so it can be registered as a factory provider.
        @JvmStatic
        fun create(delegateFactory: LimitsViewModelDelegateFactory): FactoryProvider =
            Factories.create(LimitsViewModelProvider(delegateFactory))
    }
}
