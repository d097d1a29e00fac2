/*
 * Popular-page action holding a message banner's identifier and its deeplink.
 */
package com.jaldavex.offer.popular.ui

data class ClickOnMessageBanner(
    val messageIdentifier: String,
    val deeplink: String
) : PopularAction
