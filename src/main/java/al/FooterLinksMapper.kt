package al

import com.jaldavex.feature.data.model.FooterApiResponseDto
import footer.links.FooterDynamicLink
import footer.links.FooterLinks

/**
 * Maps the footer response to its links; a link without a label or a value can't be shown and is
 * dropped, and a response without links gives none.
 */
object FooterLinksMapper {
    fun map(response: FooterApiResponseDto): FooterLinks =
        FooterLinks(
            response.links.orEmpty().mapNotNull { link ->
                val label = link.label ?: return@mapNotNull null
                val url = link.value ?: return@mapNotNull null
                FooterDynamicLink(label = label, url = url, type = link.type, trackingTag = link.trackingTag)
            }
        )
}
