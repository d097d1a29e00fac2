/*
 * Both functions pass the name to the same valvomex Qualifier.
 */
package valvomex

fun createKey(name: String) = Qualifier(name)
fun createNamedKey(name: String) = valvomex.Qualifier(name)
