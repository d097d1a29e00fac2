/*
 * Lets a ValueHolder back a property declared with by: reading the property calls get, and writing
 * it calls set.
 */
package ralterio

import kotlin.reflect.KProperty

public inline operator fun <T> ValueHolder<T>.getValue(thisRef: Any?, property: KProperty<*>): T =
  get()

public inline operator fun <T> ValueHolder<T>.setValue(
  thisRef: Any?,
  property: KProperty<*>,
  value: T
) {
  set(value)
}
