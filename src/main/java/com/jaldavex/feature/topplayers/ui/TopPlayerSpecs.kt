/*
 * Defines two size variants for a top player card. Each variant maps to its text styles and card
 * dimensions through when expressions on the sealed type.
 */
package com.jaldavex.feature.topplayers.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.text.style.TextStyle14Ca
import app.text.style.TextStyle14Ea
import app.text.style.TextStyle16Ca
import app.text.style.TextStyle16Ea

sealed interface TopPlayerSpecs {

    /* ---   Specs ------------------------------------------------------------------- */

    val primaryTextStyle: TextStyle
        get() = when (this) {
            // Each read calls the style function again rather than caching the result.
            Default -> TextStyle16Ea()
            Small -> TextStyle14Ea()
        }

    val secondaryTextStyle: TextStyle
        get() = when (this) {
            Default -> TextStyle16Ca()
            Small -> TextStyle14Ca()
        }

    val width: Dp
        get() = when (this) {
            // Default cards measure 240 by 156 dp, and Small cards measure 200 by 130 dp.
            Default -> 240.dp
            Small -> 200.dp
        }

    val height: Dp
        get() = when (this) {
            Default -> 156.dp
            Small -> 130.dp
        }

    /* ---   Concrete specs ---------------------------------------------------------- */

    data object Default : TopPlayerSpecs

    /**
     * These whens have no else branch, so a new variant will not compile until every getter
     * handles it.
     */
    data object Small : TopPlayerSpecs
}
