/*
 * Holds two composable lambdas that take a Modifier and emit nothing.
 */
package com.jaldavex.core.onboarding.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ShowCaseComposables {
    val ShowCaseLambda64: @Composable (Modifier) -> Unit = {}
    val ShowCaseLambda133: @Composable (Modifier) -> Unit = {}
}
