package app.consent2

import androidx.lifecycle.SavedStateHandle
import factory.Factories
import factory.FactoryProvider

/**
 * Adapts the provider to AssistedFactory; the handle is forwarded unchanged.
 */
internal class PrivacyCenterViewModelFactory(
    private val delegateFactory: PrivacyCenterViewModelProvider
) : PrivacyCenterViewModel.AssistedFactory {

    override fun createViewModel(
        savedStateHandle: SavedStateHandle
    ): PrivacyCenterViewModel {
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun provideFactory(
            delegateFactory: PrivacyCenterViewModelProvider
        ): FactoryProvider<PrivacyCenterViewModel.AssistedFactory> {
            // Wraps one factory instance around the given provider.
            return Factories.create(PrivacyCenterViewModelFactory(delegateFactory))
        }
    }
}
