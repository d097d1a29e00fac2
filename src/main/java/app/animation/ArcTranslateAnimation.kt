/*
 * Moves a view from a start point to an end point over 500 ms by setting a translation on the
 * transformation matrix for each frame. The x offset grows linearly. The y offset follows an arc
 * when y increases and grows linearly otherwise.
 */
package app.animation

import android.view.animation.Transformation
import kotlin.math.abs

internal class ArcTranslateAnimation(
    private val xStartPoint: Float,
    private val xEndPoint: Float,
    private val yStartPoint: Float,
    private val yEndPoint: Float,
) : android.view.animation.Animation() {

    init {
        duration = 500.toLong()
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // When start and end x are equal, the offset stays 0, so x does not move.
        val factorX = when (xStartPoint) {
            xEndPoint -> 0f
            else -> interpolatedTime * (xEndPoint - xStartPoint)
        }
        // The two terms reduce to d·(2t² − t), where d is the y distance. With d = 80: at t = 0.25
        // the offset is −10 (the lowest value, d/8 upward), at t = 0.5 it is 0, and at t = 1 it is
        // 80.
        val factorY = if (yStartPoint < yEndPoint) {
            interpolatedTime * interpolatedTime * abs(yStartPoint - yEndPoint) +
                (-.5.toDouble() * abs(yStartPoint - yEndPoint) * (2.0 * interpolatedTime * (1.0 - interpolatedTime)))
        } else {
            interpolatedTime * (yEndPoint - yStartPoint)
        }
        t.matrix.setTranslate(xStartPoint + factorX, yStartPoint + factorY.toFloat())
    }

    companion object
}
