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
import com.jaldavex.tactics.odds.PeltaRixButton
import com.jaldavex.tactics.separators.Separator
import icons.R as IconR
import java.util.Locale
import localization.stringResource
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
 * Lays out a bet breakdown: stake, optional net stake and odds, gross winnings, optional tax rows,
 * then net winnings. Rows gated by a null value stay hidden only on null; an empty string still
 * draws the row.
 */
@Composable
fun TaxInfoComponent(viewState: TaxInfoViewState, modifier: Modifier = Modifier) {
    // fillMaxWidth is chained after the caller's modifier, so the breakdown always spans the width
    // it is given.
    Column(modifier = modifier.fillMaxWidth()) {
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
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The badge sits before the stake amount, and its end padding keeps it off the
                // text.
                if (viewState.displayStakeIcon) {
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
        // The net stake caption belongs to this row and is shown or hidden with it.
        if (viewState.displayNetStake) {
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
                    text = viewState.netStake,
                    color = MaterialTheme.colors.textNormal,
                    style = bodyStyle
                )
            }
            Text(
                text = viewState.netStakeCaption,
                color = MaterialTheme.colors.textCaption,
                style = captionStyle
            )
        }

        if (viewState.displayOdds) {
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
                // Boosted odds win over the betting tag. If both are Visible, only the boosted
                // button is drawn. If neither is, the label stands alone.
                when {
                    viewState.peltaRix is Visibility.Visible -> {
                        // The smart cast to Visible relies on peltaRix being a stable val of
                        // the view state. A custom getter or var would stop this from compiling.
                        PeltaRixButton(viewState.peltaRix.data, {})
                    }
                    viewState.bettingTag is Visibility.Visible -> {
                        BettingTag(viewState.bettingTag.data)
                    }
                    else -> {}
                }
            }
        }

        // Divides the stake and odds block from the winnings block.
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
                text = viewState.grossWinningsLabel,
                color = MaterialTheme.colors.textNormal,
                style = bodyStyle
            )
            Text(
                text = viewState.grossWinnings,
                color = MaterialTheme.colors.textNormal,
                style = bodyStyle
            )
        }

        // This caption hangs under the gross winnings row and depends only on its own flag.
        if (viewState.displayGrossWinningsCaption) {
            Text(
                text = stringResource(R.string.my_bets_my_bet_potential_winning_net_stake_caption, "stawka netto x kurs"),
                color = MaterialTheme.colors.textCaption,
                style = captionStyle
            )
        }

        // Copied to a local so the null check smart-casts it. The same pattern is used for the
        // amounts below.
        val taxInfoModel = viewState.taxInfoAmount

        if (taxInfoModel != null) {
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
                // A null label renders as empty text, so the icon and amount still appear whenever
                // the amount is non-null.
                val text = viewState.taxInfoLabel ?: ""
                // weight(1f) gives the label all space left after the icons and amount. The amount
                // stays at the trailing edge, and a long label wraps instead of pushing it out.
                Text(
                    text = text,
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colors.textCaption,
                    style = captionStrongStyle
                )
                // Unlike the stake badge, this one has no end padding because spacedBy on the row
                // already separates the children.
                if (viewState.displayTaxInfoIcon) {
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

        val noTaxAmount = viewState.noTaxAmount

        if (noTaxAmount != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Xsmall.value),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row {
                    Image(
                        painter = painterResource(IconR.drawable.ic_check),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = Spacing.Xxsmall.value)
                            .size(SizeTokens.Small.value),
                        colorFilter = ColorFilter.tint(MaterialTheme.colors.iconAccent),
                    )
                    Text(
                        text = stringResource(R.string.my_bets_my_bet_no_tax, "BEZ PODATKU").uppercase(Locale.ROOT),
                        color = MaterialTheme.colors.textCaption,
                        style = captionStrongStyle
                    )
                }
                Text(
                    text = viewState.noTaxAmount ?: "",
                    color = MaterialTheme.colors.textNormal,
                    style = bodyStyle
                )
            }
        }

        val additionalAmount = viewState.additionalAmount

        if (additionalAmount != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.Xsmall.value),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = viewState.additionalAmountLabel,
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

        val winningsTax = viewState.winningsTax

        // The tax row and its caption are shown or hidden together.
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
                text = viewState.winningsTaxCaption,
                color = MaterialTheme.colors.textCaption,
                style = captionStyle
            )
        }

        // Divides the breakdown rows from the net total below.
        Separator(
            Modifier
                .padding(vertical = Spacing.Xsmall.value)
                .fillMaxWidth(),
        )

        // Always shown. Total label and value styles set the final amount apart from the rows
        // above.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = viewState.netWinningsLabel,
                color = MaterialTheme.colors.textCaption,
                style = totalLabelStyle
            )
            Text(
                text = viewState.netWinnings,
                color = MaterialTheme.colors.textCaption,
                style = totalValueStyle
            )
        }

        // Medium top padding, larger than the Xsmall gap between other rows, separates the
        // disclaimer from the totals. The footnote then follows at the usual Xsmall gap.
        val disclaimer = viewState.disclaimer

        if (disclaimer != null) {
            Text(
                text = disclaimer,
                modifier = Modifier.padding(top = Spacing.Medium.value),
                color = MaterialTheme.colors.textCaption,
                style = captionStyle
            )
        }
        val footnote = viewState.footnote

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
