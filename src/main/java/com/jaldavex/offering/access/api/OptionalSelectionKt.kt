package com.jaldavex.offering.access.api

/**
 * Null when stats is unset, instead of a default instance.
 */
@get:JvmName("getSelectionOrNull")
public inline val LiveStatusOrBuilder.selectionOrNull: ScoreUpdate?
    get() {
        return if (hasStats()) stats else null
    }
