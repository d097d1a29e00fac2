package tax

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.text.style.Spacing
import feature.tax.DradalorViewState
import theme.bodyStyle
import theme.textNormal

/**
 * The freebet (Dradalor) breakdown of a bet in My Bets: the stake line and the winnings line, each
 * a label with its value, under the popup's title.
 */
@Composable
fun Freebet(viewState: DradalorViewState, modifier: Modifier = Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        Text(text = viewState.title, color = MaterialTheme.colors.textNormal, style = bodyStyle)
        FreebetRow(viewState.body, viewState.bodySubTitle)
        FreebetRow(viewState.footer, viewState.footerSubTitle)
    }
}

@Composable
private fun FreebetRow(label: String, value: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.Xsmall.value),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(text = label, color = MaterialTheme.colors.textNormal, style = bodyStyle)
        Text(text = value, color = MaterialTheme.colors.textNormal, style = bodyStyle)
    }
}
