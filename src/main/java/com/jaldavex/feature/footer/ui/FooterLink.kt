/*
 * Models footer link entries that share a title. Internal links add a header title, URL and
 * optional tracking tag, external links a URL and tag, and action links a callback.
 */
package com.jaldavex.feature.footer.ui

sealed interface FooterLink {
    val title: String

    data class InternalDynamicLink(
        override val title: String,
        val headerTitle: String,
        val url: String,
        val trackingTag: String?,
    ) : FooterLink

    data class ExternalDynamicLink(
        override val title: String,
        val url: String,
        val trackingTag: String?,
    ) : FooterLink

    data class ActionDynamicLink(
        override val title: String,
        val action: () -> Unit,
    ) : FooterLink
}
