/*
 * Drives a screen for choosing a scorer in a match. It listens to the parent ZenvazaViewModel's
 * stream of started match states, loads the odds market for each one, and combines that market
 * with the bet settings to build a sorted list of scorer rows. Each new match state first sets the
 * flags and the toolbar logo. The market result then either rebuilds the list or shows the error
 * modal. Actions arrive through onAction, which reads the fields filled by the stream to build a
 * bet selection or choose a navigation effect.
 */
package com.jaldavex.feature.zenvaza.ui.scorerselection

import android.content.Context
import androidx.lifecycle.viewModelScope
import balance.BalanceManager
import app.betting.match.MatchMarket
import app.betting.match.MatchState
import app.betting.match.ZenvazaSelectionInfo
import app.betting.match.SportType as Sport
import app.jalvedor.mapping.createPlaceholder
import app.format.OddsFormatter
import app.icons.IconResources
import app.resources4.StringResIds
import app.zenvaza.analytics.ZenvazaAnalytics
import app.cylerio.CyleRioViewState
import jalvedor.model.MarketSelection
import betting.settings.BetSettings
import betting2.Visibility
import betting2.TextResource
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.feature.zenvaza.domain.usecase.ObserveMarketOddsUseCase
import com.jaldavex.feature.zenvaza.domain.usecase.UpdateBetSelectionUseCase
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaAction
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.user.settings.BetsSettingsManager
import com.github.michaelbull.result.fold
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dralavel.DralaVelViewState
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow

/**
 * The screen starts with a toolbar that shows the left icon, the right button and the logo; title,
 * subtitle and scorer rows stay unset until the first successful market result.
 */
class ScorerSelectionViewModel @AssistedInject constructor(
    appContext: Context,
    @Assisted private val zenvazaViewModel: ZenvazaViewModel,
    private val getZenvazaMarketUseCase: ObserveMarketOddsUseCase,
    betsSettingsManager: BetsSettingsManager,
    private val analyticsManager: ZenvazaAnalytics,
    private val balanceManager: BalanceManager,
    private val updateSelectionUseCase: UpdateBetSelectionUseCase,
) : ScopedViewModel<ScorerSelectionViewState, ScorerSelectionNavigationEvent>(
    appContext = appContext,
    initialState = ScorerSelectionViewState(
        toolbarViewState = DralaVelViewState(
            leftButtonIcon = IconResources.LeftButton,
            isRightButtonVisible = true,
            isLogoVisible = true,
        ),
    ),
) {
    private companion object

    /**
     * Dagger supplies every constructor dependency except the parent ZenvazaViewModel, which the
     * caller passes to create.
     */
    @AssistedFactory
    interface Factory {
        fun create(zenvazaViewModel: ZenvazaViewModel): ScorerSelectionViewModel
    }

    /**
     * This is copied from the latest started state and passed to the scorer-details effect; it is
     * true once the match is live or over.
     */
    private var isLoading = false
    /**
     * This is true when the latest started state already holds at least one bet guess; it decides
     * whether the top-left button opens the details or only acknowledges.
     */
    private var hasSelections = false
    /**
     * This holds every selection in the latest market, including those that the odds filter in
     * reduceSelections leaves off the list.
     */
    private var selections: List<MarketSelection> = emptyList()
    /**
     * Both ids stay -1 until the first successful market result; selections is still empty before
     * then, so onScorerSelected returns early and never uses the -1 values.
     */
    private var marketId: Long = -1
    private var eventId: Long = -1

    override fun onResumeHook() {
        super.onResumeHook()

        // This runs on every resume, not only on the first open.
        analyticsManager.trackOpenScreen("Zenvaza/Offering")
    }

    fun onAction(action: ScorerSelectionEvent) {
        when (action) {
            is ScorerSelectionEvent.OnTopLeftButtonClick -> onContinueClicked()
            is ScorerSelectionEvent.OnTopRightButtonClick -> onDismissed()
            is ScorerSelectionEvent.OnScorerClick -> onScorerSelected(action.selectionId)
            is ScorerSelectionEvent.OnErrorModalClick -> onSelectionsCleared()
        }
    }

    private fun onSelectionsCleared() {
        updateState { previousState ->
            previousState.clearState()
        }
        // The error modal is hidden locally first, and then the parent is told the user
        // acknowledged it.
        zenvazaViewModel.onAction(ZenvazaAction.AcknowledgeClick)
    }

    private fun ScorerSelectionViewState.clearState(): ScorerSelectionViewState {
        return copy(
            isScorerSelectionErrorVisible = false,
        )
    }

    private fun onScorerSelected(selectionId: Long) {
        // An unknown id, or a click before any market has loaded, is ignored.
        val selection = selections.firstOrNull { it.oddsSelectionId == selectionId } ?: return
        // The placeholder takes the ids saved by the stream collector, so the bet refers to the
        // market and match behind the rows that are shown.
        val betSelection = selection.createPlaceholder(marketId, eventId).selection
        updateSelectionUseCase.updateSelection(betSelection)
        analyticsManager.trackSelectionUpdate(balanceManager.realBalance, balanceManager.bonusBalance, betSelection)
        emitEffect(ScorerSelectionNavigationEvent.GoToPlaceBet.Instance)
    }

    private fun onContinueClicked() {
        if (hasSelections) {
            // isLoading is sent along so the details screen knows whether the match is already
            // live or over.
            emitEffect(ScorerSelectionNavigationEvent.GoToScorerDetails(isLoading))
        } else {
            zenvazaViewModel.onAction(ZenvazaAction.AcknowledgeClick)
        }
    }

    private fun onDismissed() {
        analyticsManager.trackTooltipClicked()
        emitEffect(ScorerSelectionNavigationEvent.GoToRules.Instance)
    }

    private fun applyDetailsStarted(detailsStarted: MatchState.Started) {
        // This runs in the Rx doOnNext step, so the flags and the logo update before the market
        // for this state is requested.
        isLoading = detailsStarted.matchIsLiveOrOver
        hasSelections = detailsStarted.betGuesses.isNotEmpty()
        updateState { previousState ->
            previousState.withMinimumOdds(detailsStarted)
        }
    }

    /**
     * Only the toolbar logo URL changes; the scorer list is left alone.
     */
    private fun ScorerSelectionViewState.withMinimumOdds(
        detailsStarted: MatchState.Started,
    ): ScorerSelectionViewState {
        return copy(
            toolbarViewState = toolbarViewState.copy(
                logoUrl = detailsStarted.logoUrl,
            ),
        )
    }

    /**
     * This is used when the market request fails; it turns on the error modal, which
     * onSelectionsCleared hides again.
     */
    private fun ScorerSelectionViewState.withLoadingFlag(): ScorerSelectionViewState {
        return copy(
            isScorerSelectionErrorVisible = true,
        )
    }

    data class ScorerSelectionDetails(
        val detailsStarted: MatchState.Started,
        val zenvazaMarket: MatchMarket,
        val betSettings: BetSettings,
    )

    private fun ScorerSelectionViewState.reduceSelections(
        details: ScorerSelectionDetails,
    ): ScorerSelectionViewState {
        /**
         * These are side effects inside the reducer; the fields change whenever updateState runs
         * this function.
         */
        selections = details.zenvazaMarket.selections.map { it.selection }
        marketId = details.zenvazaMarket.id
        val boxState = zenvazaViewModel.getWelritroBoxState()
        val title = details.detailsStarted.sport.sportTitle()
        val subtitle = details.detailsStarted.sport.sportSubtitle()
        // Only selections with odds of at least 1.01, lowest odds first
        val scorers = details.zenvazaMarket.selections
            .filter { it.selection.oddsValue >= 1.01 }
            .sortedBy { it.selection.oddsValue }
            .map { it.createItem(details.detailsStarted, details.betSettings) }
        return copy(
            isLoadingVisible = false,
            boxViewState = boxState,
            title = title,
            subtitle = subtitle,
            scorers = scorers.toPersistentList(),
        )
    }

    private fun ZenvazaSelectionInfo.createItem(
        detailsStarted: MatchState.Started,
        betSettings: BetSettings,
    ): ScorerViewState {
        // A scorer that already appears in the bet guesses is always disabled, whatever its odds.
        val disabled = detailsStarted.betGuesses.any { it.selectionId == selection.oddsSelectionId }
        val isBettable = !disabled &&
            selection.oddsValue.toBigDecimal() >= betSettings.minimumOddsLimit
        return ScorerViewState(
            selection.oddsSelectionId,
            if (isBettable) {
                ScorerAlphaState.ENABLE
            } else {
                ScorerAlphaState.DISABLE
            },
            CyleRioViewState(
                logoUrl = Visibility.Visible(
                    if (isHome) detailsStarted.iconHomeUrl else detailsStarted.iconAwayUrl,
                ),
                scorerName = selection.oddsSelectionName,
                odds = OddsFormatter.formatOdds(selection.oddsValue),
            ),
        )
    }

    private fun Sport.sportTitle(): TextResource {
        // The when covers every Sport value, so adding a sport will not compile until a title is
        // added here and a subtitle below.
        return when (this) {
            Sport.FOOTBALL -> TextResource.SingularText(StringResIds.footballTitle)
            Sport.RUGBY -> TextResource.SingularText(StringResIds.rugbyTitle)
        }
    }

    private fun Sport.sportSubtitle(): TextResource {
        return when (this) {
            Sport.FOOTBALL -> TextResource.SingularText(StringResIds.footballSubtitle)
            Sport.RUGBY -> TextResource.SingularText(StringResIds.rugbySubtitle)
        }
    }

    init {
        viewModelScope.launch {
                val detailsStarted = zenvazaViewModel.inputsStream
                    .filter { it is MatchState.Started }
                    .map { it as MatchState.Started }
                    .distinctUntilChanged()
                    .doOnNext { applyDetailsStarted(it) }
                    .asFlow()
                val betSettings = betsSettingsManager.observeSettings().asFlow()

                // transformLatest cancels the previous market observation whenever a new started
                // state arrives, so rows never mix data from an old state.
                detailsStarted.transformLatest { detailsStarted ->
                    val afl = getZenvazaMarketUseCase.observeMarketOdds(
                        detailsStarted.conditions.matchId,
                        detailsStarted.conditions.marketId.toString(),
                    )
                    emitAll(afl.map { detailsStarted to it })
                }.combine(betSettings) { (detailsStarted, market), betSettings ->
                    market.fold(
                        success = {
                            ScorerSelectionDetails(detailsStarted, it, betSettings)
                        },
                        failure = {
                            updateState { previousState ->
                                previousState.withLoadingFlag()
                            }
                            null
                        },
                    )
                }.filterNotNull().collect { details ->
                    eventId = details.detailsStarted.conditions.matchId
                    updateState { previousState ->
                        previousState.reduceSelections(details)
                    }
                }
            }.trackDestroyJob()
    }
}
