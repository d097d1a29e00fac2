/*
 * Turns string ids, plural ids and TextResource values into display text inside composables. The
 * preview variants read LocalInspectionMode and, when a tool preview renders the composable,
 * return the caller's preview string instead of looking up a resource. TextResource values are
 * split by subtype in toStringResource and viewStateStringResourceWithPreview, and the overloads
 * at the end only forward to them.
 */
package compose.text

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import betting2.TextResource

/**
 * In inspection mode the quantity and format arguments are ignored, and preview, which defaults to
 * empty, is returned as is.
 */
@Composable
fun pluralResourceWithPreview(
    @PluralsRes id: Int,
    quantity: Int,
    vararg formatArgs: Any,
    preview: String = "",
): String = if (LocalInspectionMode.current) preview else pluralStringResource(id, quantity, *formatArgs)

/**
 * This function has no preview fallback, so every resource case is looked up even in inspection
 * mode.
 */
@Composable
fun toStringResource(viewState: TextResource): String = when (viewState) {
    is TextResource.RawText -> viewState.text
    // an id of 0 yields an empty string
    is TextResource.SingularText ->
        viewState.id.takeIf { it != 0 }?.let {
            stringResource(viewState.id, *viewState.formatArgs.toTypedArray())
        } ?: ""
    is TextResource.PluralText ->
        pluralStringResource(viewState.id, viewState.count, *viewState.formatArgs.toTypedArray())
}
@Composable
fun stringResourceWithPreview(@StringRes id: Int, preview: String = ""): String =
    if (LocalInspectionMode.current) preview else stringResource(id)

@Composable
fun formattedStringResourceWithPreview(
    @StringRes id: Int,
    vararg formatArgs: Any,
    preview: String = "",
): String = if (LocalInspectionMode.current) preview else stringResource(id, *formatArgs)

@Composable
fun viewStateStringResourceWithPreview(
    viewState: TextResource,
    preview: String = "",
): String {
    // RawText returns its own text in every mode, because preview only replaces resource lookups.
    // An id of 0 gives an empty string before the mode is ever checked.
    return when (viewState) {
        is TextResource.RawText -> viewState.text
        // an id of 0 yields an empty string
        is TextResource.SingularText -> {
            viewState.id.takeIf { it != 0 }?.let {
                formattedStringResourceWithPreview(
                    viewState.id,
                    *viewState.formatArgs.toTypedArray(),
                    preview = preview,
                )
            } ?: ""
        }
        is TextResource.PluralText ->
            viewState.id.takeIf { it != 0 }?.let {
                pluralResourceWithPreview(
                    viewState.id,
                    viewState.count,
                    *viewState.formatArgs.toTypedArray(),
                    preview = preview,
                )
            } ?: ""
    }
}

// The text of a TextResource, or of a string resource with its preview text (see above).
@Composable
fun TextResource.stringResource(): String = toStringResource(this)

/**
 * The JVM name keeps this function from clashing with the TextResource extension above, because
 * that extension's receiver compiles to the same single parameter.
 */
@Composable
@JvmName("stringResourceOf")
fun stringResource(textResource: TextResource): String = toStringResource(textResource)

@Composable
fun stringResource(@StringRes id: Int, preview: String): String = stringResourceWithPreview(id, preview)
