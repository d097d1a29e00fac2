/*
 * Wraps a NavController as a no-argument callback; the navigateUp result is dropped.
 */
package reg.jaldavex.sport.navigation

import androidx.navigation.NavController

internal class SuspendedInfoNavigateUpReference(private val receiver: NavController) : () -> Unit {
    override fun invoke() {
        receiver.navigateUp()
    }
}
