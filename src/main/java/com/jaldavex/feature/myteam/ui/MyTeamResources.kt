/*
 * Gathers the my team screen's string ids: the name and subtitle under Res.string, and the goals
 * field label under MyTeamWording.
 */
package com.jaldavex.feature.myteam.ui

import reg.jaldavex.sport.R

/** String resources of the my team screen. */
internal object Res {
    object string {
        val my_team_my_team_name = R.string.my_team_my_team_name
        val my_team_sub_title = R.string.my_team_sub_title
    }
}

internal object MyTeamWording {
    val goalsTextfieldLabel = R.string.my_team_goals_textfield_label
}
