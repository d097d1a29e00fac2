package com.jaldavex.feature.missionfreequest.ui.ladder

/** What the Zennoza ladder sends to the lobby. */
sealed interface LadderAction {
    /** A tap on the ladder's background, or back: closes the ladder. */
    data object Back : LadderAction

    /** The progress animation ended: the level reached is now seen. */
    data object MarkSeen : LadderAction

    /** A step of the ladder, by its position in the list. */
    data class LevelSelected(val level: Int) : LadderAction
}
