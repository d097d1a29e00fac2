package com.jaldavex.tactics.banners

import androidx.annotation.DrawableRes

/**
 * All possible values for the banner left icon
 *
 * @see [None]
 * @see [Icon]
 */
public sealed interface LeftIconType {

    /** No icon displayed in the banner. */
    public data object None : LeftIconType

    /**
     * Considering the [icon] argument is required, not providing it to this object would mean
     * not including any icon.
     *
     * @property icon The resource id of the icon to be used in the banner.
     * @param applyTintColor The CompoundDrawable default tint is not applied by default.
     */
    public data class Icon(@DrawableRes public val icon: Int, val applyTintColor: Boolean = false) : LeftIconType
}
