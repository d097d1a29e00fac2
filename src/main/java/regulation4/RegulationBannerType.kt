package regulation4

/**
 * Whether the regulation lets a screen show its banner.
 */
enum class RegulationBannerType {
    Allowed,
    Denied
}
