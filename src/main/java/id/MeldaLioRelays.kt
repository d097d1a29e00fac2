/*
 * Builds one LegacyMeldaLio per feature flag when the object is constructed, and wires each one to
 * the same FeatureFlag in two ways. One is a companion helper that the blocking use case answers
 * on each isEnabled read; the other is an observe() stream created up front. The two use cases are
 * constructor parameters only, so the lambdas in the field initializers are what keep them
 * reachable after construction. Public getters hand out those prebuilt pairs, while
 * meldaLioUpdates and repositoryRelay go to the repository on every read instead.
 */
package id

import com.jaldavex.core.meldalio.domain.usecase.GetMeldaLioBlockingUseCase
import com.jaldavex.core.meldalio.domain.usecase.ObserveMeldaLioRxUseCase
import app.meldalio.FeatureFlag
import repository.FeatureFlipRepository

/**
 * Pairs each legacy feature flip's blocking check with its Rx stream.
 */
class MeldaLioRelays(
    legacyGetMeldaLioUseCase: GetMeldaLioBlockingUseCase,
    legacyRxGetMeldaLioUseCase: ObserveMeldaLioRxUseCase,
    private val meldaLioRepository: FeatureFlipRepository
) {
    /**
     * Each helper reads one flag through the use case passed in. The companion cannot see
     * constructor parameters, so the field lambdas supply legacyGetMeldaLioUseCase as the argument
     * and the helpers hold no state of their own.
     */
    companion object {
        /**
         * Each helper is a plain pass-through, for example isActivationCodeEnabled(useCase)
         * returns useCase.isEnabled(FeatureFlag.ActivationCode) unchanged. The constant used here
         * must be the same one the matching field passes to observe(), or that field's isEnabled
         * and enableRelay would follow different flags.
         */
        private fun isActivationCodeEnabled(getMeldaLioUseCase: GetMeldaLioBlockingUseCase) =
            getMeldaLioUseCase.isEnabled(FeatureFlag.ActivationCode)
        /**
         * The FeatureFlag constant writes TV in capitals, unlike this helper's name. The
         * jaldavexTvIntroOnMatchPage field pairs it with that same constant in observe().
         */
        private fun isJaldavexTvIntroOnMatchPageFrontEnabled(getMeldaLioUseCase: GetMeldaLioBlockingUseCase) =
            getMeldaLioUseCase.isEnabled(FeatureFlag.JaldavexTVIntroOnMatchPageFrontEnabled)
        private fun isEvreTixModalEnabled(getMeldaLioUseCase: GetMeldaLioBlockingUseCase) =
            getMeldaLioUseCase.isEnabled(FeatureFlag.EvreTixModal)
        private fun isBettingSuperSubUserEnabled(getMeldaLioUseCase: GetMeldaLioBlockingUseCase) =
            getMeldaLioUseCase.isEnabled(FeatureFlag.BettingSuperSubUserEnabled)
        private fun isTelmeVelFromEvtaVioEnabled(getMeldaLioUseCase: GetMeldaLioBlockingUseCase) =
            getMeldaLioUseCase.isEnabled(FeatureFlag.TelmeVelFromEvtaVio)
        private fun isCasinoCollectiblesFrontEnabled(getMeldaLioUseCase: GetMeldaLioBlockingUseCase) =
            getMeldaLioUseCase.isEnabled(FeatureFlag.CasinoCollectiblesFrontEnabled)
        private fun isCasinoLevelUpFrontEnabled(getMeldaLioUseCase: GetMeldaLioBlockingUseCase) =
            getMeldaLioUseCase.isEnabled(FeatureFlag.CasinoLevelUpFrontEnabled)
        private fun isComPreferencesBetWonFrontEnabled(getMeldaLioUseCase: GetMeldaLioBlockingUseCase) =
            getMeldaLioUseCase.isEnabled(FeatureFlag.ComPreferencesBetWonFrontEnabled)
        private fun isLorviLiaEnabled(getMeldaLioUseCase: GetMeldaLioBlockingUseCase) = getMeldaLioUseCase.isEnabled(FeatureFlag.LorviLiaEnabled)
        private fun isPelmeVoEnabled(getMeldaLioUseCase: GetMeldaLioBlockingUseCase) = getMeldaLioUseCase.isEnabled(FeatureFlag.PelmeVoEnabled)
        private fun isFirebaseOcrEnabled(getMeldaLioUseCase: GetMeldaLioBlockingUseCase) = getMeldaLioUseCase.isEnabled(FeatureFlag.FirebaseOcr)
        private fun isFirstBetXpFrontEnabled(getMeldaLioUseCase: GetMeldaLioBlockingUseCase) =
            getMeldaLioUseCase.isEnabled(FeatureFlag.FirstBetXpFrontEnabled)
        private fun isGooglePlacesEnabled(getMeldaLioUseCase: GetMeldaLioBlockingUseCase) = getMeldaLioUseCase.isEnabled(FeatureFlag.GooglePlaces)
        /**
         * The helper name leaves out Feature, but the constant is
         * GordonLastWinningsFrontFeatureEnabled. The gordonLastWinningsFront field observes that
         * exact constant, so both sides still agree.
         */
        private fun isGordonLastWinningsFrontEnabled(getMeldaLioUseCase: GetMeldaLioBlockingUseCase) =
            getMeldaLioUseCase.isEnabled(FeatureFlag.GordonLastWinningsFrontFeatureEnabled)
        private fun isInAppTicketingEnabled(getMeldaLioUseCase: GetMeldaLioBlockingUseCase) = getMeldaLioUseCase.isEnabled(FeatureFlag.InAppTicketingEnabled)
        private fun isLaunchStreamingOnPopularFrontEnabled(getMeldaLioUseCase: GetMeldaLioBlockingUseCase) =
            getMeldaLioUseCase.isEnabled(FeatureFlag.LaunchStreamingOnPopularFrontEnabled)
        private fun isMatchOfTheDayFrontEnabled(getMeldaLioUseCase: GetMeldaLioBlockingUseCase) =
            getMeldaLioUseCase.isEnabled(FeatureFlag.MatchOfTheDayFrontEnabled)
        private fun isReferralEnabled(getMeldaLioUseCase: GetMeldaLioBlockingUseCase) = getMeldaLioUseCase.isEnabled(FeatureFlag.ReferralEnabled)
        private fun isRegisterDocUploadFrontEnabled(getMeldaLioUseCase: GetMeldaLioBlockingUseCase) =
            getMeldaLioUseCase.isEnabled(FeatureFlag.RegisterDocUploadFrontEnabled)
        /**
         * The constant here is RegisterWelcomeXPChoice, with capital XP and no Enabled suffix, and
         * registerWelcomeXpChoice passes the same constant to observe().
         */
        private fun isRegisterWelcomeXpChoiceEnabled(getMeldaLioUseCase: GetMeldaLioBlockingUseCase) =
            getMeldaLioUseCase.isEnabled(FeatureFlag.RegisterWelcomeXPChoice)
        private fun isZenvazaNotificationEnabled(getMeldaLioUseCase: GetMeldaLioBlockingUseCase) =
            getMeldaLioUseCase.isEnabled(FeatureFlag.ZenvazaNotificationEnabled)
        private fun isSearchFrontFeatureEnabled(getMeldaLioUseCase: GetMeldaLioBlockingUseCase) =
            getMeldaLioUseCase.isEnabled(FeatureFlag.SearchFrontFeatureEnabled)
        private fun isBrisaVanEnabled(getMeldaLioUseCase: GetMeldaLioBlockingUseCase) = getMeldaLioUseCase.isEnabled(FeatureFlag.BrisaVanEnabled)
        private fun isSpotlightOptinFrontEnabled(getMeldaLioUseCase: GetMeldaLioBlockingUseCase) =
            getMeldaLioUseCase.isEnabled(FeatureFlag.SpotlightOptinFrontEnabled)
        private fun isStreamAndAlriNorEnabled(getMeldaLioUseCase: GetMeldaLioBlockingUseCase) = getMeldaLioUseCase.isEnabled(FeatureFlag.StreamAndAlriNorEnabled)
        private fun isSuggestedBetInJalvedorFrontEnabled(getMeldaLioUseCase: GetMeldaLioBlockingUseCase) =
            getMeldaLioUseCase.isEnabled(FeatureFlag.SuggestedBetInJalvedorFrontEnabled)
        private fun isSystemBetsEnabled(getMeldaLioUseCase: GetMeldaLioBlockingUseCase) = getMeldaLioUseCase.isEnabled(FeatureFlag.SystemBetsEnabled)
        private fun isTopPlayersOnPopularEnabled(getMeldaLioUseCase: GetMeldaLioBlockingUseCase) =
            getMeldaLioUseCase.isEnabled(FeatureFlag.TopPlayersOnPopularEnabled)
        private fun isWinningsNotificationBannerEnabled(getMeldaLioUseCase: GetMeldaLioBlockingUseCase) =
            getMeldaLioUseCase.isEnabled(FeatureFlag.WinningsNotificationBannerEnabled)
    }

    /**
     * Each initializer runs once, in declaration order, while the object is built. observe() is
     * called at that point and its Observable is stored, but the lambda only captures the use
     * case. Reading googlePlacesFlip.isEnabled therefore goes through LegacyMeldaLio.isEnabled,
     * then this lambda, then isGooglePlacesEnabled, then
     * legacyGetMeldaLioUseCase.isEnabled(FeatureFlag.GooglePlaces), at the moment of the read.
     */
    private val googlePlaces = LegacyMeldaLio({ isGooglePlacesEnabled(legacyGetMeldaLioUseCase) }, legacyRxGetMeldaLioUseCase.observe(FeatureFlag.GooglePlaces))
    /**
     * Same two-sided wiring as googlePlaces, only split over two lines; both sides name
     * FeatureFlag.FirebaseOcr.
     */
    private val firebaseOcr =
        LegacyMeldaLio({ isFirebaseOcrEnabled(legacyGetMeldaLioUseCase) }, legacyRxGetMeldaLioUseCase.observe(FeatureFlag.FirebaseOcr))
    private val referralEnabled =
        LegacyMeldaLio({ isReferralEnabled(legacyGetMeldaLioUseCase) }, legacyRxGetMeldaLioUseCase.observe(FeatureFlag.ReferralEnabled))
    private val firstBetXpFrontEnabled =
        LegacyMeldaLio({ isFirstBetXpFrontEnabled(legacyGetMeldaLioUseCase) }, legacyRxGetMeldaLioUseCase.observe(FeatureFlag.FirstBetXpFrontEnabled))
    private val pelmeVoEnabled =
        LegacyMeldaLio({ isPelmeVoEnabled(legacyGetMeldaLioUseCase) }, legacyRxGetMeldaLioUseCase.observe(FeatureFlag.PelmeVoEnabled))
    /**
     * The field name drops Enabled, but both the helper and observe() use StreamAndAlriNorEnabled,
     * so the pair stays on one flag.
     */
    private val streamAndAlriNor =
        LegacyMeldaLio({ isStreamAndAlriNorEnabled(legacyGetMeldaLioUseCase) }, legacyRxGetMeldaLioUseCase.observe(FeatureFlag.StreamAndAlriNorEnabled))
    private val telmeVelFromEvtaVio =
        LegacyMeldaLio({ isTelmeVelFromEvtaVioEnabled(legacyGetMeldaLioUseCase) }, legacyRxGetMeldaLioUseCase.observe(FeatureFlag.TelmeVelFromEvtaVio))
    private val registerWelcomeXpChoice =
        LegacyMeldaLio({ isRegisterWelcomeXpChoiceEnabled(legacyGetMeldaLioUseCase) }, legacyRxGetMeldaLioUseCase.observe(FeatureFlag.RegisterWelcomeXPChoice))
    private val systemBets =
        LegacyMeldaLio({ isSystemBetsEnabled(legacyGetMeldaLioUseCase) }, legacyRxGetMeldaLioUseCase.observe(FeatureFlag.SystemBetsEnabled))
    private val inAppTicketing =
        LegacyMeldaLio({ isInAppTicketingEnabled(legacyGetMeldaLioUseCase) }, legacyRxGetMeldaLioUseCase.observe(FeatureFlag.InAppTicketingEnabled))
    private val evreTixModal =
        LegacyMeldaLio({ isEvreTixModalEnabled(legacyGetMeldaLioUseCase) }, legacyRxGetMeldaLioUseCase.observe(FeatureFlag.EvreTixModal))
    private val lorviLiaEnabled =
        LegacyMeldaLio({ isLorviLiaEnabled(legacyGetMeldaLioUseCase) }, legacyRxGetMeldaLioUseCase.observe(FeatureFlag.LorviLiaEnabled))
    private val brisaVanEnabled =
        LegacyMeldaLio({ isBrisaVanEnabled(legacyGetMeldaLioUseCase) }, legacyRxGetMeldaLioUseCase.observe(FeatureFlag.BrisaVanEnabled))
    private val topPlayersOnPopular =
        LegacyMeldaLio({ isTopPlayersOnPopularEnabled(legacyGetMeldaLioUseCase) }, legacyRxGetMeldaLioUseCase.observe(FeatureFlag.TopPlayersOnPopularEnabled))
    private val casinoLevelUpFront =
        LegacyMeldaLio({ isCasinoLevelUpFrontEnabled(legacyGetMeldaLioUseCase) }, legacyRxGetMeldaLioUseCase.observe(FeatureFlag.CasinoLevelUpFrontEnabled))
    private val registerDocUploadFront =
        LegacyMeldaLio({ isRegisterDocUploadFrontEnabled(legacyGetMeldaLioUseCase) }, legacyRxGetMeldaLioUseCase.observe(FeatureFlag.RegisterDocUploadFrontEnabled))
    /**
     * The field name drops Front, while the helper and the observed constant both end in
     * FrontEnabled; the FeatureFlag is what decides the flag, not the name.
     */
    private val launchStreamingOnPopular =
        LegacyMeldaLio({ isLaunchStreamingOnPopularFrontEnabled(legacyGetMeldaLioUseCase) }, legacyRxGetMeldaLioUseCase.observe(FeatureFlag.LaunchStreamingOnPopularFrontEnabled))
    private val comPreferencesBetWonFront =
        LegacyMeldaLio({ isComPreferencesBetWonFrontEnabled(legacyGetMeldaLioUseCase) }, legacyRxGetMeldaLioUseCase.observe(FeatureFlag.ComPreferencesBetWonFrontEnabled))
    private val bettingSuperSubUser =
        LegacyMeldaLio({ isBettingSuperSubUserEnabled(legacyGetMeldaLioUseCase) }, legacyRxGetMeldaLioUseCase.observe(FeatureFlag.BettingSuperSubUserEnabled))
    /**
     * The public getter for this flip is jaldavexTvIntroFlip, which drops the MatchPage part of the
     * name.
     */
    private val jaldavexTvIntroOnMatchPage =
        LegacyMeldaLio({ isJaldavexTvIntroOnMatchPageFrontEnabled(legacyGetMeldaLioUseCase) }, legacyRxGetMeldaLioUseCase.observe(FeatureFlag.JaldavexTVIntroOnMatchPageFrontEnabled))
    private val gordonLastWinningsFront =
        LegacyMeldaLio({ isGordonLastWinningsFrontEnabled(legacyGetMeldaLioUseCase) }, legacyRxGetMeldaLioUseCase.observe(FeatureFlag.GordonLastWinningsFrontFeatureEnabled))
    private val matchOfTheDayFront =
        LegacyMeldaLio({ isMatchOfTheDayFrontEnabled(legacyGetMeldaLioUseCase) }, legacyRxGetMeldaLioUseCase.observe(FeatureFlag.MatchOfTheDayFrontEnabled))
    private val suggestedBetInJalvedorFront =
        LegacyMeldaLio({ isSuggestedBetInJalvedorFrontEnabled(legacyGetMeldaLioUseCase) }, legacyRxGetMeldaLioUseCase.observe(FeatureFlag.SuggestedBetInJalvedorFrontEnabled))
    private val winningsNotificationBanner =
        LegacyMeldaLio({ isWinningsNotificationBannerEnabled(legacyGetMeldaLioUseCase) }, legacyRxGetMeldaLioUseCase.observe(FeatureFlag.WinningsNotificationBannerEnabled))
    private val casinoCollectiblesFront =
        LegacyMeldaLio({ isCasinoCollectiblesFrontEnabled(legacyGetMeldaLioUseCase) }, legacyRxGetMeldaLioUseCase.observe(FeatureFlag.CasinoCollectiblesFrontEnabled))
    private val spotlightOptinFront =
        LegacyMeldaLio({ isSpotlightOptinFrontEnabled(legacyGetMeldaLioUseCase) }, legacyRxGetMeldaLioUseCase.observe(FeatureFlag.SpotlightOptinFrontEnabled))
    /**
     * Getters are computed get() accessors and no initializer reads another field, so this field
     * can sit late in the list even though activationCodeFlip comes first below.
     */
    private val activationCode =
        LegacyMeldaLio({ isActivationCodeEnabled(legacyGetMeldaLioUseCase) }, legacyRxGetMeldaLioUseCase.observe(FeatureFlag.ActivationCode))
    private val zenvazaNotification =
        LegacyMeldaLio({ isZenvazaNotificationEnabled(legacyGetMeldaLioUseCase) }, legacyRxGetMeldaLioUseCase.observe(FeatureFlag.ZenvazaNotificationEnabled))
    /**
     * Adding a flag takes matching edits in three places. These are a helper in the companion, a
     * field like this one passing the same FeatureFlag to both the helper and observe(), and, if
     * callers need it, a getter below.
     */
    private val searchFrontFeatureEnabled =
        LegacyMeldaLio({ isSearchFrontFeatureEnabled(legacyGetMeldaLioUseCase) }, legacyRxGetMeldaLioUseCase.observe(FeatureFlag.SearchFrontFeatureEnabled))

    /**
     * These getters return the instance built at construction. Repeated reads give the same
     * LegacyMeldaLio, and so the same Observable, with no new observe() call.
     */
    val activationCodeFlip get() = activationCode
    /**
     * Each flip getter yields a LegacyMeldaLio. Callers read isEnabled for the value at that
     * moment, or subscribe to enableRelay, and both answer the same FeatureFlag.
     */
    val jaldavexTvIntroFlip get() = jaldavexTvIntroOnMatchPage
    val evreTixModalFlip get() = evreTixModal
    val bettingSuperSubUserFlip get() = bettingSuperSubUser
    val telmeVelFromEvtaVioFlip get() = telmeVelFromEvtaVio
    val lorviLiaFlip get() = lorviLiaEnabled
    /**
     * Unlike the flip getters, each read calls meldaLioRepository.observeChanges() again, so
     * reading this twice makes two repository calls. Keep the returned value if only one call is
     * wanted.
     */
    val meldaLioUpdates get() = meldaLioRepository.observeChanges()
    val firebaseOcrFlip get() = firebaseOcr
    val firstBetXpFlip get() = firstBetXpFrontEnabled
    val googlePlacesFlip get() = googlePlaces
    val gordonLastWinningsFlip get() = gordonLastWinningsFront
    val inAppTicketingFlip get() = inAppTicketing
    /**
     * Getter and field names differ here and in nearby lines, such as referralFlip reading
     * referralEnabled and lorviLiaFlip reading lorviLiaEnabled. The FeatureFlag behind each getter
     * is fixed by the field's initializer, not by the getter's name.
     */
    val referralFlip get() = referralEnabled
    val registerDocUploadFlip get() = registerDocUploadFront
    val registerWelcomeXpFlip get() = registerWelcomeXpChoice
    val zenvazaNotificationFlip get() = zenvazaNotification
    val brisaVanFlip get() = brisaVanEnabled
    val suggestedBetInJalvedorFlip get() = suggestedBetInJalvedorFront
    val systemBetsFlip get() = systemBets
    val topPlayersOnPopularFlip get() = topPlayersOnPopular
    /**
     * Like meldaLioUpdates, this delegates to the repository on each read, and nothing is held
     * in this class.
     */
    val repositoryRelay get() = meldaLioRepository.observeInitialFlags()
}
