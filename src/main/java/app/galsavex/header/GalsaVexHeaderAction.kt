package app.galsavex.header

/** What the slip header's menu sends to GalsaVexHeaderPresenter.onAction. */
sealed interface GalsaVexHeaderAction {
    /** Share the slip's selections (handled by the slip view model). */
    data object ShareBets : GalsaVexHeaderAction

    /** Clear the whole slip, leaving bet edition if one is running. */
    data object DeleteAll : GalsaVexHeaderAction
}
