/*
 * Declares a static composition local holding a nullable set, null by default.
 */
package app.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val emptySetState: ProvidableCompositionLocal<Set<*>?> =
    staticCompositionLocalOf { null }
