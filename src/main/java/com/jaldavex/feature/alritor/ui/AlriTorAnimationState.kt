/*
 * Pairs a banner layout type with a version, defaulting to NONE and zero.
 */
package com.jaldavex.feature.alritor.ui

data class AlriTorAnimationState(
    val type: BannerLayoutType = BannerLayoutType.NONE,
    val version: Int = 0,
)
