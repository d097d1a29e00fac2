/*
 * Defines the closed set of effects the activity reacts to. Because the interface is sealed, a
 * when over it can be exhaustive. Only Dismiss, Navigate and WelritroError carry data; the others
 * are singletons.
 */
package com.jaldavex.feature.zenvaza.ui.main

import basicdialog.TransientBasicMessage

/**
 * What ZenvazaViewModel asks ZenvazaActivity to do.
 */
sealed interface ZenvazaEffect {
    data object Reset : ZenvazaEffect
    data class Dismiss(val losingBetCode: String) : ZenvazaEffect
    data object Back : ZenvazaEffect
    data class Navigate(val url: String) : ZenvazaEffect
    data object Acknowledge : ZenvazaEffect
    data object GarriRio : ZenvazaEffect
    data object ShowGalsaVex : ZenvazaEffect
    data class WelritroError(val error: TransientBasicMessage) : ZenvazaEffect
}
