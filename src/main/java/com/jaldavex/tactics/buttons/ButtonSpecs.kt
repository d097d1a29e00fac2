/*
 * Bundles a button's type, size, decoration and horizontal padding flag, each with a default
 * value.
 */
package com.jaldavex.tactics.buttons

data class ButtonSpecs(
    val type: ButtonType = ButtonType.PRIMARY,
    val size: ButtonSize = ButtonSize.LARGE,
    val decoration: ButtonDecoration = ButtonDecoration.DefaultDecoration,
    val hasHorizontalPadding: Boolean = true,
)
