package com.jaldavex.androidsportmodule.domain.placebet

/** Where the last bet placement stands, as PlaceBetManager publishes it. */
enum class PlaceBetStatus {
    ONGOING,
    SUCCESS,
    ERROR,
    /** The user closed the placement recap. */
    ACKNOWLEDGED
}
