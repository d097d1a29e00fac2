/*
 * Loader reads its color from type and diameter from size.
 */
package com.jaldavex.tactics.loader

data class LoaderSpecs(
    val type: LoaderType,
    val size: LoaderSize
)
