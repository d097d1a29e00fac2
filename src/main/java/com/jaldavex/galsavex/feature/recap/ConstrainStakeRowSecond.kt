/*
 * Same links as ConstrainStakeRowFirst: the top goes under the given reference, start and end line
 * up with it, and the bottom is tied to the parent's bottom.
 */
package com.jaldavex.galsavex.feature.recap

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainStakeRowSecond(private val stakeRow: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(stakeRow.bottom)
        constrainAs.start.linkTo(stakeRow.start)
        constrainAs.end.linkTo(stakeRow.end)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
    }
}
