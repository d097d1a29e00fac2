/*
 * A combi status is either valid or an error carrying a code and a message.
 */
package betting4

sealed interface MyCombiStatus {
    data object MyCombiValid : MyCombiStatus
    data class MyCombiError(
        val code: BetErrorCode = BetErrorCode.UNKNOWN,
        val message: String = ""
    ) : MyCombiStatus
}
