package com.jaldavex.tactics.buttons

import androidx.annotation.DrawableRes

/**
 * decoration must be a drawable resource id, since it goes to painterResource.
 */
data class IconButtonSpecs(
    @DrawableRes val decoration: Int,
    val type: IconButtonType = IconButtonType.PRIMARY,
    val size: IconButtonSize = IconButtonSize.LARGE
)
