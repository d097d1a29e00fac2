/*
 * Maps a list index to contentType of the item at that index.
 */
package com.jaldavex.offer.popular.ui

internal class ItemKeyLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
