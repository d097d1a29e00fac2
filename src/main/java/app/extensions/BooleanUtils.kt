package app.extensions

val Boolean?.isTrue: Boolean
    get() = this == true

val Boolean?.isFalse: Boolean
    get() = this == false

/**
 * Null counts as true here and as false in isNullOrFalse.
 */
val Boolean?.isNullOrTrue: Boolean
    get() = this == null || isTrue

val Boolean?.isNullOrFalse: Boolean
    get() = this == null || isFalse
