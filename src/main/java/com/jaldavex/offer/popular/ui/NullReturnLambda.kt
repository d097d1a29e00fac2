/*
 * Returns null for every argument, including null.
 */
package com.jaldavex.offer.popular.ui

object NullReturnLambda : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
