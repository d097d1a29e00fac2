/*
 * Adapts CompetitionViewModelFactory to MultiCompetitionsViewModel.Factory by forwarding each
 * create call to its createViewModel.
 */
package app.competition.factory

import androidx.lifecycle.SavedStateHandle
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class DelegatingViewModelFactory(
    private val delegateFactory: CompetitionViewModelFactory,
) : MultiCompetitionsViewModel.Factory {

    /**
     * The same delegate serves every call, but each call resolves the delegate's providers again.
     */
    override fun create(savedStateHandle: SavedStateHandle): MultiCompetitionsViewModel =
        delegateFactory.createViewModel(savedStateHandle)

    companion object {
        // Wraps a single factory instance in a provider for injection.
        @JvmStatic
        fun create(delegateFactory: CompetitionViewModelFactory): Provider<MultiCompetitionsViewModel.Factory> =
            InstanceFactory.create(DelegatingViewModelFactory(delegateFactory))
    }
}
