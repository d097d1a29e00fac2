/*
 * Sealed base for account states; LoggedInBalance is one subclass.
 */
package account

sealed class AccountState
