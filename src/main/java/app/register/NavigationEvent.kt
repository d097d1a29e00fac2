package app.register

import app.lifecycle.NavigationAction

/** A sign-up document step's way on, for its fragment to follow. */
data class NavigationEvent(val destination: NavigationAction)
