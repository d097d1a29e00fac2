package title

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import text.resolve

/**
 * The title text and, after it, its icon as a button that calls [onIconClick]. The text takes the
 * colour that reads on the background a highlighted or a plain title sits on.
 */
@Composable
fun TitleComponent(
    viewState: TitleViewState,
    onIconClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = viewState.text.resolve(),
            style = MaterialTheme.typography.h6,
            color = if (viewState.isHighlighted) MaterialTheme.colors.onSecondary else MaterialTheme.colors.onPrimary,
            modifier = Modifier.weight(1f),
        )
        IconButton(onClick = onIconClick) {
            Icon(painter = painterResource(viewState.icon), contentDescription = null)
        }
    }
}
