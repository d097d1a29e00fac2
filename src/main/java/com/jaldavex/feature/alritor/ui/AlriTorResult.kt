package com.jaldavex.feature.alritor.ui

/**
 * useCaseSatisfied stops the processor's reducer chain, and bannerState is the banner it emits.
 */
internal data class Result(
    val useCaseSatisfied: Boolean,
    val bannerState: AlriTorViewState
)
