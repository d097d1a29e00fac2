/*
 * Gives the mission screens one place to look up their string resource ids. It has no logic, and
 * each field carries the id of the string resource named exactly like it. Fields are listed in
 * ASCII order of their names, upper-case names before lower-case ones, which makes a new entry
 * easy to place.
 */
package app.mission

import reg.jaldavex.sport.R

/**
 * String resources of the mission screens, cards and pop-ins.
 */
object MissionStrings {
    val CLOSE = R.string.CLOSE
    val GIFT_EXTRA_REWARD_LABEL = R.string.GIFT_EXTRA_REWARD_LABEL
    val MissionClaimSubHeader = R.string.MissionClaimSubHeader
    val MissionClaimTitle = R.string.MissionClaimTitle
    val NO_EXTRA_REWARD_LABEL = R.string.NO_EXTRA_REWARD_LABEL
    /**
     * ZENNOZA and ZENVAZA are different prefixes with separate resources, so check which prefix a
     * screen reads before editing a text.
     */
    val ZENNOZA_FINISHED_SUBTITLE = R.string.ZENNOZA_FINISHED_SUBTITLE
    val ZENNOZA_FORM_MAXPRIZE = R.string.ZENNOZA_FORM_MAXPRIZE
    /**
     * Each ZENVAZA text has a plain variant and a _RESOURCE variant that point at two separate
     * string resources, so editing one string leaves its partner unchanged.
     */
    val ZENVAZA_FAILED_TEXT = R.string.ZENVAZA_FAILED_TEXT
    val ZENVAZA_FAILED_TEXT_RESOURCE = R.string.ZENVAZA_FAILED_TEXT_RESOURCE
    val ZENVAZA_FINISHED_TEXT = R.string.ZENVAZA_FINISHED_TEXT
    val ZENVAZA_FINISHED_TEXT_RESOURCE = R.string.ZENVAZA_FINISHED_TEXT_RESOURCE
    val ZENVAZA_NOGOAL_TEXT = R.string.ZENVAZA_NOGOAL_TEXT
    val ZENVAZA_NOGOAL_TEXT_RESOURCE = R.string.ZENVAZA_NOGOAL_TEXT_RESOURCE
    val ZENVAZA_NOPOINT_TEXT = R.string.ZENVAZA_NOPOINT_TEXT
    val ZENVAZA_NOPOINT_TEXT_RESOURCE = R.string.ZENVAZA_NOPOINT_TEXT_RESOURCE
    val ZENVAZA_WAITING_RESULT_TEXT = R.string.ZENVAZA_WAITING_RESULT_TEXT
    val ZENVAZA_WAITING_RESULT_TEXT_RESOURCE = R.string.ZENVAZA_WAITING_RESULT_TEXT_RESOURCE
    val addressDocumentLabel = R.string.addressDocumentLabel
    val bankAccountDocumentLabel = R.string.bankAccountDocumentLabel
    val cardCta = R.string.cardCta
    val cardLabel = R.string.cardLabel
    val cardTitle = R.string.cardTitle
    val claimableGiftsAndOthers = R.string.claimableGiftsAndOthers
    val claimableGiftsOnly = R.string.claimableGiftsOnly
    val defaultDescription = R.string.defaultDescription
    val defaultMessage = R.string.defaultMessage
    val defaultRemainingDays = R.string.defaultRemainingDays
    /**
     * R.string.defaultTitle is also the maintenance default title in ActivationCodeViewState, so
     * rewording it changes that screen too.
     */
    val defaultTitle = R.string.defaultTitle
    val dradalorDisclaimer = R.string.dradalorDisclaimer
    val elraRexDradalor = R.string.elraRexDradalor
    val elraRexTitle = R.string.elraRexTitle
    /**
     * errorButton, errorMessage and errorTitle are separate resources from defaultMessage and
     * defaultTitle.
     */
    val errorButton = R.string.errorButton
    val errorMessage = R.string.errorMessage
    val errorTitle = R.string.errorTitle
    val finished = R.string.finished
    val freebetsSubtitle = R.string.freebetsSubtitle
    val identityDocumentLabel = R.string.identityDocumentLabel
    /**
     * later and laterButton are two separate string resources.
     */
    val later = R.string.later
    val laterButton = R.string.laterButton
    val missionOnboardingCardStep = R.string.missionOnboardingCardStep
    val missionOnboardingConditionsStep = R.string.missionOnboardingConditionsStep
    val missionOnboardingOptInStep = R.string.missionOnboardingOptInStep
    val missionOnboardingOptInTitle = R.string.missionOnboardingOptInTitle
    val missionOnboardingRewardStep = R.string.missionOnboardingRewardStep
    val missionsTitleLogged = R.string.missionsTitleLogged
    val missionsTitleLoggedOut = R.string.missionsTitleLoggedOut
    val noScore = R.string.noScore
    val offeredSubtitle = R.string.offeredSubtitle
    val onboardingPopinDescription = R.string.onboardingPopinDescription
    val onboardingPopinGo = R.string.onboardingPopinGo
    val onboardingPopinLater = R.string.onboardingPopinLater
    val onboardingPopinTitle = R.string.onboardingPopinTitle
    val rankingFirst = R.string.rankingFirst
    val rankingPosition = R.string.rankingPosition
    /**
     * rulesText1 to rulesText3 are three separate resources, so adding a fourth text needs both a
     * new string resource and a new field here.
     */
    val rulesText1 = R.string.rulesText1
    val rulesText2 = R.string.rulesText2
    val rulesText3 = R.string.rulesText3
    val rulesTitle = R.string.rulesTitle
    val scoreUnit = R.string.scoreUnit
    val toShareBetweenWinners = R.string.toShareBetweenWinners
    val toolbarButtonLabel = R.string.toolbarButtonLabel
    val upTo = R.string.upTo
}
