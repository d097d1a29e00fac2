package separator

/** A request to move the match page's market list. */
sealed class ScrollEvent {
    /** Scrolls the list to the item at [position]. */
    data class ScrollTo(val position: Int) : ScrollEvent()
}
