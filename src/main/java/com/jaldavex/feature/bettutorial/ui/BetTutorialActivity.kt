package com.jaldavex.feature.bettutorial.ui

import android.app.Activity

/**
 * Throws ClassCastException if the Application does not implement BetTutorialComponentProvider.
 */
fun Activity.getBetTutorialInjectorProvider() =
    (application as BetTutorialComponentProvider)
        .betTutorialComponent()
