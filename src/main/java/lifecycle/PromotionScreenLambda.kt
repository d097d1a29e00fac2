/*
 * Holds a composable renderer that draws the CyleRio content for the given state, followed by the
 * promotion screen separator.
 */
package lifecycle

import androidx.compose.runtime.Composable
import app.cylerio.CyleRioViewState
import app.cylerio.showCyleRio

object PromotionScreenLambda {

    val render: @Composable (CyleRioViewState) -> Unit = { state ->
        showCyleRio(state)
        PromotionScreenSeparator()
    }

}
