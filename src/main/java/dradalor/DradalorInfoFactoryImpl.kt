package dradalor

import dependencies.Factories
import dependencies.FactoryProvider

class DradalorInfoFactoryImpl(
    private val delegateFactory: DradalorInfoViewModelDelegateFactory,
) : DradalorInfoViewModel.DradalorInfoFactory {

    /**
     * Each call returns a new view model created by the delegate factory.
     */
    override fun createViewModel(): DradalorInfoViewModel = delegateFactory.get()

    companion object {
        // Wraps this factory so that Factories.create can expose it.
        @JvmStatic
        fun provideFactory(delegateFactory: DradalorInfoViewModelDelegateFactory): FactoryProvider = Factories.create(
            DradalorInfoFactoryImpl(delegateFactory)
        )
    }
}
