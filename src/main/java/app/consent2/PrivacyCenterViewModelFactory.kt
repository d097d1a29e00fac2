/*
 * Wraps a PrivacyCenterViewModelProvider so it can serve as PrivacyCenterViewModel.AssistedFactory
 * and hands that wrapper to Dagger through a static provider method.
 */
package app.consent2

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

internal class PrivacyCenterViewModelFactory(
    private val delegateFactory: PrivacyCenterViewModelProvider
) : PrivacyCenterViewModel.AssistedFactory {

    override fun createViewModel(
        savedStateHandle: SavedStateHandle
    ): PrivacyCenterViewModel {
        // Only the saved state comes from the caller; the delegate resolves the other
        // dependencies.
        return delegateFactory.createViewModel(savedStateHandle)
    }

    companion object {
        @JvmStatic
        fun provideFactory(
            delegateFactory: PrivacyCenterViewModelProvider
        ): Provider<PrivacyCenterViewModel.AssistedFactory> {
            // InstanceFactory holds this one wrapper, so each get() returns the same object rather
            // than building a new one.
            return InstanceFactory.create(PrivacyCenterViewModelFactory(delegateFactory))
        }
    }
}
