/*
 * An empty extension; calling it only requires a non-null receiver.
 */
package app.extensions

@Suppress("EmptyFunctionBlock")
fun Any.ensureNotNull() {
}
