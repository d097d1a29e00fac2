/*
 * Adapts BottomBarViewModel to a (Float) -> Unit callback, passing each scroll fraction to
 * setScrollProgress unchanged.
 */
package reg.jaldavex.sport.navigation

import reg.jaldavex.sport.features.bottombar.BottomBarViewModel

internal class ScrollFractionListener(
        private val viewModel: BottomBarViewModel,
) : (Float) -> Unit {
    override fun invoke(fraction: Float) = viewModel.setScrollProgress(fraction)
}
