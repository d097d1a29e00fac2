/*
 * Holds the footer's dynamic link list and whether to show it. By default the list is hidden and
 * empty.
 */
package com.jaldavex.feature.footer.ui

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class FooterDynamicLinkViewState(
    val displayFooterLinks: Boolean = false,
    val footerLinks: ImmutableList<FooterLink> = persistentListOf(),
)
