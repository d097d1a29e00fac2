package app.winnings.di

import android.app.Activity

/**
 * Throws ClassCastException if the application class does not implement WinningsInjectorProvider.
 */
public fun Activity.winningsInjector(): WinningsInjector =
    (applicationContext as WinningsInjectorProvider).getWinningsInjector()
