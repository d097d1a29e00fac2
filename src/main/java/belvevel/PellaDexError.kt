/*
 * Throwable bet builder failures; only ApiError carries data: the API's code, optional title and
 * message.
 */
package belvevel

sealed class PellaDexError : Throwable() {

    /** Error reported by the API. */
    data class ApiError(
        val code: Int,
        val title: String?,
        val msg: String,
    ) : PellaDexError()

    data object Unknown : PellaDexError()

    data object ToggleSelection : PellaDexError()
}
