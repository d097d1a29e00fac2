package app.sizing

/** Représente la taille d'un objet. */
data class Size2(
    val width: Dimension,
    val height: Dimension,
) {
    override fun toString() = "Size(width=$width, height=$height)"

    companion object {
        @JvmField
        val Unspecified = Size2(Dimension.Undefined, Dimension.Undefined)
    }
}
