package app.sizing

/** Renvoie la taille dont la largeur et la hauteur ne sont pas définies. */
fun unspecifiedSize(): Size2 = Size2.Unspecified

/** Indique si la taille n'est pas définie. */
val Size2.isUnspecified: Boolean get() = this == Size2.Unspecified
