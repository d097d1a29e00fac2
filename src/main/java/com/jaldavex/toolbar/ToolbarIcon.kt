/*
 * Models a toolbar icon as either a sized drawable or no icon at all; Back and Close default to
 * their icon resource and medium size, and None draws nothing.
 */
package com.jaldavex.toolbar

import androidx.annotation.DrawableRes
import com.jaldavex.tactics.buttons.IconButtonSize
import icons.IconResources

sealed interface ToolbarIcon {

    /**
     * Subclasses override both properties and pass them to this constructor, so the base and
     * data-class fields hold the same values.
     */
    sealed class SizedIcon(
        @DrawableRes open val decoration: Int,
        open val size: IconButtonSize
    ): ToolbarIcon {

        data class Back(
            @DrawableRes override val decoration: Int = IconResources.back,
            override val size: IconButtonSize = IconButtonSize.MEDIUM
        ): SizedIcon(decoration, size)

        data class Close(
            @DrawableRes override val decoration: Int = IconResources.close,
            override val size: IconButtonSize = IconButtonSize.MEDIUM
        ): SizedIcon(decoration, size)
    }

    data object None: ToolbarIcon
}
