/*
 * Builds ZennozaLobbyViewModel instances in two stages. The class keeps one javax.inject Provider
 * for each of its twenty injected dependencies. The view model's three runtime arguments, a
 * SavedStateHandle and two parent view models, arrive with each call instead. The member
 * createViewModel resolves every Provider at call time and forwards the results, with the runtime
 * arguments, to the companion's createViewModel, which calls the view model constructor. The
 * companion's create only wraps the Providers in a new factory, and LobbyViewModelAssistedFactory
 * puts this behind ZennozaLobbyViewModel.Factory.
 */
package com.jaldavex.feature.missionfreequest.ui.lobby

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import balance.BalanceManager
import com.jaldavex.feature.norvalio.ui.NorvaLioViewModel
import com.jaldavex.feature.missionfreequest.domain.usecase.ClaimZennozaUseCase
import com.jaldavex.feature.missionfreequest.domain.usecase.ClaimZennozaRewardUseCase
import com.jaldavex.feature.missionfreequest.domain.usecase.CreateChallengeFromZennoZaUseCase
import com.jaldavex.feature.missionfreequest.domain.usecase.ZennozaRangeCheckUseCase
import com.jaldavex.feature.missionfreequest.domain.usecase.GetZennozaDetailsUseCase
import com.jaldavex.feature.missionfreequest.domain.usecase.GetZennozaRewardUseCase
import com.jaldavex.feature.missionfreequest.domain.usecase.LoadZennozaUseCase
import com.jaldavex.feature.missionfreequest.domain.usecase.MarkZennoZaCompletedUseCase
import com.jaldavex.feature.missionfreequest.domain.usecase.ObserveZennozaUseCase
import com.jaldavex.feature.missionfreequest.domain.usecase.SaveZennoZaUseCase
import com.jaldavex.feature.missionfreequest.domain.usecase.SelectZennozaUseCase
import com.jaldavex.feature.missionfreequest.domain.usecase.UpdateZennozaTargetUseCase
import com.jaldavex.toolbar.MainHeaderViewModel
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Provider
import zennoza.conditions.RegulationRulesUrlResolver
import melsatra.MelsaTraBalance
import melsatra.MelsaTraBalanceUpdater
import melsatra.MelsaTraUrlUseCase

/**
 * The factory holds Providers, not instances, so building it resolves nothing; each dependency is
 * fetched only when a view model is created. Every dependency keeps the same parameter name
 * through each step below. Adding, removing or renaming one means changing this constructor,
 * create, both createViewModel methods and the ZennozaLobbyViewModel call together, or the named
 * arguments stop matching.
 */
class LobbyViewModelFactory(
    private val appContext: Provider<Context>,
    private val dispatcherDefault: Provider<CoroutineDispatcher>,
    private val fetchZennozaUseCase: Provider<LoadZennozaUseCase>,
    private val zennozaLobbyConverter: Provider<ZennozaLobbyMapper>,
    private val setupRulesUseCase: Provider<CreateChallengeFromZennoZaUseCase>,
    private val getMelsaTraUrlUseCase: Provider<MelsaTraUrlUseCase>,
    private val getRewardAnimationUseCase: Provider<GetZennozaRewardUseCase>,
    private val getZennozaUseCase: Provider<GetZennozaDetailsUseCase>,
    private val getZennozaFlowUseCase: Provider<ObserveZennozaUseCase>,
    private val setMelsaTraAmountUseCase: Provider<MelsaTraBalanceUpdater>,
    private val getMelsaTraAmountUseCase: Provider<MelsaTraBalance>,
    private val claimZennozaChildMissionUseCase: Provider<ClaimZennozaUseCase>,
    private val setRewardAnimationUseCase:  Provider<SaveZennoZaUseCase>,
    private val setChildMissionExpiredUseCase: Provider<ClaimZennozaRewardUseCase>,
    private val shouldTriggerLevelUpUseCase: Provider<ZennozaRangeCheckUseCase>,
    private val updateLastLadderLevelSeenUseCase: Provider<UpdateZennozaTargetUseCase>,
    private val conditionsRegulationBehavior: Provider<RegulationRulesUrlResolver>,
    private val isZennozaIntroductionSeenUseCase: Provider<SelectZennozaUseCase>,
    private val setZennozaIntroductionSeenUseCase: Provider<MarkZennoZaCompletedUseCase>,
    private val balanceManager: Provider<BalanceManager>,
) {

    // This takes only the three values that vary per view model and supplies the other twenty
    // itself. It calls get on every Provider once for each view model it builds. Whether two view
    // models share a dependency instance therefore depends on how that Provider is bound, not on
    // this class. If any get call throws, no view model is returned.
    fun createViewModel(
        savedStateHandle: SavedStateHandle,
        mainHeaderViewModel: MainHeaderViewModel,
        rulesBottomSheetViewModel: NorvaLioViewModel
    ): ZennozaLobbyViewModel {
        // The Companion qualifier sends the call to the companion overload that takes resolved
        // instances, not to this three-parameter member of the same name. The get calls run in
        // argument order before that overload is entered.
        return Companion.createViewModel(
            appContext = appContext.get(),
            savedStateHandle = savedStateHandle,
            dispatcherDefault = dispatcherDefault.get(),
            fetchZennozaUseCase = fetchZennozaUseCase.get(),
            zennozaLobbyConverter = zennozaLobbyConverter.get(),
            mainHeaderViewModel = mainHeaderViewModel,
            rulesBottomSheetViewModel = rulesBottomSheetViewModel,
            setupRulesUseCase = setupRulesUseCase.get(),
            getMelsaTraUrlUseCase = getMelsaTraUrlUseCase.get(),
            getRewardAnimationUseCase = getRewardAnimationUseCase.get(),
            getZennozaUseCase = getZennozaUseCase.get(),
            getZennozaFlowUseCase = getZennozaFlowUseCase.get(),
            setMelsaTraAmountUseCase = setMelsaTraAmountUseCase.get(),
            getMelsaTraAmountUseCase = getMelsaTraAmountUseCase.get(),
            claimZennozaChildMissionUseCase = claimZennozaChildMissionUseCase.get(),
            setRewardAnimationUseCase = setRewardAnimationUseCase.get(),
            setChildMissionExpiredUseCase = setChildMissionExpiredUseCase.get(),
            shouldTriggerLevelUpUseCase = shouldTriggerLevelUpUseCase.get(),
            updateLastLadderLevelSeenUseCase = updateLastLadderLevelSeenUseCase.get(),
            conditionsRegulationBehavior = conditionsRegulationBehavior.get(),
            isZennozaIntroductionSeenUseCase = isZennozaIntroductionSeenUseCase.get(),
            setZennozaIntroductionSeenUseCase = setZennozaIntroductionSeenUseCase.get(),
            balanceManager = balanceManager.get(),
        )
    }

    companion object {

        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            dispatcherDefault: Provider<CoroutineDispatcher>,
            fetchZennozaUseCase: Provider<LoadZennozaUseCase>,
            zennozaLobbyConverter: Provider<ZennozaLobbyMapper>,
            setupRulesUseCase: Provider<CreateChallengeFromZennoZaUseCase>,
            getMelsaTraUrlUseCase: Provider<MelsaTraUrlUseCase>,
            getRewardAnimationUseCase: Provider<GetZennozaRewardUseCase>,
            getZennozaUseCase: Provider<GetZennozaDetailsUseCase>,
            getZennozaFlowUseCase: Provider<ObserveZennozaUseCase>,
            setMelsaTraAmountUseCase: Provider<MelsaTraBalanceUpdater>,
            getMelsaTraAmountUseCase: Provider<MelsaTraBalance>,
            claimZennozaChildMissionUseCase: Provider<ClaimZennozaUseCase>,
            setRewardAnimationUseCase: Provider<SaveZennoZaUseCase>,
            setChildMissionExpiredUseCase: Provider<ClaimZennozaRewardUseCase>,
            shouldTriggerLevelUpUseCase: Provider<ZennozaRangeCheckUseCase>,
            updateLastLadderLevelSeenUseCase: Provider<UpdateZennozaTargetUseCase>,
            conditionsRegulationBehavior: Provider<RegulationRulesUrlResolver>,
            isZennozaIntroductionSeenUseCase: Provider<SelectZennozaUseCase>,
            setZennozaIntroductionSeenUseCase: Provider<MarkZennoZaCompletedUseCase>,
            balanceManager: Provider<BalanceManager>,
        ): LobbyViewModelFactory {
            // Each Provider maps one-to-one onto the constructor property of the same name; none
            // of them is read here.
            return LobbyViewModelFactory(
                appContext = appContext,
                dispatcherDefault = dispatcherDefault,
                fetchZennozaUseCase = fetchZennozaUseCase,
                zennozaLobbyConverter = zennozaLobbyConverter,
                setupRulesUseCase = setupRulesUseCase,
                getMelsaTraUrlUseCase = getMelsaTraUrlUseCase,
                getRewardAnimationUseCase = getRewardAnimationUseCase,
                getZennozaUseCase = getZennozaUseCase,
                getZennozaFlowUseCase = getZennozaFlowUseCase,
                setMelsaTraAmountUseCase = setMelsaTraAmountUseCase,
                getMelsaTraAmountUseCase = getMelsaTraAmountUseCase,
                claimZennozaChildMissionUseCase = claimZennozaChildMissionUseCase,
                setRewardAnimationUseCase = setRewardAnimationUseCase,
                setChildMissionExpiredUseCase = setChildMissionExpiredUseCase,
                shouldTriggerLevelUpUseCase = shouldTriggerLevelUpUseCase,
                updateLastLadderLevelSeenUseCase = updateLastLadderLevelSeenUseCase,
                conditionsRegulationBehavior = conditionsRegulationBehavior,
                isZennozaIntroductionSeenUseCase = isZennozaIntroductionSeenUseCase,
                setZennozaIntroductionSeenUseCase = setZennozaIntroductionSeenUseCase,
                balanceManager = balanceManager,
            )
        }

        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            dispatcherDefault: CoroutineDispatcher,
            fetchZennozaUseCase: LoadZennozaUseCase,
            zennozaLobbyConverter: ZennozaLobbyMapper,
            mainHeaderViewModel: MainHeaderViewModel,
            rulesBottomSheetViewModel: NorvaLioViewModel,
            setupRulesUseCase: CreateChallengeFromZennoZaUseCase,
            getMelsaTraUrlUseCase: MelsaTraUrlUseCase,
            getRewardAnimationUseCase: GetZennozaRewardUseCase,
            getZennozaUseCase: GetZennozaDetailsUseCase,
            getZennozaFlowUseCase: ObserveZennozaUseCase,
            setMelsaTraAmountUseCase: MelsaTraBalanceUpdater,
            getMelsaTraAmountUseCase: MelsaTraBalance,
            claimZennozaChildMissionUseCase: ClaimZennozaUseCase,
            setRewardAnimationUseCase: SaveZennoZaUseCase,
            setChildMissionExpiredUseCase: ClaimZennozaRewardUseCase,
            shouldTriggerLevelUpUseCase: ZennozaRangeCheckUseCase,
            updateLastLadderLevelSeenUseCase: UpdateZennozaTargetUseCase,
            conditionsRegulationBehavior: RegulationRulesUrlResolver,
            isZennozaIntroductionSeenUseCase: SelectZennozaUseCase,
            setZennozaIntroductionSeenUseCase: MarkZennoZaCompletedUseCase,
            balanceManager: BalanceManager
        ): ZennozaLobbyViewModel {

            // savedStateHandle, mainHeaderViewModel and rulesBottomSheetViewModel reach the
            // constructor unchanged from the member createViewModel's per-call arguments. The
            // other twenty arguments come from that member's get calls, or directly from whoever
            // called this overload. Each view model is a new instance; nothing is cached here, so
            // two calls with the same arguments give two separate view models.
            return ZennozaLobbyViewModel(
                appContext = appContext,
                savedStateHandle = savedStateHandle,
                dispatcherDefault = dispatcherDefault,
                fetchZennozaUseCase = fetchZennozaUseCase,
                zennozaLobbyConverter = zennozaLobbyConverter,
                mainHeaderViewModel = mainHeaderViewModel,
                rulesBottomSheetViewModel = rulesBottomSheetViewModel,
                setupRulesUseCase = setupRulesUseCase,
                getMelsaTraUrlUseCase = getMelsaTraUrlUseCase,
                getRewardAnimationUseCase = getRewardAnimationUseCase,
                getZennozaUseCase = getZennozaUseCase,
                getZennozaFlowUseCase = getZennozaFlowUseCase,
                setMelsaTraAmountUseCase = setMelsaTraAmountUseCase,
                getMelsaTraAmountUseCase = getMelsaTraAmountUseCase,
                claimZennozaChildMissionUseCase = claimZennozaChildMissionUseCase,
                setRewardAnimationUseCase = setRewardAnimationUseCase,
                setChildMissionExpiredUseCase = setChildMissionExpiredUseCase,
                shouldTriggerLevelUpUseCase = shouldTriggerLevelUpUseCase,
                updateLastLadderLevelSeenUseCase = updateLastLadderLevelSeenUseCase,
                conditionsRegulationBehavior = conditionsRegulationBehavior,
                isZennozaIntroductionSeenUseCase = isZennozaIntroductionSeenUseCase,
                setZennozaIntroductionSeenUseCase = setZennozaIntroductionSeenUseCase,
                balanceManager = balanceManager,
            )
        }
    }
}
