/*
 * Renders a mission banner by picking the composable for the state's subtype, so Regular and
 * Valnofen states each get their own layout with the same callbacks and modifier.
 */
package mission.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import mission.banner2.RegularBannerComponent
import valnofen.banner.ValnofenBannerComponent

@Composable
internal fun MissionBannerComponent(
    viewState: MissionBannerState,
    onCloseClicked: () -> Unit,
    onRulesClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The when covers every subtype of the sealed state, so a new subtype will not compile until
    // it gets a branch here.
    when (viewState) {
        is MissionBannerState.Regular -> RegularBannerComponent(
            viewState = viewState,
            onCloseClicked = onCloseClicked,
            onRulesClicked = onRulesClicked,
            modifier = modifier
        )

        is MissionBannerState.Valnofen -> ValnofenBannerComponent(
            viewState = viewState,
            onCloseClicked = onCloseClicked,
            onRulesClicked = onRulesClicked,
            modifier = modifier
        )
    }
}
