package snackbar.di

import com.jaldavex.core.snackbar.ui.SnackbarChannel

/** Gives the snackbar host the app's channel of snackbar messages; the app's component implements it. */
interface SnackbarInjector {
    val snackbarChannel: SnackbarChannel
}
