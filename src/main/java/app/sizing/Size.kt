/*
 * Pairs a width and a height, each a Dimension.
 */
package app.sizing

/** Représente la taille d'un objet. */
data class Size(
    val width: Dimension,
    val height: Dimension,
) {
    override fun toString() = "Size(width=$width, height=$height)"

    companion object {
        @JvmField
        val Unspecified = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
