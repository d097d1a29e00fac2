package app.sizing

/** Représente une dimension (largeur / hauteur) d'une image ou cible. */
sealed class Dimension {

    /** Une dimension en pixels. */
    data class Px(val px: Int) : Dimension() {
        init {
            // Zero and negative sizes throw IllegalArgumentException; use Undefined for an unknown
            // dimension.
            require(px > 0) { "px must be > 0." }
        }

        override fun toString() = "$px"
    }

    /** La dimension spécifiée n'est pas connue. */
    object Undefined : Dimension() {
        override fun toString() = "Dimension.Undefined"
    }
}
