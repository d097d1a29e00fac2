package com.jaldavex.tactics.banners

/** Another name of the banner placements (floating or sticky), as banner specs call it. */
typealias BannerStyle = BannerPlacement
