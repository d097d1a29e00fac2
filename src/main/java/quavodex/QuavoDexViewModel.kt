package quavodex

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import app.analytics6.MultichanceSheetAnalytics
import com.jakewharton.rxrelay2.PublishRelay
import com.jaldavex.architecture.BaseViewModel
import io.reactivex.Observable
import jalvedor.model.QuavoDexData

/**
 * The multi-chance scorer sheet: the user picks up to maxNumberOfRuns players of the market's
 * contestants; the market selection that holds exactly those players is sent on as a
 * [SelectionEvent] when the user validates. It lives with the sheet (a fragment-scoped view model
 * over the sheet's arguments), so each sheet starts from its own market.
 */
class QuavoDexViewModel(
    appContext: Context,
    private val marketAnalyticsManager: MultichanceSheetAnalytics,
    private val quavoDexConverter: QuavoDexConverter,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<QuavoDexViewState, QuavoDexAction>(appContext, QuavoDexViewState(), savedStateHandle) {

    fun interface Factory {
        fun create(savedStateHandle: SavedStateHandle): QuavoDexViewModel
    }

    private val marketId: Long = savedStateHandle[KEY_MARKET_ID] ?: 0L
    private val marketName: String = savedStateHandle[KEY_MARKET_NAME] ?: ""
    private val maxNumberOfRuns: Int = savedStateHandle[KEY_MAX_NUMBER_OF_RUNS] ?: 1

    private val results = PublishRelay.create<SelectionEvent>()
    private var data = QuavoDexData(emptyList<Any>(), emptyList<Any>())
    private var selectedPlayerIds: Set<Long> = emptySet()

    fun observeResults(): Observable<SelectionEvent> = results

    fun bindDataRelay(dataRelay: Observable<QuavoDexData>) {
        dataRelay.subscribe {
            data = it
            render()
        }.addDisposable()
    }

    /** The content is laid out: the sheet comes up. */
    fun showLoading() {
        updateState { it.copy(displayBottomSheet = true) }
        marketAnalyticsManager.trackDisplay()
    }

    fun onPlayerClicked(playerId: Long) {
        selectedPlayerIds = when {
            playerId in selectedPlayerIds -> selectedPlayerIds - playerId
            selectedPlayerIds.size < maxNumberOfRuns -> selectedPlayerIds + playerId
            else -> return
        }
        render()
    }

    fun onSelectionValidated() {
        val selection = quavoDexConverter.findSelection(data, selectedPlayerIds) ?: return
        results.accept(SelectionEvent(marketId, selection.id))
        updateState { it.copy(displayBottomSheet = false) }
    }

    fun onBottomSheetHide() {
        emitEffect(QuavoDexAction.Dismiss)
    }

    private fun render() {
        updateState { quavoDexConverter.convert(it, data, marketName, selectedPlayerIds, maxNumberOfRuns) }
    }

    companion object {
        private const val KEY_MARKET_ID = "marketId"
        private const val KEY_MARKET_NAME = "marketName"
        private const val KEY_MAX_NUMBER_OF_RUNS = "maxNumberOfRuns"

        fun createArguments(marketId: Long, marketName: String, maxNumberOfRuns: Int): Map<String, Any?> = mapOf(
            KEY_MARKET_ID to marketId,
            KEY_MARKET_NAME to marketName,
            KEY_MAX_NUMBER_OF_RUNS to maxNumberOfRuns,
        )
    }
}
