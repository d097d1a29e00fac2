/*
 * Supplies a corner size fixed in Dp. toPx ignores the shape size and converts a with the given
 * density, so 4.dp gives 8px at density 2.
 */
package l0

private class d_2(private val a: androidx.compose.ui.unit.Dp) : androidx.compose.foundation.shape.CornerSize {

    override fun toPx(shapeSize: androidx.compose.ui.geometry.Size, density: androidx.compose.ui.unit.Density): Float = with(density) { a.toPx() }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is d_2) return false
        if (a != other.a) return false
        return true
    }

    override fun hashCode(): Int = a.hashCode()

    override fun toString(): String = "CornerSize(size = ${a.value}.dp)"
}
