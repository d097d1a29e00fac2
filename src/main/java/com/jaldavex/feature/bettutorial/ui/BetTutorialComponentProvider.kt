package com.jaldavex.feature.bettutorial.ui

/**
 * Implemented by the Application, which hands out its app component as the tutorial component.
 */
interface BetTutorialComponentProvider {
    fun betTutorialComponent(): BetTutorialComponent
}
