/*
 * Holds the sheet's view state. It observes the rules information, maps it into section states and
 * a terms URL, and answers actions by toggling sections or emitting OpenUrl and Dismiss effects.
 * Only one collection job is kept, so each load replaces the previous one.
 */
package com.jaldavex.feature.norvalio.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.jaldavex.architecture.LifecycleBoundViewModel
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import norvalio.mapping.RulesSectionsMapper
import app.information.ObserveInformationUseCase

class NorvaLioViewModel @AssistedInject constructor(
    appContext: Context,
    private val getNorvaLioInformationUseCase: ObserveInformationUseCase,
    private val converter: RulesSectionsMapper,
) : LifecycleBoundViewModel<NorvaLioViewState, NorvaLioEffect>(appContext, NorvaLioViewState()) {

    @AssistedFactory
    interface NorvaLioViewModelFactory {
        fun create(): NorvaLioViewModel
    }

    private var collectJob: Job? = null

    /**
     * Loading starts at construction with display false, so data can arrive before the sheet is
     * shown.
     */
    init {
        loadRules()
    }

    fun onAction(action: NorvaLioAction) {
        when (action) {
            is NorvaLioAction.OnSectionClick -> toggleSection(action.identifier)
            NorvaLioAction.OnDismiss -> {
                // display is turned off before the Dismiss effect is sent.
                updateState { hideLoading(it) }
                emitEffect(NorvaLioEffect.Dismiss)
            }
            is NorvaLioAction.OnTncClick -> emitTncClick(action.tncUrl)
        }
    }

    fun reload() = loadRules(true)

    fun startLoading() = updateState { showLoading(it) }

    private fun emitTncClick(url: String?) {
        // A null URL emits nothing.
        url?.let { emitEffect(NorvaLioEffect.OpenUrl(it)) }
    }

    private fun loadRules(displayBottomSheet: Boolean = false) {
        // Cancelling first keeps a single collector active, so after a reload the earlier flow can
        // no longer write its display value.
        collectJob?.cancel()
        collectJob = getNorvaLioInformationUseCase.observe()
            .onEach {
                // A null emission sends Dismiss instead of changing state. Null sections from the
                // mapper are dropped.
                it?.let {
                    updateState { state ->
                        state.copy(
                            display = displayBottomSheet,
                            sectionViewStates = converter.map(it).filterNotNull(),
                            tncUrl = it.url,
                        )
                    }
                } ?: emitEffect(NorvaLioEffect.Dismiss)
            }
            .launchIn(viewModelScope)
    }

    private fun toggleSection(identifier: String) {
        updateState { toggleSectionState(identifier, it) }
    }

    private fun toggleSectionState(identifier: String, previousState: NorvaLioViewState): NorvaLioViewState =
        previousState.let { state ->
            val sectionList = state.sectionViewStates.map {
                val toggle = (it.identifier == identifier)

                // createStyle gets true only for the clicked section when it was not expanded, and
                // false for every other section. With A expanded, clicking B passes false for A
                // and true for B; clicking B again passes false for both.
                it.copy(
                    expansionViewState = converter.createStyle(toggle && !it.expansionViewState.isExpanded),
                )
            }
            state.copy(
                sectionViewStates = sectionList,
            )
        }

    private fun hideLoading(state: NorvaLioViewState): NorvaLioViewState {
        return state.copy(
            display = false,
        )
    }

    private fun showLoading(state: NorvaLioViewState): NorvaLioViewState {
        return state.copy(
            display = true,
        )
    }
}
