/*
 * Supplies ZennozaLobbyViewStateMapper for dependency injection through a Dagger Factory. get()
 * resolves both providers and builds a mapper with newInstance. create wraps the providers, and
 * newInstance takes ready dependencies.
 */
package com.jaldavex.feature.missionfreequest.ui.lobby

import com.jaldavex.feature.missionfreequest.domain.usecase.GetCurrentStepUseCase
import dagger.internal.Factory
import app.format.CurrencyFormatter
import javax.inject.Provider

class ZennozaLobbyViewStateMapper_Factory(
    private val currencyFormatter: Provider<CurrencyFormatter>,
    private val getOngoingZennozaChildMissionUseCase: Provider<GetCurrentStepUseCase>,
) : Factory<ZennozaLobbyViewStateMapper> {

    /**
     * Each call resolves the providers again and returns a new mapper; this class keeps no
     * instance.
     */
    override fun get(): ZennozaLobbyViewStateMapper {
        return newInstance(currencyFormatter.get(), getOngoingZennozaChildMissionUseCase.get())
    }

    companion object {
        @JvmStatic
        fun create(
            currencyFormatter: Provider<CurrencyFormatter>,
            getOngoingZennozaChildMissionUseCase: Provider<GetCurrentStepUseCase>,
        ): ZennozaLobbyViewStateMapper_Factory {
            return ZennozaLobbyViewStateMapper_Factory(currencyFormatter, getOngoingZennozaChildMissionUseCase)
        }

        fun newInstance(
            currencyFormatter: CurrencyFormatter,
            getOngoingZennozaChildMissionUseCase: GetCurrentStepUseCase,
        ): ZennozaLobbyViewStateMapper {
            return ZennozaLobbyViewStateMapper(currencyFormatter, getOngoingZennozaChildMissionUseCase)
        }
    }
}
