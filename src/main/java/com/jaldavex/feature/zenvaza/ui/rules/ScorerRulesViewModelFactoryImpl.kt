package com.jaldavex.feature.zenvaza.ui.rules

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel

/**
 * Adapts ScorerRulesFactory to RulesViewModelFactory. Only the per-screen SavedStateHandle and
 * ZenvazaViewModel vary per call; the rest comes from the delegate.
 */
class ScorerRulesViewModelFactoryImpl(
    private val delegateFactory: ScorerRulesFactory,
) : RulesViewModel.RulesViewModelFactory {
    override fun create(
        savedStateHandle: SavedStateHandle,
        zenvazaViewModel: ZenvazaViewModel,
    ): RulesViewModel =
        delegateFactory.createViewModel(
            savedStateHandle = savedStateHandle,
            zenvazaViewModel = zenvazaViewModel,
        )

    companion object {
        @JvmStatic
        fun create(delegateFactory: ScorerRulesFactory): dagger.internal.Provider<RulesViewModel.RulesViewModelFactory> =
            dagger.internal.InstanceFactory.create(ScorerRulesViewModelFactoryImpl(delegateFactory = delegateFactory))
    }
}
