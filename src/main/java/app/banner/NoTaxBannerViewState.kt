/*
 * Carries the banner title, the description and whether it can be closed.
 */
package app.banner

import betting2.TextResource

data class NoTaxBannerViewState(
    val title: TextResource,
    val description: TextResource,
    val isDismissible: Boolean,
)
