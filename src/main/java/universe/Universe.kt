package universe

/**
 * The product universes of the app. Mappers turn each one into its API vertical, and parcels
 * store it by name.
 */
enum class Universe {
    SPORT,
    CASINO,
    POKER,
    TURF,
}
