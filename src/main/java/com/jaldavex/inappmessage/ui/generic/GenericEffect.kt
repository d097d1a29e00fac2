/*
 * Effects a message screen emits: close, or open a deeplink with its source.
 */
package com.jaldavex.inappmessage.ui.generic

sealed interface GenericEffect {
    data object Close : GenericEffect
    data class GoToDeeplink(val deeplink: String, val sourceName: String) : GenericEffect
}
