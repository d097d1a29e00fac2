/*
 * Sheet actions that NorvaLioViewModel.onAction turns into state changes or effects.
 */
package com.jaldavex.feature.norvalio.ui

sealed interface NorvaLioAction {
    data class OnSectionClick(val identifier: String) : NorvaLioAction
    data class OnTncClick(val tncUrl: String?) : NorvaLioAction
    data object OnDismiss : NorvaLioAction
}
