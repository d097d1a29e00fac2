/*
 * Describes one dialog: its texts, its button label, whether the user may dismiss it, and the
 * action its button sends.
 */
package com.jaldavex.feature.myteam.ui

import betting2.TextResource

data class MyTeamDialogViewState(
    val dismissableByUser: Boolean,
    val title: TextResource.SingularText,
    val description: TextResource.SingularText,
    val buttonLabel: TextResource.SingularText,
    val dismissAction: MyTeamDialogAction,
)
