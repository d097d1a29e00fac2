package localization

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import compose.text.stringResourceWithPreview

/**
 * The text of a string resource, or the preview text when drawn in the layout inspector.
 */
@Composable
fun localizedString(@StringRes id: Int, preview: String): String = stringResourceWithPreview(id, preview)
