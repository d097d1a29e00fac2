package app.poker.di

import android.app.Activity
import poker.PokerComponent
import poker.PokerComponentProvider

fun Activity.pokerInjector(): PokerComponent {
    // Throws ClassCastException if the Application does not implement PokerComponentProvider.
    return (application as PokerComponentProvider).pokerComponent()
}
