/*
 * Adapts LobbyViewModelFactory to the ZennozaLobbyViewModel.Factory interface, so a caller that
 * holds the three runtime arguments can build the view model through that interface. The companion
 * wraps one adapter in a Dagger Provider.
 */
package com.jaldavex.feature.missionfreequest.ui.lobby

import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.norvalio.ui.NorvaLioViewModel
import com.jaldavex.toolbar.MainHeaderViewModel
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class LobbyViewModelAssistedFactory(
    private val delegateFactory: LobbyViewModelFactory
) : ZennozaLobbyViewModel.Factory {


    companion object {
        @JvmStatic
        fun create(
            delegateFactory: LobbyViewModelFactory
        ): Provider<ZennozaLobbyViewModel.Factory> {
            // InstanceFactory returns this same adapter from every get call, so one adapter serves
            // all callers of the Provider.
            return InstanceFactory.create(
                LobbyViewModelAssistedFactory(
                    delegateFactory = delegateFactory
                )
            )
        }
    }

    override fun create(
        savedStateHandle: SavedStateHandle,
        rulesBottomSheetViewModel: NorvaLioViewModel,
        mainHeaderViewModel: MainHeaderViewModel,
    ): ZennozaLobbyViewModel {
        // The arguments are passed by name, so their order here differs from the interface
        // signature with no effect.
        return delegateFactory.createViewModel(
            savedStateHandle = savedStateHandle,
            mainHeaderViewModel = mainHeaderViewModel,
            rulesBottomSheetViewModel = rulesBottomSheetViewModel,
        )
    }
}
