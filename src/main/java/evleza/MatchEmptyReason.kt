package evleza

/** The selected competition has no event to bet on. */
enum class MatchEmptyReason : EmptyViewState { NO_MATCHES }
