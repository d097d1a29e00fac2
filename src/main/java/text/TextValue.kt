package text

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** A text to show, given as a string resource. */
sealed interface TextValue {
    data class Resource(@StringRes val id: Int) : TextValue
}

/** The text itself, in the current configuration's language. */
@Composable
fun TextValue.resolve(): String = when (this) {
    is TextValue.Resource -> stringResource(id)
}
