/*
 * Screen-specific header inputs. By default displayLogo is false, so the balances show rather than
 * the logo.
 */
package app.zennoza

import com.jaldavex.toolbar.ContentHeaderViewState

data class ZennozaHeaderViewState(
    val displayLogo: Boolean = false,
    val displayEndIconButton: Boolean = false,
    val contentHeaderViewState: ContentHeaderViewState = ContentHeaderViewState(),
)
