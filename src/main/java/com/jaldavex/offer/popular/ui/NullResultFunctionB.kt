/*
 * Ignores its argument and always returns null for any item.
 */
package com.jaldavex.offer.popular.ui

internal object NullResultFunctionB {
    operator fun invoke(unused1: Any?): Void? = null
}
