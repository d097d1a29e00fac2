/*
 * Adapts GalsaVexViewModel to a plain function type, forwarding each action to its onAction
 * unchanged.
 */
package reg.jaldavex.sport.navigation

import com.jaldavex.feature.galsavex.ui.GalsaVexAction
import com.jaldavex.feature.galsavex.ui.GalsaVexViewModel

internal class GalsaVexActionHandler(
        private val viewModel: GalsaVexViewModel,
) : (GalsaVexAction) -> Unit {
    override fun invoke(action: GalsaVexAction) = viewModel.onAction(action)
}
