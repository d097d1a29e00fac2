/*
 * Composable guards that emit content only for a non-null value, a Visible visibility or a true
 * flag. The file also has aliases that forward to those guards and two small null helpers.
 */
package com.jaldavex.compose.extensions

import androidx.compose.runtime.Composable
import betting2.Visibility

// Content that shows only when a value is there (not null) or visible.
@Composable
inline fun <T> IfNotNull(value: T?, content: @Composable (T) -> Unit) {
    if (value != null) content(value)
}

@Composable
inline fun <T> NullableContent(value: T?, content: @Composable (T) -> Unit) = IfNotNull(value, content)

@Composable
inline fun <T> OptionalContent(value: T?, content: @Composable (T) -> Unit) = IfNotNull(value, content)

@Composable
inline fun <T> WhenDisplayed(value: T?, content: @Composable (T) -> Unit) = IfNotNull(value, content)

@Composable
inline fun <T> IfVisible(visibility: Visibility, content: @Composable (T) -> Unit) {
    // The cast to T is unchecked, so a T that doesn't match the Visible data fails only where
    // content uses the value.
    @Suppress("UNCHECKED_CAST")
    if (visibility is Visibility.Visible<*>) content(visibility.data as T)
}

@Composable
inline fun <T> VisibleContent(visibility: Visibility, content: @Composable (T) -> Unit) = IfVisible(visibility, content)

/**
 * This receiver form passes no data to content, so it needs no type argument.
 */
@Composable
inline fun Visibility.IfVisible(content: @Composable () -> Unit) {
    if (this is Visibility.Visible<*>) content()
}

@Composable
inline fun VisibleIf(visibility: Visibility, content: @Composable () -> Unit) = visibility.IfVisible(content)

@Composable
inline fun VisibleIf(visible: Boolean, content: @Composable () -> Unit) {
    if (visible) content()
}

// Chainable forms: x.ifVisible { data -> ... }.orElse { ... }
@Composable
inline fun <T> Visibility.ifVisible(block: @Composable (T) -> Unit): Visibility = onVisible(block)

/**
 * ifVisible and orElse return the Visibility that onVisible and onGone return, which lets the
 * calls chain.
 */
@Composable
inline fun Visibility.orElse(block: @Composable () -> Unit): Visibility = onGone(block)

fun Any?.isNotNull(): Boolean = this != null

/**
 * A null value becomes the empty string.
 */
fun orEmpty(value: String?): String = value ?: ""
