package quavodex

sealed interface QuavoDexAction {
    /** The sheet is hidden: close the dialog. */
    data object Dismiss : QuavoDexAction
}
