/*
 * Holds one footer link's label, target URL, link type and optional tracking tag.
 */
package footer.links

data class FooterDynamicLink(
    val label: String,
    val url: String,
    val type: LinkType,
    val trackingTag: String?
)
