package pelladex

/** How the bet builder shows one selection: picked in the slip, open to pick, or not open. */
enum class SelectionStatus {
    SELECTED,
    AVAILABLE,
    UNAVAILABLE,
}
