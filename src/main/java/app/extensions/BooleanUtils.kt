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

/**
 * The same checks for callers that name a utility object: null is neither true nor false.
 */
object BooleanUtils {
    @JvmStatic
    fun isTrue(value: Boolean?): Boolean = value.isTrue

    @JvmStatic
    fun isFalse(value: Boolean?): Boolean = value.isFalse
}
