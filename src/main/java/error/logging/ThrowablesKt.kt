/*
 * Throwable helpers: class matching that includes a RuntimeException's direct cause, and a
 * null-safe message substring check.
 */
package error.logging

import kotlin.reflect.KClass

fun Throwable.isOrCausedBy(klass: KClass<*>): Boolean =
  klass.isInstance(this) || (this is RuntimeException && klass.isInstance(cause))

fun Throwable.hasMessage(msg: String): Boolean = this.message?.contains(msg) ?: false
