/*
 * Adapts BingoRecapViewModelCreator to the BingoRecapViewModel.Factory interface and forwards each
 * createViewModel call with its arguments unchanged.
 */
package app.bingo.state

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * Holds one creator for its whole life. Because create wraps a single instance, every get on the
 * returned Provider yields this same adapter.
 */
public class BingoRecapFactoryImpl constructor(
    private val delegateFactory: BingoRecapViewModelCreator,
) : BingoRecapViewModel.Factory {
    override fun createViewModel(
        savedStateHandle: SavedStateHandle,
        zenvazaViewModel: ZenvazaViewModel,
    ): BingoRecapViewModel = delegateFactory.createViewModel(
        savedStateHandle = savedStateHandle,
        zenvazaViewModel = zenvazaViewModel,
    )

    public companion object {
        // Wraps the adapter with InstanceFactory.create so it can be handed out as a Provider<BingoRecapViewModel.Factory>.
        @JvmStatic
        public fun create(delegateFactory: BingoRecapViewModelCreator): Provider<BingoRecapViewModel.Factory> =
            InstanceFactory.create(BingoRecapFactoryImpl(delegateFactory))
    }
}
