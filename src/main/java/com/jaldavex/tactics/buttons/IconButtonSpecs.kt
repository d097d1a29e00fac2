package com.jaldavex.tactics.buttons

import androidx.annotation.DrawableRes

/**
 * decoration must be a drawable resource id, since it goes to painterResource.
 */
data class IconButtonSpecs(
    @DrawableRes val decoration: Int,
    val type: IconButtonType = IconButtonType.PRIMARY,
    val size: IconButtonSize = IconButtonSize.LARGE
) {
    /** Most callers give the size as the text button's size of the same name. */
    constructor(@DrawableRes decoration: Int, type: IconButtonType = IconButtonType.PRIMARY, size: ButtonSize) :
        this(decoration, type, IconButtonSize.valueOf(size.name))
}
