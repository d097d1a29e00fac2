/*
 * Two top-to-parent constraint helpers for the recap layout; this one pins the odds title's top
 * edge to the parent's top.
 */
package com.jaldavex.galsavex.feature.recap

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainOddsTitleTopToParent : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
    }
}
