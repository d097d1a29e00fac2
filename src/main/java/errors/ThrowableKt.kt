/*
 * Infix helper that sets a throwable's cause through initCause.
 */
package errors

infix fun Throwable.attachCause(cause: Throwable) {
  initCause(cause)
}
