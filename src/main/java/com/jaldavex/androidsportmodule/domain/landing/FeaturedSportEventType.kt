package com.jaldavex.androidsportmodule.domain.landing

/**
 * Featured event kinds, each carrying its string value.
 */
enum class FeaturedSportEventType(val type: String) {
    LIVE("Live"),
    PRELIVE("Prelive")
}
