package app.poker.di

import android.app.Activity

fun Activity.pokerInjector(): PokerInjector {
    // Throws ClassCastException if the Application does not implement PokerInjectorProvider.
    return (application as PokerInjectorProvider).pokerInjector()
}
