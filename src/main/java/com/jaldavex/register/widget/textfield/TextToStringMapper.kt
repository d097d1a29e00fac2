/*
 * Turns each emitted CharSequence into a String through toString, for use in RxJava map steps.
 */
package com.jaldavex.register.widget.textfield

import io.reactivex.functions.Function

internal object TextToStringMapper : Function<CharSequence, String> {
    override fun apply(t: CharSequence) = t.toString()
}
