/*
 * Supplies axis bounds: minimum x and maximum y are the data extremes times 1 plus or minus
 * padding, chosen by sign, rounded to one significant digit; other bounds keep the RangeProvider
 * defaults.
 */
package app.chart

import com.patrykandpatrick.vico.core.entry.ChartEntryModel
import values.RangeProvider
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sign

class PaddingRangeProvider(
    private val padding: Float = 0.15f,
) : RangeProvider<ChartEntryModel> {

    // Scales the value and rounds it to one significant digit, keeping its sign.
    private fun roundToMagnitude(value: Float, paddingFactor: Float): Float {
        // The early return is needed since log10 of zero is negative infinity.
        if (value == 0f) return 0f
        val num = abs(value) * paddingFactor
        val mag = getMagnitude(value)
        // The magnitude comes from the unscaled value. Example: 340 with factor 1.15 gives 391,
        // magnitude 2, 391/100 rounds to 4, so 400; 90 gives 103.5, magnitude 1, so 100.
        val magPow = 10f.pow((mag - mag % 1))

        return (num / magPow).roundToInt() * magPow * value.sign
    }

    private fun getMagnitude(value: Float): Float = floor(log10(abs(value)))

    override fun getDefaultMinX(model: ChartEntryModel): Float? = super.getDefaultMinX(model)

    override fun getMinX(model: ChartEntryModel): Float = model.minX.let { value ->
        roundToMagnitude(
            value = value,
            paddingFactor = (if (value >= 0f) {
                padding + 1f
            } else {
                1f - padding
            }).coerceIn(0f, 2f),
        )
    }

    override fun getDefaultMaxY(model: ChartEntryModel): Float? = super.getDefaultMaxY(model)

    /**
     * Same factors as getMinX, so the largest value is padded away from the data.
     */
    override fun getMaxY(model: ChartEntryModel): Float = model.maxY.let { value ->
        roundToMagnitude(
            value = value,
            paddingFactor = (if (value >= 0f) {
                1f + padding
            } else {
                1f - padding
            }).coerceIn(0f, 2f),
        )
    }

    companion object
}
