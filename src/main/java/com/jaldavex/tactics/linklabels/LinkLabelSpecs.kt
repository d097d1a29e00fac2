/*
 * Groups type, size and icon placement, defaulting to a brand H4 label without decoration.
 */
package com.jaldavex.tactics.linklabels

data class LinkLabelSpecs(
    val type: LinkLabelType = LinkLabelType.BRAND,
    val size: LinkLabelSize = LinkLabelSize.H4,
    val decoration: LinkLabelPlacement = LinkLabelPlacement.NONE,
)
