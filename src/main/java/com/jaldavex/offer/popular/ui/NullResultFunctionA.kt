package com.jaldavex.offer.popular.ui

// Returns null for every item
internal object NullResultFunctionA {
    /**
     * The argument is never read, so null and non-null inputs behave alike.
     */
    operator fun invoke(unused1: Any?): Void? = null
}
