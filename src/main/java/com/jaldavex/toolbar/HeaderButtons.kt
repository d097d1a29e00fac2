package com.jaldavex.toolbar

import androidx.annotation.DrawableRes
import com.jaldavex.tactics.buttons.ButtonSize2
import com.jaldavex.tactics.buttons.ButtonViewState
import com.jaldavex.tactics.buttons.IconButtonViewState

/** The left button of a content header: an icon button, or nothing. */
sealed interface ButtonContent {
    data object Empty : ButtonContent

    data class ButtonContentWrapper(val value: IconButtonViewState) : ButtonContent
}

/** The right button of a content header: an icon button, a text button, or nothing. */
sealed interface ButtonSlot {
    data object None : ButtonSlot

    data class ButtonIconSlot(val value: IconButtonViewState) : ButtonSlot

    data class ButtonTextSlot(val value: ButtonViewState) : ButtonSlot
}

/** The right button a logo header is configured with. */
sealed interface LogoRightButton {
    data object None : LogoRightButton

    data class SizedIcon(
        @DrawableRes val decoration: Int,
        val size: ButtonSize2 = ButtonSize2.MEDIUM,
    ) : LogoRightButton

    data class TextButton(val text: String) : LogoRightButton
}

/** The count badge of a header icon. */
sealed interface HeaderBadgeState {
    data object Default : HeaderBadgeState

    data object Hidden : HeaderBadgeState

    data class Visible(val text: String) : HeaderBadgeState
}

typealias ToolbarBackgroundMode = ToolbarBackgroundStyle

typealias ToolbarBackgroundType = ToolbarBackgroundStyle

typealias TitleHeaderConfig = TitleHeaderConfiguration

/** The navigation the main header's actions lead to (implemented by the app's navigation adapter). */
typealias ToolbarCallbacks = ToolbarNavigator
