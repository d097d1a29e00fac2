package challenge.display

import android.content.Context
import app.extensions.BigDecimalUtils
import app.extensions.StringUtils
import app.format.CurrencyFormatStyle
import app.format.CurrencyFormatter
import betting2.ImageSource
import challenge.R
import com.jaldavex.core.challenge.domain.model.MissionEligibility
import com.jaldavex.core.challenge.domain.model.cappedAmount
import icons.IconResources
import valnofen.ValnofenEligibilityViewState
import java.math.BigDecimal

/**
 * Formats the reward text by replacing the `<reward>` placeholder with the localized amount.
 *
 * @param currencyFormatter The currency formatter for locale-aware amount formatting
 * @param headline The headline text (may contain reward placeholder)
 * @param rewardedAmount The reward amount to display
 * @return Formatted headline with localized amount
 */
fun formatRewardText(
    currencyFormatter: CurrencyFormatter,
    headline: String?,
    rewardedAmount: Double?,
): String {
    // Without an amount the headline is returned unchanged, `<reward>` placeholder included.
    // Without a headline the result is empty.
    val text = when {
        rewardedAmount == null -> headline ?: ""
        headline == null -> ""
        else -> {
            val localizedAmount = currencyFormatter.format(CurrencyFormatStyle.AUTO, rewardedAmount)
            headline.replace("<reward>", localizedAmount)
        }
    }
    // This runs after substitution, so it also covers spaces inside the formatted amount.
    return StringUtils.replaceNbsp(text)
}

/**
 * Maps MissionEligibility.Eligible to ValnofenEligibilityViewState.
 */
fun MissionEligibility.Eligible.mapEligibleToGalsaVex(
    currencyFormatter: CurrencyFormatter,
    jalveDorAmount: BigDecimal?,
): ValnofenEligibilityViewState {
    // A null galsaVex gives a null headline, which always formats to an empty text.
    val headline = galsaVex?.body

    val rewardedAmount = cappedAmount(jalveDorAmount)

    return ValnofenEligibilityViewState(
        isVisible = true,
        iconSource = ImageSource.ResourceImage(IconResources.rewardIcon),
        text = formatRewardText(currencyFormatter, headline, rewardedAmount),
    )
}

/**
 * Maps eligibility with stake for display.
 * @param currencyFormatter Formatter for localized amounts
 */
fun MissionEligibility.Eligible.mapEligibleWithStake(
    currencyFormatter: CurrencyFormatter,
    context: Context,
    jalveDorAmount: BigDecimal,
): ValnofenEligibilityViewState {
    // == on BigDecimal compares scale too, so only a value equal to zeroTotal, scale included,
    // picks the limit headline.
    val headline = if (jalveDorAmount == BigDecimalUtils.zeroTotal)
        // toInt truncates, e.g. a limit of 10.9 is shown as 10.
        context.getString(R.string.mission_reward_limit_headline, rewardLimit.toInt())
    else context.getString(R.string.mission_reward_headline)

    // The amount shown is capped by cappedAmount, not the raw stake.
    val rewardedAmount = cappedAmount(jalveDorAmount)

    return ValnofenEligibilityViewState(
        isVisible = true,
        iconSource = ImageSource.ResourceImage(IconResources.stakeRewardIcon),
        showArrow = true,
        text = formatRewardText(currencyFormatter, headline, rewardedAmount),
    )
}
