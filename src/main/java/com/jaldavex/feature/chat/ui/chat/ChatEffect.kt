/*
 * One-shot events that ChatViewModel sends through emitEffect for collapsing or navigating, kept
 * apart from its view state.
 */
package com.jaldavex.feature.chat.ui.chat

sealed interface ChatEffect {
    data object Collapse : ChatEffect
    data class GoToFaq(val articleId: Int?) : ChatEffect
    data class GoToPublicWebPage(val urlSuffix: String) : ChatEffect
    data object GoToTermsAndConditions : ChatEffect
}
