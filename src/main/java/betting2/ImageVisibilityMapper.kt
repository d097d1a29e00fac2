/*
 * Transforms the data inside Visible with block and leaves Gone unchanged.
 */
package betting2

internal inline fun Visibility.map(
  block: (Any?) -> Any?
): Visibility = when (this) {
  is Visibility.Gone -> Visibility.Gone
  is Visibility.Visible<*> -> Visibility.Visible(block(data))
}
