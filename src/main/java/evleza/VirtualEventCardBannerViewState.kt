/*
 * Holds the banner data for a virtual event card: name, icon, live flag, market count visibility
 * and whether the widget drawable is visible.
 */
package evleza

import betting2.ImageSource
import betting2.Visibility

data class VirtualEventCardBannerViewState(
    val name: String,
    val iconImageState: ImageSource,
    val isLive: Boolean,
    val marketCountViewState: Visibility,
    val widgetDrawableVisible: Boolean
)
