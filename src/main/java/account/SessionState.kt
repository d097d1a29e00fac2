/*
 * Sealed base for session states; subclasses must share this package and module.
 */
package account

sealed class SessionState
