/*
 * Holds the rules screen state and connects it to the parent ZenvazaViewModel. The initial state
 * shows a back icon and the logo, with no right button. The init block subscribes to the parent's
 * inputs stream and reduces each emission to RulesDetails. When those details change, it rebuilds
 * the logo, box state and sections through RulesStateMapper. The terms URL is cached from the same
 * stream so onAction can send it when the link is tapped, while back taps are forwarded unchanged.
 */
package com.jaldavex.feature.zenvaza.ui.rules

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.architecture.ScopedViewModel
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaAction
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import dralavel.DralaVelViewState
import icons.IconResources

class RulesViewModel(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val zenvazaViewModel: ZenvazaViewModel,
    private val converter: RulesStateMapper
) : ScopedViewModel<RulesViewState, Nothing>(
    appContext = appContext,
    initialState = RulesViewState(
        toolbarViewState = DralaVelViewState(
            leftButtonIcon = IconResources.Back,
            isRightButtonVisible = false,
            isLogoVisible = true
        )
    ),
    savedStateHandle = savedStateHandle
) {
    /**
     * Only the saved state and the parent ZenvazaViewModel are supplied for each instance.
     */
    interface RulesViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle, zenvazaViewModel: ZenvazaViewModel): RulesViewModel
    }

    /**
     * Set on every input emission, even ones that distinctUntilChanged later drops, and null until
     * the first emission arrives.
     */
    private var termsUrl: String? = null

    init {
        zenvazaViewModel
            .inputsStream
            .map { details ->
                termsUrl = details.conditions.tncUrl
                // distinctUntilChanged compares these RulesDetails values, so an emission that
                // leaves them all equal causes no state update.
                RulesDetails(
                    logoUrl = details.logoUrl,
                    sport = details.sport,
                    minStake = details.conditions.minStake,
                    timeRangeDuration = details.conditions.timeRangeDuration,
                    maxGuesses = details.conditions.maxGuesses,
                    guessReward = details.guessReward,
                    superReward = details.superReward,
                    superRewardGuesses = details.conditions.superRewardGuesses
                )
            }
            .distinctUntilChanged()
            .subscribe { details ->
                updateState { state ->
                    state.copy(
                        toolbarViewState = state.toolbarViewState.copy(logoUrl = details.logoUrl),
                        boxViewState = zenvazaViewModel.getWelritroBoxState(),
                        sectionViewStates = converter.toSections(details)
                    )
                }
            }
            .addDisposable()
    }

    fun onAction(action: RulesAction) {
        when (action) {
            RulesAction.OnShowTncClick -> {
                // Before any input arrives termsUrl is null, and orEmpty sends an empty string
                // instead.
                zenvazaViewModel.onAction(ZenvazaAction.NavigateClick(termsUrl.orEmpty()))
            }
            RulesAction.OnTopLeftButtonClick -> {
                // Back navigation is left entirely to the parent view model.
                zenvazaViewModel.onAction(ZenvazaAction.BackClick)
            }
        }
    }
}
