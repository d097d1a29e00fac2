/*
 * Kotlin object of R.string ids for the offer screens, each field named exactly as its resource.
 * Without @JvmField or const, Java code reaches these ids through ConditionsRes.INSTANCE getters.
 */
package resources

import reg.jaldavex.sport.R

/** String resources of the offer screens (sports list, sport page, competition, match page, no-tax tooltip, popular MyTeam card). */
object ConditionsRes {
    val sportsTitle = R.string.sportsTitle
    val topAndMultiCompetitionTitle = R.string.topAndMultiCompetitionTitle
    /**
     * turfTitle and TURF_TITLE are two different string resources. turfTitle is also the id that
     * IconResIds.turfTitle holds, so editing that string changes both the offer screens and the
     * limits screens.
     */
    val turfTitle = R.string.turfTitle
    val TURF_TITLE = R.string.TURF_TITLE
    /**
     * TURF_CTA and TURF_CTA_CNIL are separate texts; nothing here picks between them.
     */
    val TURF_CTA = R.string.TURF_CTA
    val TURF_CTA_CNIL = R.string.TURF_CTA_CNIL
    val evleZaTitle = R.string.evleZaTitle
    val COUNTRIES_TITLE = R.string.COUNTRIES_TITLE
    val COMPETITIONS_TITLE = R.string.COMPETITIONS_TITLE
    val top_competitions_title = R.string.top_competitions_title
    val liveTitle = R.string.liveTitle
    val sport_all_offer_title = R.string.sport_all_offer_title
    val streamingConditionsTitle = R.string.streamingConditionsTitle
    val streamingConditionsPrimary = R.string.streamingConditionsPrimary
    val streamingConditionsSecondary = R.string.streamingConditionsSecondary
    val streamingError = R.string.streamingError
    val noTaxOnAllConditions = R.string.noTaxOnAllConditions
    val noTaxOnMultipleConditions = R.string.noTaxOnMultipleConditions
    val conditions_error = R.string.conditions_error
    val create_my_bet = R.string.create_my_bet
}
