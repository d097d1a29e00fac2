package evleza

/** What the virtual sports screen's empty view shows; Default when the events could not be loaded. */
sealed interface EmptyViewState {
    data object Default : EmptyViewState
}
