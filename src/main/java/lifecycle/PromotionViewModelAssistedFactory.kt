/*
 * Adapts PromotionViewModelFactory to the PromotionViewModel.Factory interface by forwarding the
 * per-screen saved state and shared ZenvazaViewModel unchanged. It also exposes the adapter to
 * Dagger as a Provider whose get returns that same instance.
 */
package lifecycle

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import dagger.internal.InstanceFactory
import dagger.internal.Provider

internal class PromotionViewModelAssistedFactory(private val delegateFactory: PromotionViewModelFactory) :
    PromotionViewModel.Factory {
    override fun create(savedStateHandle: SavedStateHandle, zenvazaViewModel: ZenvazaViewModel): PromotionViewModel {
        return delegateFactory.createViewModel(
            savedStateHandle = savedStateHandle,
            zenvazaViewModel = zenvazaViewModel,
        )
    }

    companion object {
        @JvmStatic
        fun provide(delegateFactory: PromotionViewModelFactory): Provider<PromotionViewModel.Factory> {
            // Each provide call creates one adapter, and InstanceFactory returns it on every get.
            return InstanceFactory.create<PromotionViewModel.Factory>(PromotionViewModelAssistedFactory(delegateFactory))
        }
    }
}
