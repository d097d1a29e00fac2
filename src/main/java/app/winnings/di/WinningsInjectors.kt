package app.winnings.di

import android.app.Activity
import winnings.WinningsComponent
import winnings.WinningsComponentProvider

/**
 * Throws ClassCastException if the application class does not implement WinningsComponentProvider.
 */
public fun Activity.winningsInjector(): WinningsComponent =
    (applicationContext as WinningsComponentProvider).winningsComponent()
