package com.jaldavex.feature.myteam.ui

/** What closing the dialog does: close it, go to the popular screen, or clear every pick. */
typealias MyTeamDialogAction = MyTeamAction2
