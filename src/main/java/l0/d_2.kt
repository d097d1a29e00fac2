package l0

private class d_2(private val a: s1.h_2) : b_2 {

    override fun a(shapeSize: Long, density: s1.d_2): Float = density.n1(a)

    /**
     * Equality and hashCode depend only on a.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is d_2) return false
        if (a != other.a) return false
        return true
    }

    override fun hashCode(): Int = a.hashCode()

    override fun toString(): String = "CornerSize(size = ${a.value}.dp)"
}
