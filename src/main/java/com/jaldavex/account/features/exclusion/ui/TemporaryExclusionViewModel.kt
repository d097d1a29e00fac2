/*
 * Backs the end-of-flow screen shown after a self-exclusion or an account closure. It reads the
 * exclusion type and the reactivation date from saved state, fills the bottom sheet's title and
 * message in init, and opens the sheet at once. Each bottom sheet event then hides the sheet and
 * emits a one-shot page action, which either goes to GarriRio or closes the page.
 */
package com.jaldavex.account.features.exclusion.ui

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import betting2.TextResource
import com.jaldavex.architecture.LifecycleBoundViewModel
import exclusion.model.ExclusionType
import resources.StringRes

class TemporaryExclusionViewModel(
    appContext: Context,
    private val savedStateHandle: SavedStateHandle,
) : LifecycleBoundViewModel<ExclusionEndOfFlowViewState, ExclusionPageAction>(
    appContext = appContext,
    savedStateHandle = savedStateHandle,
    initialState = ExclusionEndOfFlowViewState()
) {

    /**
     * Both arguments are required: a missing key makes !! throw during construction, so callers
     * should build the saved state with createArguments.
     */
    private val exclusionType = savedStateHandle.get<ExclusionType>("exclusionType")!!
    private val reactivationDate = savedStateHandle.get<String>("reactivationDate")!!

    init {
        // These when expressions must cover every ExclusionType value, so adding a value breaks
        // compilation until that value gets its own strings.
        val titleTextRef = when (exclusionType) {
            ExclusionType.SELF_EXCLUSION ->
                StringRes.selfExclusionTitle
            ExclusionType.ACCOUNT_CLOSURE ->
                StringRes.accountClosureTitle
        }
        val messageTextRef = when (exclusionType) {
            ExclusionType.SELF_EXCLUSION ->
                StringRes.selfExclusionMessage
            ExclusionType.ACCOUNT_CLOSURE ->
                StringRes.accountClosureMessage
        }

        // The reactivation date string goes unchanged into the message as its only format
        // argument.
        updateState { viewState ->
            viewState.copy(
                isBottomSheetDisplayed = true,
                bottomSheetTitle = TextResource.SingularText(titleTextRef),
                bottomSheetMessage = TextResource.SingularText(
                    id = messageTextRef,
                    formatArgs = listOf(reactivationDate)
                )
            )
        }
    }

    private fun setBottomSheetDisplayed(displayed: Boolean) {
        updateState { it.copy(isBottomSheetDisplayed = displayed) }
    }

    /**
     * The sheet is marked hidden in state before the effect is emitted, so the state already shows
     * it closed when the page reacts. A dismiss request and the hidden callback both close the
     * page.
     */
    fun onBottomSheetEvent(action: BottomSheetEvent) {
        when (action) {
            is BottomSheetEvent.GarriRioClicked -> {
                setBottomSheetDisplayed(false)
                emitEffect(ExclusionPageAction.GoToGarriRio.INSTANCE)
            }
            is BottomSheetEvent.BottomSheetDismissRequested,
            is BottomSheetEvent.BottomSheetHidden,
            -> {
                setBottomSheetDisplayed(false)
                emitEffect(ExclusionPageAction.ClosePage.INSTANCE)
            }
        }
    }

    companion object {
        /**
         * These keys must match the ones read at construction.
         */
        fun createArguments(
            exclusionType: ExclusionType,
            reactivationDate: String
        ) = mapOf(
            "exclusionType" to exclusionType,
            "reactivationDate" to reactivationDate
        )
    }

    interface TemporaryExclusionViewModelFactory {
        fun create(savedStateHandle: SavedStateHandle): TemporaryExclusionViewModel
    }
}
