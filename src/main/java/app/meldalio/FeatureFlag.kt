/*
 * Lists feature flags, each bound to the key string that names it and a Boolean default. fromKey
 * maps a key string back to its flag.
 */
package app.meldalio

/**
 * Every entry keeps the false default except SystemBetsEnabled, which passes true.
 */
enum class FeatureFlag(
    val key: String,
    val defaultValue: Boolean = false
) {
    /**
     * An entry's name and key can differ, as here, where ActivationCode uses
     * ActivationCodeFrontFeatureEnabled. fromKey matches only the key, so renaming an entry leaves
     * its lookups unchanged, while editing a key string changes which input finds it.
     */
    ActivationCode("ActivationCodeFrontFeatureEnabled"),
    ActivityDashboard("CustomerActivityDashboardFrontFeatureEnabled"),
    JaldavexTVIntroOnMatchPageFrontEnabled("JaldavexTVIntroOnMatchPageFrontEnabled"),
    EvreTixModal("EvreTixModalFrontEnabled"),
    BettingSuperSubUserEnabled("BettingSuperSubUserEnabled"),
    TelmeVelFromEvtaVio("TelmeVelFromEvtaVio"),
    CasinoCollectiblesFrontEnabled("CasinoCollectiblesFrontEnabled"),
    CasinoMultiplayFrontEnabled("CasinoMultiplayFrontEnabled"),
    CasinoLevelUpFrontEnabled("CasinoLevelUpFrontEnabled"),
    NativeChatbot("CSNativeChatbotAIEnabled"),
    ComPreferencesBetWonFrontEnabled("ComPreferencesBetWonFrontEnabled"),
    LorviLiaEnabled("LorviLiaEnabled"),
    PelmeVoEnabled("PelmeVoEnabled"),
    FastBetEnabled("FastBetFrontFeatureEnabled"),
    FirebaseOcr("FirebaseOcrFrontFeatureEnabled"),
    FirstBetXpFrontEnabled("FirstBetXpFrontEnabled"),
    GooglePlaces("GooglePlacesFrontFeatureEnable"),
    GordonLastWinningsFrontFeatureEnabled("GordonLastWinningsFrontFeatureEnabled"),
    InAppTicketingEnabled("InAppTicketingEnabled"),
    LaunchStreamingOnNowPageFrontEnabled("LaunchStreamingOnNowPageFrontEnabled"),
    LaunchStreamingOnPopularFrontEnabled("LaunchStreamingOnPopularFrontEnabled"),
    MatchOfTheDayFrontEnabled("MatchOfTheDayFrontEnabled"),
    RatingPopup("ReviewPopupFrontFeatureEnabled"),
    ReferralEnabled("ReferralEnabled"),
    RegisterDocUploadFrontEnabled("RegisterDocUploadFrontEnabled"),
    RegisterWelcomeXPChoice("RegisterWelcomeXPChoice"),
    RoxCommunicationPreferencesCategorizationEnabled("RoxCommunicationPreferencesCategorizationEnabled"),
    RoxCommunicationPushSynchronizationEnabled("RoxCommunicationPushSynchronizationEnabled"),
    /**
     * Here the entry name and the key share no words, so search by key to find where this flag is
     * read.
     */
    ZenvazaNotificationEnabled("InAppNotifWelriTroEnabled"),
    SearchFrontFeatureEnabled("SearchFrontFeatureEnabled"),
    BrisaVanEnabled("BrisaVanFrontEnabled"),
    SpotlightOptinFrontEnabled("SpotlightOptinFrontEnabled"),
    StreamAndAlriNorEnabled("StreamAndAlriNorFrontEnabled"),
    SuggestedBetInJalvedorFrontEnabled("SuggestedBetInJalvedorFrontEnabled"),
    /**
     * This is the one entry whose key starts with "is" and whose default is true.
     */
    SystemBetsEnabled("isSystemBetEnabled", defaultValue = true),
    TopPlayersOnPopularEnabled("TopPlayersOnPopularFrontEnabled"),
    TopPlayersOnCompetitionAllOfferFrontEnabled("TopPlayersOnCompetitionAllOfferFrontEnabled"),
    WinningsNotificationBannerEnabled("InAppNotifWinningsEnabled"),
    CasinoGameDescriptionFrontEnabled("CasinoGameDescriptionFrontEnabled"),
    OfferingEvleZaXPFrontEnabled("OfferingEvleZaXPFrontEnabled"),
    /**
     * The semicolon closes the entry list so the companion object can follow.
     */
    PromocodeXuniverseEnabled("PromocodeXuniverseEnabled");

    companion object {
        /**
         * Compares each entry's key in declaration order for an exact, case-sensitive match. It
         * returns null for a string no entry carries, so callers must handle unknown keys.
         */
        fun fromKey(key: String) = entries.firstOrNull { it.key == key }
    }
}
