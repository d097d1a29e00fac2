/*
 * Holds a width and a height as the raw bits of two floats in one Long, with the width in the high
 * 32 bits and the height in the low 32 bits, the same layout packOffset uses. Every accessor
 * throws IllegalStateException through GeometryPreconditions when the packed value equals the
 * unspecified marker exactly.
 */
package geometry

import kotlin.math.min

/**
 * Used as the packed value of Size.unspecified, and the accessors test for exactly this value.
 */
private const val UNSPECIFIED_VALUE = 0x7FC0_00007FC0_0000L

@JvmInline
value class Size(
    private val packedValue: Long
) {

    companion object {

        /**
         * With all bits zero, both sides read as 0f, so isEmpty returns true.
         */
        val zero : Size = Size(0x0)

        val unspecified : Size = Size(UNSPECIFIED_VALUE)

    }

    val width: Float
        get() {
            if (packedValue == UNSPECIFIED_VALUE)
                GeometryPreconditions.checkSpecified("Size is unspecified")
            return Float.fromBits((packedValue shr 32).toInt())
        }

    val height: Float
        get() {
            if (packedValue == UNSPECIFIED_VALUE)
                GeometryPreconditions.checkSpecified("Size is unspecified")
            return Float.fromBits(packedValue.toInt())
        }

    val minDimension: Float
        get() {
            if (packedValue == UNSPECIFIED_VALUE)
                GeometryPreconditions.checkSpecified("Size is unspecified")
            // Masking the sign bit compares magnitudes, so Size with (-3, 2) yields 2.
            return min(
                Float.fromBits(((packedValue shr 32) and 0x7FFF_FFFFL).toInt()),
                Float.fromBits((packedValue and 0x7FFF_FFFFL).toInt())
            )
        }

    fun isEmpty(): Boolean {
        if (packedValue == UNSPECIFIED_VALUE)
            GeometryPreconditions.checkSpecified("Size is unspecified")
        // Negative components are cleared first, so they count as empty.
        val masked = packedValue and (((packedValue and 0x80000000_80000000UL.toLong()) ushr 31) * -1).inv()
        // A zero side is enough to make it empty: (4, 0) has a zero low half and returns true.
        return (masked and 0xFFFF_FFFFL) == 0L || (masked ushr 32) == 0L
    }

    override fun toString(): String {
        // The unspecified size prints its own name here instead of throwing, as width and height
        // would.
        return if (packedValue != UNSPECIFIED_VALUE) {
            "Size(${width.toStringAsFixed(1)}, " +
                    "${height.toStringAsFixed(1)})"
        } else {
            "Size.Unspecified"
        }
    }
}
