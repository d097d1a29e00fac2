package text

import androidx.compose.runtime.Composable
import betting2.TextResource
import compose.text.toStringResource

/** The text of [text], or [default] when it resolves to nothing (e.g. an unset resource). */
@Composable
fun resolveStringOrDefault(text: TextResource, default: String): String =
    toStringResource(text).ifEmpty { default }
