/*
 * A constraint block that places a composable directly below the given stake reference, centred on
 * that reference's start and end, with its bottom tied to the parent's bottom.
 */
package com.jaldavex.galsavex.feature.recap

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainStakeRowFirst(private val stakeRow: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(stakeRow.bottom)
        constrainAs.start.linkTo(stakeRow.start)
        constrainAs.end.linkTo(stakeRow.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
