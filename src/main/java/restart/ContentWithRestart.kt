/*
 * Draws a full-width column whose title, subtitle and secondary text button are all centred. It
 * keeps no state. Its only output is IcjeTestClick, sent through onAction when the button is
 * tapped, so the caller decides what follows.
 */
package restart

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.text.style.ColorTokens
import app.text.style.Spacing
import app.text.style.TextStyles
import com.jaldavex.feature.activitydashboard.ui.ActivityDashboardAction
import com.jaldavex.feature.activitydashboard.ui.PeriodLabels
import com.jaldavex.tactics.buttons.ButtonSpecs
import com.jaldavex.tactics.buttons.ButtonType
import com.jaldavex.tactics.buttons.TextButton
import compose.text.stringResourceWithPreview

/** The block under the dashboard that offers the ICJE self-assessment test. */
@Composable
fun ContentWithRestart(onAction: (ActivityDashboardAction) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Title and subtitle both read the themeColor121 token from the current MaterialTheme
        // colors, so they change together when the theme switches.
        Text(
            text = stringResourceWithPreview(PeriodLabels.icjeTitle, "Icje title"),
            color = ColorTokens.themeColor121(MaterialTheme.colors),
            style = TextStyles.textStyle18BbCached(),
            textAlign = TextAlign.Center,
        )
        // The subtitle sits Xsmall below the title and uses the smaller s14b style.
        Text(
            text = stringResourceWithPreview(PeriodLabels.icjeSubtitle, "Icje subtitle"),
            modifier = Modifier.padding(top = Spacing.Xsmall.value),
            color = ColorTokens.themeColor121(MaterialTheme.colors),
            style = TextStyles.s14b,
            textAlign = TextAlign.Center,
        )
        // The button fills the width and sits Medium below the subtitle. Its click does nothing
        // but forward the action.
        TextButton(
            onClick = { onAction(ActivityDashboardAction.IcjeTestClick) },
            modifier = Modifier.fillMaxWidth().padding(top = Spacing.Medium.value),
            text = stringResourceWithPreview(PeriodLabels.icjeButton, "Icje button"),
            specs = ButtonSpecs(type = ButtonType.SECONDARY),
        )
    }
}
