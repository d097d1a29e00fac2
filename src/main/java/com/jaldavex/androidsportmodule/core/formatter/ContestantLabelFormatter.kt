package com.jaldavex.androidsportmodule.core.formatter

import com.jaldavex.androidsportmodule.domain.models.Scoreboard
import contestant.Contestant
import javax.inject.Inject

/** The contestant names a scoreboard shows, one per line. */
class ContestantLabelFormatter @Inject constructor() {

    /**
     * The contestants' names (short names with [withAbbreviation], where they have one); without
     * contestants, the names read from the event [title].
     */
    fun format(contestants: List<Contestant>?, withAbbreviation: Boolean, title: String?): List<String> =
        if (contestants.isNullOrEmpty()) {
            format(title)
        } else {
            contestants.map { if (withAbbreviation && it.shortName.isNotBlank()) it.shortName else it.name }
        }

    /** The names of an event title "Home - Away"; a title without separator is one name. */
    fun format(title: String?): List<String> =
        title?.split(TITLE_SEPARATOR)?.map { it.trim() } ?: emptyList()

    /** A tennis game score shows once both players' points in the game are known. */
    fun shouldShowGameScore(scoreboard: Scoreboard?): Boolean {
        val gameScore = scoreboard?.gameScore ?: return false
        return !gameScore.contestant1.isNullOrEmpty() && !gameScore.contestant2.isNullOrEmpty()
    }

    private companion object {
        const val TITLE_SEPARATOR = " - "
    }
}
