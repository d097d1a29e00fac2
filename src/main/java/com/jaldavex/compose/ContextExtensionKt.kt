/*
 * Finds the ComponentActivity behind a Context by unwrapping ContextWrapper layers; the composable
 * variant throws IllegalStateException when none exists.
 */
package com.jaldavex.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

/**
 * Non-wrapper, non-activity contexts end the recursion with null.
 */
fun Context.findActivity(): ComponentActivity? = when (this) {
    is ComponentActivity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

@Composable
fun requireActivity(): ComponentActivity {
    return checkNotNull(LocalContext.current.findActivity()) {
        "Composable not attached to an activity."
    }
}
