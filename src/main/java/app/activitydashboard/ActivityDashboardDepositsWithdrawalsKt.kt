/*
 * Shows a title, then a rounded card with the period label, a separator, and the deposits and
 * withdrawals amounts side by side. It reads only the three LoadState values that
 * ActivityDashboardDepositsWithdrawalsMapper builds, and passes each one to its own child
 * composable. The title Text and the card Column are both emitted at the top level of this
 * function, so the caller's layout decides how they stack.
 */
package app.activitydashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.text.style.ColorTokens
import app.text.style.Radius
import app.text.style.Spacing
import app.text.style.TextStyles
import com.jaldavex.feature.activitydashboard.ui.AmountText
import com.jaldavex.feature.activitydashboard.ui.PeriodLabels
import com.jaldavex.feature.activitydashboard.ui.PeriodText
import com.jaldavex.tactics.separators.SeparatorComposables
import compose.text.stringResourceWithPreview

@Composable
fun ActivityDashboardDepositsWithdrawals(state: ActivityDashboardDepositsWithdrawalsViewState) {
    Text(
        text = stringResourceWithPreview(PeriodLabels.activity_dashboard_in_month_title, "Mes dépôts et retraits"),
        color = ColorTokens.themeColor121(MaterialTheme.colors),
        style = TextStyles.textStyle18BbCached(),
    )
    // The top padding comes before background in the modifier chain, so that gap stays outside the
    // rounded fill and is not painted.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.Xsmall.value)
            .background(
                color = ColorTokens.themeColor216(MaterialTheme.colors),
                shape = RoundedCornerShape(Radius.Xlarge.value),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PeriodText(
            state = state.periodViewState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.Small.value),
        )
        SeparatorComposables.Separator(modifier = Modifier.fillMaxWidth())
        // Both AmountText children have weight 1f, so they split the row width left after the one
        // Large gap evenly. For example, a 300-wide row with a 20-wide gap gives each amount a
        // 140-wide slot before its own Small padding.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Spacing.Large.value),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight comes before padding, so the padding is taken out of the weighted slot rather
            // than added to it.
            AmountText(
                modifier = Modifier
                    .weight(1f)
                    .padding(Spacing.Small.value),
                state = state.depositsAmountViewState,
                style = TextStyles.textStyle36Ba(),
            )
            AmountText(
                modifier = Modifier
                    .weight(1f)
                    .padding(Spacing.Small.value),
                state = state.withdrawalsAmountViewState,
                style = TextStyles.textStyle36Ba(),
            )
        }
    }
}
