package sport.model

/** How a sport's page lists its competitions: flat, grouped by country, or grouped by category. */
enum class DetailsType {
    COMPETITION,
    COUNTRY,
    CATEGORY,
}
