package com.jaldavex.tactics.dropdown

import androidx.annotation.DrawableRes

/** One entry of a Dropdown: its text and what is drawn before it. */
data class DropdownItemModel(
    val text: String,
    val decoration: DropdownItemDecoration = DropdownItemDecoration.NoneDecoration,
)

sealed interface DropdownItemDecoration {
    data object NoneDecoration : DropdownItemDecoration

    data class StartDecoration(val type: DropdownItemContent) : DropdownItemDecoration
}

/** A start decoration: an image drawn as is, or an icon tinted with the content colour. */
sealed interface DropdownItemContent {
    data class ImageContent(@DrawableRes val painter: Int) : DropdownItemContent

    data class IconContent(@DrawableRes val painter: Int) : DropdownItemContent
}

/** How the dropdown was last closed: DISMISS when dismissed, VALUE when a value was chosen or typed. */
typealias DismissEvent = DropdownSelection
