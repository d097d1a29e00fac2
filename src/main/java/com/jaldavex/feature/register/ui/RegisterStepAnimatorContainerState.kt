package com.jaldavex.feature.register.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** A step animator state with its default timings, kept across recompositions. */
@Composable
fun rememberStepAnimatorContainerState(): RegisterStepAnimatorState = remember { RegisterStepAnimatorState() }
