package app.competition2

/** Which offer page a competition header heads: a sport's whole offer, several competitions, or one competition. */
enum class CompetitionHeaderType {
    AllOffer,
    MultiCompetitions,
    Competition,
}
