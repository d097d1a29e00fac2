/*
 * Merges four sources into one flow of ToggledSelections: the toggled selection ids, the bet mode,
 * the ids of the edited bet's selections, and the bet settings. The three Rx streams are turned
 * into flows. combine emits only once every source has emitted at least once, and then again
 * whenever any source emits, using the latest value of each. The repository's edited bet is read
 * in two places: when the update stream fires, to get its selection ids, and inside the combine
 * block, to check its winning details. All of this work runs on defaultDispatcher.
 */
package com.jaldavex.offer.popular.domain.usecase

import app.bet.model.StakeResultType
import betting.slip.GalsaVexUpdates
import betting.slip.SelectionIdsUseCase
import com.jaldavex.frontsharedcomponents.betting.domain.usecase.settings.GetBetSettingsUseCase
import pelmevo.PelmeVoRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.rx2.asFlow
import app.extensions.isTrue
import kotlinx.coroutines.flow.map

class PopularSelectionsUseCase(
    private val getToggledSelectionsUseCase: SelectionIdsUseCase,
    private val getSelectionsFromEditedBetUseCase: GalsaVexUpdates,
    private val getBetSettingsUseCase: GetBetSettingsUseCase,
    private val pelmeVoRepository: PelmeVoRepository,
    private val defaultDispatcher: CoroutineDispatcher,
) {
    fun observe(): Flow<ToggledSelections> =
        combine(
            getToggledSelectionsUseCase.observeSelectionIds().asFlow(),
            pelmeVoRepository.observeBetMode().asFlow(),
            // The slip changes when an edition starts or ends; the edited bet is read on each one.
            getSelectionsFromEditedBetUseCase.observeUpdates().asFlow().map {
                // When there is no edited bet, or its selections are null, orEmpty turns the
                // result into an empty list, so this source still emits and does not hold back
                // combine.
                pelmeVoRepository.getEditedBet()?.selections?.map { selection -> selection.id }.orEmpty()
            },
            getBetSettingsUseCase.getSettings(),
        ) { toggledSelectionIds, betMode, selectionsFromEditedBet, settings ->
            val includeVirtualSport = settings.noTaxOnStakeSettings?.isIncludeVirtualSport.isTrue
            // True when the edited bet already carries a positive no-tax-on-stake bonus
            val incompatible = pelmeVoRepository.getEditedBet()
                ?.winningDetails
                ?.any { it.type == StakeResultType.NoTaxOnStakeBonus && it.amount > 0.0 } ?: false

            // Example: an edited bet with a NoTaxOnStakeBonus of amount 5.0, and
            // isIncludeVirtualSport false, gives shouldDisableVirtualSportSelections = true. If
            // isIncludeVirtualSport is true, or the bonus amount is 0.0, the flag is false.
            ToggledSelections(
                toggledSelectionIds = toggledSelectionIds,
                betOptions = BetOptions(betMode = betMode, shouldDisableVirtualSportSelections = incompatible && !includeVirtualSport),
                selectionsFromEditedBet = selectionsFromEditedBet,
            )
        }.flowOn(defaultDispatcher)
}
