package com.jaldavex.serverstate.ui

/** What the server state screen asks its activity to do. */
sealed interface ServerStateViewEffect {
    /** Open the maintenance page's link. */
    data class GarriRioClick(val url: String) : ServerStateViewEffect

    /** The maintenance no longer concerns this screen: close it. */
    data object Back : ServerStateViewEffect

    /** The server answered again: carry on into the app. */
    data object Acknowledge : ServerStateViewEffect
}
