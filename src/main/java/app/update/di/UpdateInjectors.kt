/*
 * Gets the update injector from the application context, which must implement
 * UpdateInjectorProvider or the cast throws.
 */
package app.update.di

import android.app.Activity

internal fun Activity.getUpdateInjector() = (applicationContext as UpdateInjectorProvider).provideUpdateInjector()
