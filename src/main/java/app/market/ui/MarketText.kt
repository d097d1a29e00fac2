package app.market.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import theme.textStyle16EbCached
import theme.themeColor121

/** The name of a selection in a market row, beside its odds; a long name is cut after two lines. */
@Composable
fun MarketText(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        style = textStyle16EbCached,
        color = MaterialTheme.colors.themeColor121,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
    )
}
