package app.jalvedor.usecases

/** What the betting module exposes for the multiple bet banner; BannerMultipleBetProvider backs it. */
interface BannerProvider
