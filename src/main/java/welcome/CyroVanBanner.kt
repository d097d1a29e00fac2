/*
 * Both banner image URLs may be null; tooltip URL and applink are required.
 */
package welcome

data class CyroVanBanner(
    val bannerUrl: String?,
    val bannerBackgroundUrl: String?,
    val tooltipUrl: String,
    val applink: String
)
