package floatbits

// x is stored in the high 32 bits, y in the low 32 bits
@JvmInline
internal value class Point(
    private val packedValue: Long
) {

    /**
     * shr copies the sign bit, but toInt keeps only the low 32 bits, so x's bits come back
     * unchanged.
     */
    val x: Float get() = Float.fromBits((packedValue shr 32).toInt())
    /**
     * The mask drops x, so only y's 32 bits are read.
     */
    val y: Float get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

    fun copy(x: Float = this.x, y: Float = this.y): Point = pointOf(x, y)

    override fun toString(): String = "Point(x=$x, y=$y)"

    companion object {
        /** The packed long that FloatPacker builds is already a Point's value. */
        @JvmStatic
        fun toPacked(packedValue: Long): Long = packedValue
    }
}

internal fun pointOf(x: Float, y: Float): Point = Point(FloatPacker.packFloats(x, y))
