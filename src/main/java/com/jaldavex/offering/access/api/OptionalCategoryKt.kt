package com.jaldavex.offering.access.api

@get:JvmName("getCategoryOrNull")
public inline val BetOrBuilder.categoryOrNull: ErrorInfo?
    get() {
        // Null when context is unset, instead of a default ErrorInfo.
        return if (hasContext()) context else null
    }
