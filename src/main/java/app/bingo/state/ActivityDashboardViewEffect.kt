package app.bingo.state

import android.content.Intent

/** One-off effects of BingoRecapViewModel, handled by bingoDestination. */
sealed interface ActivityDashboardViewEffect {
    /** Start the share chooser for [intent]. */
    data class Navigate(val intent: Intent) : ActivityDashboardViewEffect
    /** Capture the screen now (the controls are hidden) and hand the bitmap back. */
    data object Screenshot : ActivityDashboardViewEffect
    /** Sharing failed: tell the user. */
    data object Close : ActivityDashboardViewEffect
}

/** The screen reads the recap view model's state under this name. */
typealias BingoState = BingoViewState

/** The screen's name for the recap view model. */
typealias BingoViewModel = BingoRecapViewModel
