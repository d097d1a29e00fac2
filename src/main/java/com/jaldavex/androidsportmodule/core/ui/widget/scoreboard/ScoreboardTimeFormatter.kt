package com.jaldavex.androidsportmodule.core.ui.widget.scoreboard

import app.sport.util.time.DateHelper
import com.jaldavex.androidsportmodule.domain.models.Scoreboard
import javax.inject.Inject

/** The time line of a full scoreboard: "elapsed - period", either part left out when unknown. */
class ScoreboardTimeFormatter @Inject constructor() {

    fun format(scoreboard: Scoreboard, periodName: String?): String =
        listOfNotNull(
            scoreboard.elapsedTime.takeIf { it > 0 }?.let { DateHelper.formatElapsedTime(it) },
            periodName?.takeIf { it.isNotEmpty() }
        ).joinToString(" - ")
}
