/*
 * Reads the SnackbarInjector from the application context, which must implement
 * SnackbarInjectorProvider.
 */
package snackbar.di

import android.content.Context

fun Context.getSnackbarInjector(): SnackbarInjector =
    (this.applicationContext as SnackbarInjectorProvider).snackbarInjector
