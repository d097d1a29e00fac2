/*
 * Renders a winnings amount in one of two layouts chosen by the view state. One layout is a single
 * auto-shrinking text. The other puts the amount and a separate currency symbol on a shared
 * baseline. In the split layout, the amount reports its settled font size through a callback. That
 * size is held as state so the symbol recomposes at a matching proportion.
 */
package winnings3

import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import com.jaldavex.compose.widget.AutoResizeText
import theme.amountTextStyle
import theme.defaultAmountTextStyle
import theme.primaryText
import unit.TextUnit

@Composable
fun WinningsAmount(
    viewState: MarketViewStateConverter,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = defaultAmountTextStyle(),
    onTextLayout: (TextUnit) -> Unit = {},
) {
    when (viewState) {
        is MarketViewStateConverter.Full -> WinningsAmountFull(
            amount = viewState,
            textStyle = textStyle,
            onTextLayout = onTextLayout,
            modifier = modifier,
        )
        is MarketViewStateConverter.Split -> WinningsAmountSplit(
            amount = viewState,
            textStyle = textStyle,
            onTextLayout = onTextLayout,
            modifier = modifier,
        )
    }
}

@Composable
private fun WinningsAmountFull(
    amount: MarketViewStateConverter.Full,
    textStyle: TextStyle,
    onTextLayout: (TextUnit) -> Unit,
    modifier: Modifier = Modifier,
) {
    AutoResizeText(
        text = AnnotatedString(amount.amount),
        minFontSize = amountTextStyle().fontSize * 0.8f,
        modifier = modifier,
        color = MaterialTheme.colors.primaryText,
        maxLines = 1,
        textStyle = textStyle.copy(fontSize = amountTextStyle().fontSize),
        onReadyToDraw = onTextLayout,
    )
}

@Composable
private fun WinningsAmountSplit(
    amount: MarketViewStateConverter.Split,
    textStyle: TextStyle,
    onTextLayout: (TextUnit) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Font size the amount ends up with after resizing; the symbol is scaled from it
    var amountFontSize by remember { mutableStateOf(defaultAmountTextStyle().fontSize) }
    Row(modifier = modifier) {
        AutoResizeText(
            text = AnnotatedString(amount.amount),
            minFontSize = amountTextStyle().fontSize * 0.8f,
            modifier = Modifier.alignByBaseline(),
            color = MaterialTheme.colors.primaryText,
            maxLines = 1,
            textStyle = textStyle.copy(fontSize = amountTextStyle().fontSize),
            onTextSizeUpdate = { amountFontSize = it },
            onReadyToDraw = onTextLayout,
        )
        Text(
            text = amount.symbol,
            modifier = Modifier.alignByBaseline(),
            color = MaterialTheme.colors.primaryText,
            style = amountTextStyle().copy(fontSize = amountFontSize * 0.45),
        )
    }
}
