/*
 * Composable helpers test a Visibility state and run a block only for the matching case, returning
 * the receiver so that calls can be chained.
 */
package com.jaldavex.compose.extensions

import androidx.compose.runtime.Composable
import betting2.Visibility

val Visibility.isVisible: Boolean
    get() = this is Visibility.Visible<*>

@Composable
inline fun Visibility.onGone(block: @Composable () -> Unit): Visibility =
    apply {
        if (this is Visibility.Gone) block()
    }

@Composable
inline fun <T> Visibility.onVisible(block: @Composable (T) -> Unit): Visibility =
    apply {
        if (this is Visibility.Visible<*>) block(data as T)
    }
