/*
 * Renders MainActivity's main composable with the main and orientation ViewModels, which are read
 * from the activity each time renderContent runs.
 */
package reg.jaldavex.sport.navigation

import androidx.compose.runtime.Composable

internal class ComposeContent(private val mainActivity: MainActivity) {
    @Composable
    fun renderContent() {
        mainActivity.renderMainComponent(
            mainActivity.peekMainViewModel(),
            mainActivity.peekOrientationViewModel()
        )
    }
}
