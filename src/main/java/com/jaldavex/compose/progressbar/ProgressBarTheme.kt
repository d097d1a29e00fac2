/*
 * Closed set of dark and light progress bar themes; toString returns Dark or Light.
 */
package com.jaldavex.compose.progressbar

sealed interface ProgressBarTheme {
    object DarkTheme : ProgressBarTheme {
        override fun toString(): String = "Dark"
    }

    object LightTheme : ProgressBarTheme {
        override fun toString(): String = "Light"
    }
}
