/*
 * Pairs a corner treatment with a rule that turns a shape's size into a corner size. The private
 * constructor means only classes nested here can extend it.
 */
package shape.corner

import com.patrykandpatrick.vico.core.throwable.IllegalPercentageException

abstract class CornerSize private constructor(val treatment: CornerTreatment) {

    abstract fun calculateSize(size: Float, density: Float): Float

    class PercentCornerSize(
        private val percent: Int,
        cornerTreatment: CornerTreatment,
    ) : CornerSize(cornerTreatment) {
        init {
            if (percent !in 0..100) throw IllegalPercentageException(percent)
        }

        /**
         * Example: size 40 at 25 percent gives 40 / 100 * 25 = 10; density is not used.
         */
        override fun calculateSize(size: Float, density: Float): Float = size / 100 * percent
    }

    companion object {
        private val full: CornerSize = PercentCornerSize(100, ArcCornerTreatment)
        private val zero: CornerSize = PercentCornerSize(0, LineCornerTreatment)
    }
}
