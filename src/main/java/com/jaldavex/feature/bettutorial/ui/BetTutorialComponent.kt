package com.jaldavex.feature.bettutorial.ui

/**
 * The first-bet tutorial part of the app's Dagger graph; the app component implements it.
 */
interface BetTutorialComponent {
    fun inject(activity: TutorialFirstBetActivity)
}
