package com.jaldavex.update.ui

/** What the optional update screen asks its activity to do. */
sealed interface OptionalUpdateEvent {
    /** Open the store page at [url] to install the update. */
    data class Install(val url: String) : OptionalUpdateEvent

    /** The user keeps the current version: carry on. */
    data object Dismiss : OptionalUpdateEvent
}
