package com.jaldavex.tactics.buttons

import androidx.annotation.DrawableRes

/** What a text button shows beside its label: nothing, or an icon (Icon in Compose, Resource in the View). */
sealed class ButtonDecoration {
    object DefaultDecoration : ButtonDecoration()

    data class Icon(@DrawableRes val iconRes: Int) : ButtonDecoration()

    data class Resource(@DrawableRes val resId: Int) : ButtonDecoration()
}
