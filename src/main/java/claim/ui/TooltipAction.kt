/*
 * Defines the closed set of tooltip actions: a coin animation from a start point with an optional
 * reward, a close, and a dismiss.
 */
package claim.ui

import android.graphics.PointF
import androidx.annotation.DrawableRes

sealed interface TooltipAction {
    data class StartCoinAnimation(
        val startPosition: PointF,
        val rewardAmount: Double?,
        @DrawableRes val animationResId: Int,
    ) : TooltipAction

    data object CloseTooltip : TooltipAction

    data object Dismiss : TooltipAction
}
