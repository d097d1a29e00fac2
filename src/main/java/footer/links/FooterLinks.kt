package footer.links

/**
 * The footer as the server sends it: its links, in display order.
 */
data class FooterLinks(val footerLinks: List<FooterDynamicLink>)
