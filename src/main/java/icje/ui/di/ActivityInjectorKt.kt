package icje.ui.di

import android.app.Activity

/**
 * Throws ClassCastException if the Application does not implement IcjeInjectorProvider.
 */
internal fun Activity.getInjector(): IcjeInjector = (application as IcjeInjectorProvider).injector()
