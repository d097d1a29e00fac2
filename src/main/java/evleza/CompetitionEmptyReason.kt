package evleza

/** The selected category has no competition (or no stream to follow it). */
enum class CompetitionEmptyReason : EmptyViewState { NO_COMPETITIONS }
