package app.analytics5

/** The offer page an analytics event comes from; [value] is its screen name in the events. */
enum class OfferCategory(val value: String) {
    ALL_OFFER_SPORT("all_offer_sport"),
    COMPETITION("competition"),
    MULTI_COMPETITION("multi_competition"),
    POPULAR("popular"),
}
