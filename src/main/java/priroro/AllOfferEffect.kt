package priroro

/** What these pages ask their host for: a match page, the suspended-odds info, the mission rules. */
sealed interface AllOfferEffect {
    data class Acknowledge(val matchId: Long) : AllOfferEffect

    data object Back : AllOfferEffect

    data class GarriRioClick(val missionId: String) : AllOfferEffect
}
