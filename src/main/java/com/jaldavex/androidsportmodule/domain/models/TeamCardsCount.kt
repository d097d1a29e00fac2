package com.jaldavex.androidsportmodule.domain.models

/** Represent the amount of red and yellow cards for a team. */
class TeamCardsCount(
    var yellowCardsCount: Int = 0,
    var redCardsCount: Int = 0
)
