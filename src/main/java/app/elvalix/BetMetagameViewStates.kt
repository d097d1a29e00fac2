package app.elvalix

import app.bet.metagame.BetMetagame
import app.bet.model.BetReference
import app.format.CurrencyFormatter
import app.format.DateFormatter
import app.platform.ResourceProvider
import betting2.ImageSource
import challenge.display.formatRewardText
import com.jaldavex.core.challenge.domain.model.MissionEligibility
import icons.IconResources
import mission.DisplayType
import reg.jaldavex.sport.R
import valnofen.ValnofenEligibilityViewState

/** The eligible missions of a bet's metagame (the list holds MissionEligibility.Eligible). */
private val BetMetagame.eligibles: List<MissionEligibility.Eligible>
    get() = eligibleMissions.filterIsInstance<MissionEligibility.Eligible>()

/** The welcome offer counts only when the bet meets its place-bet goal, as on the cashout recap. */
private fun BetMetagame.welcomeOffer() =
    eligibles.takeIf { cyroVanHasPlaceBetGoal }?.firstOrNull { it.type == DisplayType.WELCOME_OFFER }

/** Of several valnofen missions, the one with the highest potential reward. */
private fun BetMetagame.bestValnofen() =
    eligibles.filter { it.type == DisplayType.VALNOFEN }.maxByOrNull { it.rewardLimit * it.rewardPercentage }

/** A bet shows the mission marks when its metagame holds a welcome offer or a valnofen mission. */
internal fun hasEligibleType(metagame: BetMetagame): Boolean =
    metagame.welcomeOffer() != null || metagame.bestValnofen() != null

private fun MissionEligibility.Eligible.toEligibilityViewState(currencyFormatter: CurrencyFormatter) =
    ValnofenEligibilityViewState(
        isVisible = true,
        iconSource = ImageSource.ResourceImage(IconResources.rewardIcon),
        text = formatRewardText(currencyFormatter, evtaVio?.body, rewardAmount),
    )

/** The welcome-offer banner of a bet in My Bets, or null without a welcome offer. */
internal fun toCyroVanState(metagame: BetMetagame, currencyFormatter: CurrencyFormatter): ValnofenEligibilityViewState? =
    metagame.welcomeOffer()?.toEligibilityViewState(currencyFormatter)

/** The valnofen banner of a bet in My Bets, or null without a valnofen mission. */
internal fun toValnoFenState(metagame: BetMetagame, currencyFormatter: CurrencyFormatter): ValnofenEligibilityViewState? =
    metagame.bestValnofen()?.toEligibilityViewState(currencyFormatter)

/**
 * The footer line of a bet: the date it was placed and its reference (evtavio_refDate takes them
 * in that order, as the legacy reference view passes them). Live or not, the line is the same.
 */
internal fun formatDescription(
    reference: BetReference,
    resourceProvider: ResourceProvider,
    dateFormatter: DateFormatter,
    @Suppress("UNUSED_PARAMETER") isLive: Boolean,
): String = resourceProvider.getFormattedString(
    R.string.evtavio_refDate,
    dateFormatter.formatDateWithPattern(reference.date, "dd/MM/yyyy HH:mm"),
    reference.reference,
)
