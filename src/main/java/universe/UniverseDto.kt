package universe

/**
 * The universe the user registered from, as the user API sends it.
 */
enum class UniverseDto {
    SPORTS,
    CASINO,
    POKER,
    TURF,
}
