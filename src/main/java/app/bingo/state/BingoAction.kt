package app.bingo.state

/** What the bingo recap screen sends to BingoRecapViewModel. */
sealed interface BingoAction {
    /** The bottom button: claim the winnings. */
    data object Claim : BingoAction
    data object Retry : BingoAction
    /** Share the recap: hide the controls, capture the screen and share it. */
    data object ShowRecap : BingoAction
    data object BackPressed : BingoAction
    /** The toolbar's right (close) button. */
    data object ToolbarClick : BingoAction
    data object ButtonClick : BingoAction
}
