package com.jaldavex.feature.myteam.ui

class MyTeamPlayerCompactViewStateConverter {
    // A picked player as its slot of the bottom sheet.
    fun convert(player: PlayerUi): MyTeamPlayerViewState {
        return MyTeamPlayerViewState(MyTeamPlayerSelectionItem(player))
    }
}
