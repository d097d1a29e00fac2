/*
 * Holds an ongoing count and a cashoutable count, both defaulting to zero.
 */
package com.jaldavex.androidsportmodule.domain.models

data class EvtaVioCount(
    val ongoingCount: Int = 0,
    val cashoutableCount: Int = 0
)
