/*
 * Holds an error's title, content and two button labels as string resource ids, each button paired
 * with its own callback.
 */
package app.bingo.state

import androidx.annotation.StringRes

data class ErrorViewState(
    @StringRes val title: Int,
    @StringRes val content: Int,
    @StringRes val positiveButtonText: Int,
    val positiveCallback: () -> Unit,
    @StringRes val negativeButtonText: Int,
    val negativeCallback: () -> Unit
)
