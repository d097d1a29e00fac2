package app.sizing

/** Renvoie la taille dont la largeur et la hauteur ne sont pas définies. */
fun unspecifiedSize(): Size = Size.Unspecified

/** Indique si la taille n'est pas définie. */
val Size.isUnspecified: Boolean get() = this == Size.Unspecified
