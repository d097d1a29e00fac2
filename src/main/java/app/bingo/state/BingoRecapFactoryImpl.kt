package app.bingo.state

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import galsavex.ui.banner.Factories
import galsavex.ui.banner.FactoryProvider

/**
 * Adapts the creator to BingoRecapViewModel.Factory by forwarding both arguments.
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
        // Wraps the adapter with Factories.create so it can be handed out as a FactoryProvider.
        @JvmStatic
        public fun create(delegateFactory: BingoRecapViewModelCreator): FactoryProvider =
            Factories.create(BingoRecapFactoryImpl(delegateFactory))
    }
}
