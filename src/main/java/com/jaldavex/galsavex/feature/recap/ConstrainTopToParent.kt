/*
 * Ties a composable's top edge to the parent's top; the recap layout uses it for the stake title.
 */
package com.jaldavex.galsavex.feature.recap

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainTopToParent : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
