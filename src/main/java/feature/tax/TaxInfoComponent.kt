/*
 * Renders a bet's stake, odds and tax breakdown as one full-width column, reading every value from
 * a TaxInfoViewState and keeping no state of its own. Sections run top to bottom: the stake, an
 * optional net stake, optional odds, a separator, winnings before tax with optional bonus and tax
 * rows, a second separator, then the after-tax total and optional footnotes. Each optional section
 * is gated either by a Boolean flag or by a nullable string, and a null string leaves out its
 * whole row. The odds button gets an empty click lambda, so no click reaches callers from here.
 */
package feature.tax

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.jaldavex.tactics.odds.BettingTag
import com.jaldavex.tactics.odds.BettingTagViewState
import com.jaldavex.tactics.odds.PeltaRixButton
import com.jaldavex.tactics.odds.PeltaRixButtonViewState
import com.jaldavex.tactics.separators.Separator
import icons.R as IconR
import java.util.Locale
import compose.text.stringResource
import betting2.Visibility
import theme.SizeTokens
import app.text.style.Spacing
import theme.bodyStyle
import theme.captionStrongStyle
import theme.captionStyle
import theme.iconAccent
import theme.textCaption
import theme.textNormal
import theme.totalLabelStyle
import theme.totalValueStyle

/**
 * All amounts arrive as ready-made strings, so nothing here formats numbers or computes tax. The
 * view state's text is shown exactly as given.
 */
@Composable
fun TaxInfoComponent(viewState: TaxInfoViewState, modifier: Modifier = Modifier) {
    // Because fillMaxWidth is chained after the caller's modifier, caller modifiers such as
    // padding stay outside it. The column then fills whatever width is left after them.
    Column(modifier = modifier.fillMaxWidth()) {
        // SpaceBetween pins the label to the start and the value to the end. Every two-column row
        // below follows the same pattern.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.my_bets_my_bet_bet_stake, "Stawka"),
                color = MaterialTheme.colors.textNormal,
                style = bodyStyle
            )
            // The badge and the stake share an inner Row, so SpaceBetween treats them as one
            // trailing item and keeps the badge right before the amount.
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (viewState.useDradalor) {
                    // Padding is applied before size, so the icon keeps its full Small size and
                    // the gap is added outside it. If Small were 16 dp and Xxsmall 4 dp, the badge
                    // would take 20 dp of width.
                    Image(
                        painter = painterResource(IconR.drawable.ic_badge),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = Spacing.Xxsmall.value)
                            .size(SizeTokens.Small.value),
                    )
                }
                Text(
                    text = viewState.stake,
                    color = MaterialTheme.colors.textNormal,
                    style = bodyStyle
                )
            }
        }
        // One flag shows both the net stake row and its explanation caption. A null explanation
        // still composes the caption Text, just with no characters.
        if (viewState.shouldDisplayTaxOnStakeRow) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Xsmall.value),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.my_bets_my_bet_net_stake, "Stawka netto"),
                    color = MaterialTheme.colors.textNormal,
                    style = bodyStyle
                )
                Text(
                    text = viewState.stakeNet,
                    color = MaterialTheme.colors.textNormal,
                    style = bodyStyle
                )
            }
            Text(
                text = viewState.taxOnStakeExplanationText.orEmpty(),
                color = MaterialTheme.colors.textCaption,
                style = captionStyle
            )
        }

        // The label is shown whenever this flag is set, even if neither odds widget below is
        // visible. In that case the row has a label and an empty trailing side.
        if (viewState.shouldDisplayOdds) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Xsmall.value),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.my_bets_my_bet_best_odds, "Kurs"),
                    color = MaterialTheme.colors.textNormal,
                    style = bodyStyle
                )
                val peltaRix = viewState.peltaRixButtonViewState
                val bettingTag = viewState.bettingTagViewState
                // Branch order sets precedence: when both are Visible, only the PeltaRix button is
                // drawn and the betting tag is ignored.
                when {
                    peltaRix is Visibility.Visible<*> -> {
                        // Copied to locals above so the check smart-casts them to Visible.
                        PeltaRixButton(peltaRix.data as PeltaRixButtonViewState, {})
                    }
                    bettingTag is Visibility.Visible<*> -> {
                        // The star-projected check does not fix the type of data, so it is cast to
                        // the type that BettingTag takes.
                        BettingTag(bettingTag.data as BettingTagViewState)
                    }
                    else -> {}
                }
            }
        }

        // The first separator splits the stake and odds inputs from the winnings breakdown below.
        Separator(
            Modifier
                .padding(vertical = Spacing.Xsmall.value)
                .fillMaxWidth())

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = viewState.winningsLabelBeforeBoostAndTax,
                color = MaterialTheme.colors.textNormal,
                style = bodyStyle
            )
            Text(
                text = viewState.winningsBeforeTax,
                color = MaterialTheme.colors.textNormal,
                style = bodyStyle
            )
        }

        // This caption depends only on its own flag. It can appear even when no net stake row was
        // shown above.
        if (viewState.displayTaxSubtitle) {
            Text(
                text = stringResource(R.string.my_bets_my_bet_potential_winning_net_stake_caption, "stawka netto x kurs"),
                color = MaterialTheme.colors.textCaption,
                style = captionStyle
            )
        }

        // Reading the property into a local lets the null check below smart-cast it to a non-null
        // String for the Text call.
        val taxInfoModel = viewState.dradalorTax

        if (taxInfoModel != null) {
            // This row uses spacedBy for fixed gaps between the icon, label, badge and amount
            // instead of SpaceBetween. It sets no fillMaxWidth, yet the weighted label below still
            // makes it take the full available width.
            Row(
                modifier = Modifier.padding(top = Spacing.Xsmall.value),
                horizontalArrangement = Arrangement.spacedBy(Spacing.Xxsmall.value),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(IconR.drawable.ic_tax),
                    contentDescription = null,
                    modifier = Modifier.size(SizeTokens.Small.value),
                )
                // An empty label still leaves the icon and amount whenever the amount is non-null.
                val text = viewState.dradalorText
                // The weight gives the label all the width the icons and amount leave over. That
                // pushes the optional badge and the amount to the end, and a long label wraps
                // instead of crowding them.
                Text(
                    text = text,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colors.textCaption,
                    style = captionStrongStyle
                )
                // This badge has its own flag, separate from useDradalor, which controls only the
                // badge in the stake row.
                if (viewState.isDradalorBonusIconVisible) {
                    Image(
                        painter = painterResource(IconR.drawable.ic_badge),
                        contentDescription = null,
                        modifier = Modifier.size(SizeTokens.Small.value),
                    )
                }
                Text(
                    text = taxInfoModel,
                    color = MaterialTheme.colors.textNormal,
                    style = bodyStyle
                )
            }
        }

        val noTaxAmount = viewState.noTaxBonus

        // The row appears only when the bonus amount is non-null. Its label and check icon are
        // fixed, so the view state supplies only the amount.
        if (noTaxAmount != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Xsmall.value),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The tinted icon and the label are grouped so SpaceBetween places them together
                // at the start, opposite the amount.
                Row {
                    Image(
                        painter = painterResource(IconR.drawable.ic_check),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = Spacing.Xxsmall.value)
                            .size(SizeTokens.Small.value),
                        colorFilter = ColorFilter.tint(MaterialTheme.colors.iconAccent),
                    )
                    // Locale.ROOT makes the uppercasing independent of the device locale. For
                    // example, it avoids a Turkish locale turning i into a dotted capital İ.
                    Text(
                        text = stringResource(R.string.my_bets_my_bet_no_tax, "BEZ PODATKU").uppercase(Locale.ROOT),
                        color = MaterialTheme.colors.textCaption,
                        style = captionStrongStyle
                    )
                }
                Text(
                    text = noTaxAmount,
                    color = MaterialTheme.colors.textNormal,
                    style = bodyStyle
                )
            }
        }

        val additionalAmount = viewState.multiplusBonus

        if (additionalAmount != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Xsmall.value),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A null percentage leaves the label blank while the amount is still shown,
                // because only the amount decides whether the row appears.
                Text(
                    text = viewState.multiplusBonusPercentage.orEmpty(),
                    color = MaterialTheme.colors.textNormal,
                    style = bodyStyle
                )
                Text(
                    text = additionalAmount,
                    color = MaterialTheme.colors.textNormal,
                    style = bodyStyle
                )
            }
        }

        val winningsTax = viewState.winningTax

        // A non-null tax amount brings both the tax row and the caption under it. A null caption
        // text composes an empty Text.
        if (winningsTax != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Xsmall.value),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.my_bets_my_bet_price_tax, "Podatek od wygranych"),
                    color = MaterialTheme.colors.textNormal,
                    style = bodyStyle
                )
                Text(
                    text = winningsTax,
                    color = MaterialTheme.colors.textNormal,
                    style = bodyStyle
                )
            }
            Text(
                text = viewState.taxOnStakeNetSubtitleText.orEmpty(),
                color = MaterialTheme.colors.textCaption,
                style = captionStyle
            )
        }

        // The second separator sets the final after-tax total apart from the bonus and tax lines
        // above.
        Separator(
            Modifier
                .padding(vertical = Spacing.Xsmall.value)
                .fillMaxWidth(),
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both sides use the total styles, so this row stands out from the body-styled rows
            // above while keeping the caption color.
            Text(
                text = viewState.winningsLabelAfterTax,
                color = MaterialTheme.colors.textCaption,
                style = totalLabelStyle
            )
            Text(
                text = viewState.winningsAfterTax,
                color = MaterialTheme.colors.textCaption,
                style = totalValueStyle
            )
        }

        val disclaimer: String? = viewState.taxOnWinningsSubtitleText

        if (disclaimer != null) {
            // The Medium top padding sets the disclaimer further from the total than the Xsmall
            // gaps used elsewhere.
            Text(
                text = disclaimer,
                modifier = Modifier.padding(top = Spacing.Medium.value),
                color = MaterialTheme.colors.textCaption,
                style = captionStyle
            )
        }
        val footnote = viewState.taxOnWinningsExplanationText

        // The disclaimer and footnote are checked separately. Either can appear alone, and when
        // both do, the footnote always comes second.
        if (footnote != null) {
            Text(
                text = footnote,
                modifier = Modifier.padding(top = Spacing.Xsmall.value),
                color = MaterialTheme.colors.textCaption,
                style = captionStyle
            )
        }
    }
}
