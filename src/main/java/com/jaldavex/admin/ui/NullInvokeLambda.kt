/*
 * A function object that accepts any non-null value and always returns null.
 */
package com.jaldavex.admin.ui

class NullInvokeLambda: (Any) -> Nothing? {
    override fun invoke(p1: Any): Nothing? {
        return null
    }
}
