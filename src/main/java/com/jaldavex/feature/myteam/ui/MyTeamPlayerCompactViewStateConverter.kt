package com.jaldavex.feature.myteam.ui

import sports.Player

class MyTeamPlayerCompactViewStateConverter {
    // Always fails; no conversion is implemented.
    fun convert(player: Player): MyTeamSelectionItem {
        throw NullPointerException()
    }
}
