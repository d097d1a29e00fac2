package evleza

/** The virtual sports offer has no category at all. */
enum class CategoryEmptyReason : EmptyViewState { NO_CATEGORIES }
