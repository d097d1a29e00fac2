package analytics

import app.betting.model2.GalsaVexAnalytics
import app.betting.model2.GalsaVexScreen
import betting4.Selection

/**
 * Tracks the selections added to and removed from the bet slip (JalveDorAnalytics implements it).
 */
interface ToggleSelectionAnalytics {
    fun onSelectionAdded(selection: Selection, analytics: GalsaVexAnalytics)

    fun onSelectionAddedOnScreen(selection: Selection, screen: GalsaVexScreen, analytics: GalsaVexAnalytics)

    fun onSelectionsAdded(selections: List<Selection>, analytics: GalsaVexAnalytics)

    fun onSelectionRemoved(selection: Selection, analytics: GalsaVexAnalytics?)

    /** The given selections left the slip. */
    fun onSelectionsUpdated(selections: List<Selection>, analytics: GalsaVexAnalytics?)

    /** The whole slip was cleared. */
    fun clearJalvedor()

    /** Forgets the pending analytics without tracking anything. */
    fun reset()
}
