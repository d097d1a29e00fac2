package com.jaldavex.update.ui

/** What an update screen asks its activity to do. */
sealed interface UpdateEvent {
    /** Open [url] (the store, the support page, the help page). */
    data class OpenUrl(val url: String) : UpdateEvent
}
