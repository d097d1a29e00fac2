/*
 * Gives the content type of the item at a list index.
 */
package com.jaldavex.offer.popular.ui

internal class ItemContentTypeMapperA(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) {
    fun itemContentType(i: Int) = contentType(items[i])
}
