package com.jaldavex.tactics.banners

/**
 * Combination between [BannerStyle], [BannerType] and [LeftIconType]
 */
public data class BannerSpecs(val style: BannerStyle, val type: BannerType, val leftIconType: LeftIconType = LeftIconType.None)
