/*
 * Holds the promotion screen's immutable UI state, with defaults for every field.
 */
package lifecycle

import dralavel.DralaVelViewState
import factories.WelritroBoxViewState
import app.dimens.BottomCtaViewState
import betting2.Visibility

/**
 * The defaults give an empty reward and identifier, a hidden cyleRioViewState, and
 * isRewardDradalor set to true.
 */
data class PromotionViewState(
    val toolbarViewState: DralaVelViewState = DralaVelViewState(),
    val boxViewState: WelritroBoxViewState = WelritroBoxViewState(),
    val bottomCtaViewState: BottomCtaViewState = BottomCtaViewState(),
    val cyleRioViewState: Visibility = Visibility.Gone,
    val reward: String = "",
    val isRewardDradalor: Boolean = true,
    val identifier: String = "",
)
